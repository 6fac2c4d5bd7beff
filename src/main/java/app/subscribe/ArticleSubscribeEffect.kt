package app.subscribe

import androidx.activity.ComponentActivity
import app.util2.ActionRunnerList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

// When enabled, runs onEnabled on every listener, and onDisabled on every listener once the effect is cancelled.
class ArticleSubscribeEffect(
    private val enabled: Boolean,
    private val listeners: ActionRunnerList,
    private val activity: ComponentActivity
) : suspend (CoroutineScope) -> Unit {

    /**
     * Every listener gets onEnabled before any gets onDisabled, which waits until the screen
     * leaves or the effect's keys change. Nothing runs when disabled or empty.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled) {
            val items = listeners.items
            for (index in 0 until items.size) {
                items[index].onEnabled(activity)
            }
            try {
                awaitCancellation()
            } finally {
                for (index in 0 until items.size) {
                    items[index].onDisabled(activity)
                }
            }
        }
    }
}
