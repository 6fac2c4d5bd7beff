package app.subscribe

import androidx.activity.ComponentActivity
import app.util2.ActionRunnerList
import kotlinx.coroutines.CoroutineScope

// When enabled, runs onEnabled on every listener and then onDisabled on every listener.
class ArticleSubscribeEffect(
    private val enabled: Boolean,
    private val listeners: ActionRunnerList,
    private val activity: ComponentActivity
) : suspend (CoroutineScope) -> Unit {

    /**
     * Every listener gets onEnabled before any gets onDisabled. Splitting the loops keeps that
     * order across listeners; a single combined loop would interleave them. Nothing runs when
     * disabled or empty.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled) {
            val items = listeners.items
            for (index in 0 until items.size) {
                items[index].onEnabled(activity)
            }
            for (index in 0 until items.size) {
                items[index].onDisabled(activity)
            }
        }
    }
}
