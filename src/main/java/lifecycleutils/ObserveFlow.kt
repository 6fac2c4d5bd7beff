package lifecycleutils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects [flow] while [owner] is at least started and hands each value to [block]. */
fun <T> observeFlow(owner: LifecycleOwner, flow: Flow<T>, block: (T) -> Unit) {
    owner.lifecycleScope.launch {
        // Collecting stops when the owner drops below STARTED and restarts on return, so a cold
        // flow begins again.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { block(it) }
        }
    }
}
