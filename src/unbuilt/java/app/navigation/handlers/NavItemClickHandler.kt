/*
 * Handles two kinds of call. Kind 0 sends an analytics event with null arguments and returns Unit.
 * Any other kind treats the argument as a clicked NavItem. It marks only that item as selected,
 * hides the loading state and the async view, and selects the repository entry by id. It then
 * emits one event on the view model's flows, chosen by the id, and returns true.
 */
package app.navigation.handlers

import android.view.View
import com.bravevan.domain.model.analytics.PageType
import com.bravevan.myapplication.ui.navigation.NavActivity
import navmenu.NavItem
import navmenu.NavItemGroup

/**
 * Function object used by [MainScreen].
 *
 * Kind 0 ignores its argument and calls [MainScreen.sendAnalyticsEvent]; any other kind
 * handles a click on a navigation item and returns `true`.
 */
internal class NavItemClickHandler(
    private val viewModel: MainScreen,
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * The result is Unit for kind 0 and true for every other kind, which is why the return type is
     * Any?.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            viewModel.sendAnalyticsEvent(null, null)
            Unit
        }

        else -> {
            // The argument must be a NavItem and the view model must also be a NavActivity, or
            // these casts throw ClassCastException.
            val newTab = arg as NavItem
            val activity = viewModel as NavActivity
            @Suppress("UNCHECKED_CAST")
            val tabsState = activity.tabsState.value as Iterable<NavItem>
            // Groups are replaced by their children, so a group itself is never selected, and only
            // one level of nesting is flattened.
            val allItems = tabsState.flatMap { if (it is NavItemGroup) it.children else listOf(it) }
            allItems.forEach { it.selected = false }
            // Everything is cleared first, so if no id matches, nothing stays selected; with
            // duplicate ids only the first match is set.
            allItems.find { it.id == newTab.id }?.selected = true
            activity.isLoading.value = false
            activity.activeAsyncComposeView.value.visibility = View.GONE
            val mainViewModel = activity.viewModel
            val repository = mainViewModel.pageRepository
            // This runs before currentEntry and currentUrl are read below, so those reads come
            // after the selection.
            repository.selectByMenuId(newTab.id)
            val menuId = newTab.id
            // This is always null, so an entry with overrideDisabled set yields a null second
            // element in the emitted pair.
            val topStoriesMenuOverrideUrl: String? = null
            when (menuId) {
                "puzzles" -> mainViewModel.puzzlesEvent.emit(Unit)

                "customAlert" -> mainViewModel.customAlertEvent.emit(Unit)

                "readItLater" -> mainViewModel.readItLaterEvent.emit(Unit)

                "search" -> mainViewModel.searchEvent.emit(Unit)

                else -> {
                    // All known page entries: top-level ones, their children and the fixed sections
                    val childEntries = repository.entries.flatMap { it.children }
                    val allEntries = (repository.entries + childEntries).toMutableList()
                    allEntries.add(repository.topStoriesEntry())
                    allEntries.add(repository.latestNewsEntry())
                    allEntries.add(repository.puzzlesEntry())
                    allEntries.add(repository.customAlertEntry())
                    allEntries.add(repository.readItLaterEntry())
                    // Only membership is tested. For example, an id found in none of these lists
                    // gives null and falls through to pageUrlEvent.
                    val entryId = allEntries.find { it.id == menuId }?.id
                    // Ids starting with "link-" and unknown ids both take the else branch, which
                    // emits the current entry's link.
                    if (entryId != null && !entryId.startsWith("link-")) {
                        when (menuId) {
                            "topStories" -> {
                                val pageType = PageType.APP_INDEX
                                mainViewModel.run {
                                    val currentEntry = repository.currentEntry
                                    // If overrideDisabled is false and overrideUrl is "x", this
                                    // emits (currentUrl, "x"); if it is disabled, it emits
                                    // (currentUrl, null).
                                    topStoriesEvent.emit(
                                        Pair(
                                            repository.currentUrl(),
                                            if (!currentEntry.overrideDisabled) currentEntry.overrideUrl else topStoriesMenuOverrideUrl
                                        )
                                    )
                                    // topStories selects tab 0, while latestNews selects tab 1.
                                    selectTab(0)
                                    topStoriesPageType = pageType
                                }
                            }

                            "latestNews" -> {
                                val pageType = PageType.APP_INDEX
                                mainViewModel.run {
                                    latestNewsEvent.emit(Unit)
                                    selectTab(1)
                                    latestNewsPageType = pageType
                                }
                            }

                            else -> {
                                // Other known entries emit the same pair on pageLoadEvent without
                                // selecting a tab or setting a page type.
                                val currentEntry = repository.currentEntry
                                mainViewModel.pageLoadEvent.emit(
                                    Pair(
                                        repository.currentUrl(),
                                        if (!currentEntry.overrideDisabled) currentEntry.overrideUrl else topStoriesMenuOverrideUrl
                                    )
                                )
                            }
                        }
                    } else {
                        mainViewModel.pageUrlEvent.emit(repository.currentEntry.link)
                    }
                }
            }
            // The title is left unchanged for the puzzles item.
            if (newTab.id != "puzzles") {
                activity.viewModel.titleState.value = newTab.title
            }
            true
        }
    }
}
