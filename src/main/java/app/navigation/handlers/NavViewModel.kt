/*
 * Keeps the main screen's state in StateFlows (tabs, loading) and in Compose state (title,
 * selected tab). The EventFlows carry one-off menu actions; an event sent while nothing collects,
 * or once the 16-slot buffer is full, is lost. Construction starts a page refresh.
 */
package app.navigation.handlers

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.bravevan.data.restructure.ui.nav.NavItem
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The main screen's state and the navigation events its menus and tabs send. */
class NavViewModel(application: Application) : AndroidViewModel(application), KoinComponent {
    /**
     * Koin resolves the repository. viewModelScope ties the refresh coroutine to this view model,
     * so it is cancelled when the view model is cleared.
     */
    val pageRepository = PageRepository(get(), viewModelScope)
    val subscriptionManager = SubscriptionManager(get())

    val tabs = MutableStateFlow<List<NavItem>>(emptyList())
    val loading = MutableStateFlow(false)
    val titleState = mutableStateOf<String?>(null)
    val selectedTab = mutableIntStateOf(0)

    val navEvents = EventFlow<Int>()
    val openEvents = EventFlow<Pair<String, String>>()
    val urlEvents = EventFlow<String>()
    val shareEvents = EventFlow<Pair<String, String>>()
    val settingsEvents = EventFlow<Unit>()
    val archiveEvents = EventFlow<Unit>()
    val bookmarkEvents = EventFlow<Unit>()
    val downloadEvents = EventFlow<Unit>()
    val privacyEvents = EventFlow<Unit>()
    val helpEvents = EventFlow<Unit>()
    val accountEvents = EventFlow<Unit>()

    init {
        pageRepository.refresh()
    }

    fun selectTab(index: Int) {
        selectedTab.intValue = index
    }
}
