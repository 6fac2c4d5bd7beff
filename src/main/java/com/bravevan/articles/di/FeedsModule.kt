/*
 * Registers, as one Koin module, how the feed screens' view models, error handlers, story sorters
 * and ad cache are built. Each `get()` pulls a dependency from the rest of the Koin graph. Values
 * known only at runtime arrive through `parametersOf` and are destructured in the definition's
 * lambda. `TopStoriesViewModel` resolves two sorters through the `TabType` factory further down.
 */
package com.bravevan.articles.di

import com.bravevan.articles.IndexViewModel
import com.bravevan.articles.databinding.FragmentFeedsBinding
import com.bravevan.articles.databinding.FragmentSearchBinding
import com.bravevan.articles.details.StoryDetailsViewModel
import com.bravevan.articles.errorhandler.FeedsErrorHandler
import com.bravevan.myapplication.ui.articles.feeds.errorhandler.SearchFeedsErrorHandler
import com.bravevan.articles.feeds.FeedsFragmentArgs
import com.bravevan.articles.feeds.FeedsViewModel
import com.bravevan.articles.feeds.search.SearchViewModel
import com.bravevan.articles.topstories.NotificationsViewModel
import com.bravevan.articles.topstories.TopStoriesViewModel
import com.bravevan.articles.topstories.sorter.StoriesSorter
import com.bravevan.articles.topstories.sorter.news.NewsPhoneSorter
import com.bravevan.articles.topstories.sorter.topstories.TopStoriesPhoneSorter
import com.bravevan.articles.utils.cache.AdCache
import com.bravevan.data.restructure.ui.categories.TabType
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val feedsModule = module {

    viewModel {
        IndexViewModel(
            categoriesRepository = get()
        )
    }

    viewModel {
        NotificationsViewModel(
            repository = get(),
            notificationBus = get()
        )
    }

    // The single parameter is destructured by position, so the caller must pass a
    // `FeedsFragmentArgs` first in `parametersOf`.
    viewModel { (args: FeedsFragmentArgs) ->
        FeedsViewModel(
            feedsRepository = get(),
            storiesRepository = get(),
            args = args,
            config = get(),
            notificationBus = get(),
            adCache = get()
        )
    }

    // Only `storyId` comes from the caller; the other eight arguments are resolved from the graph.
    viewModel { (storyId: String) ->
        StoryDetailsViewModel(
            userService = get(),
            storiesRepository = get(),
            configurationRepository = get(),
            storyId = storyId,
            pianoManger = get(),
            notificationsBus = get(),
            adCache = get(),
            ad = get(),
            prefs = get()
        )
    }

    // A factory, so each fragment gets a handler bound to its own binding.
    factory { (binding: FragmentFeedsBinding) ->
        FeedsErrorHandler(
            binding = binding,
            errorMapper = get()
        )
    }

    // Same as the feeds handler: one per FragmentSearchBinding passed.
    factory { (binding: FragmentSearchBinding) ->
        SearchFeedsErrorHandler(
            binding = binding,
            errorMapper = get()
        )
    }

    viewModel {

        SearchViewModel(
            repository = get(),
            notificationBus = get()
        )
    }

    // Parameters bind by position: `categoryId`, then `parentId`, then `tabType`. Both IDs are
    // Strings, so passing them in the wrong order would still compile and resolve.
    viewModel { (
            categoryId: String,
            parentId: String,
            tabType: TabType
                ) ->

        TopStoriesViewModel(
            repository = get(),
            topStoriesSorter = get<StoriesSorter> { parametersOf(TabType.TOP_STORIES) },
            newsSorter = get<StoriesSorter> { parametersOf(TabType.NEWS) },
            adCache = get(),
            parentId = parentId,
            categoryId = categoryId,
            notificationBus = get(),
            config = get()

        )
    }

    // Both branches are StoriesSorters, so Koin registers this factory under that type, as
    // get<StoriesSorter> asks for it. Any tabType other than TOP_STORIES gets the news sorter.
    factory { (tabType: TabType) ->

        if (tabType == TabType.TOP_STORIES) {
            // Picked for `TabType.TOP_STORIES`; `TopStoriesViewModel` requests it as
            // `topStoriesSorter`.
            TopStoriesPhoneSorter()
        } else {
            // The `NEWS` call above lands here, and so does every other `TabType`.
            NewsPhoneSorter()
        }
    }

    // As a factory, each `get()` builds a new `AdCache`. So `FeedsViewModel`,
    // `StoryDetailsViewModel` and `TopStoriesViewModel` each receive their own instance, not a
    // shared one.
    factory {
        AdCache(
            ad = get()
        )
    }
}
