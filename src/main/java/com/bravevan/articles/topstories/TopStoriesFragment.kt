/*
 * Shows the home page's top stories with the same list wiring as the section screen. The view
 * model loads for the arguments, showStories binds list, refresh and spinner, and errors go to a
 * handler whose retry reloads.
 */
package com.bravevan.articles.topstories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.bravevan.articles.IndexViewModel
import com.bravevan.articles.feeds.adapter.FeedsAdapter
import com.bravevan.articles.feeds.openStory
import com.bravevan.articles.feeds.showStories
import com.bravevan.myapplication.databinding.FragmentFeedsBinding
import com.bravevan.myapplication.ui.articles.feeds.errorhandler.FeedsErrorHandler
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** The home page: the top stories from the news service, refreshable, with an error view and retry. */
class TopStoriesFragment : Fragment() {
    private val args: TopStoriesFragmentArgs by navArgs()
    /**
     * Koin passes these three values, in this order, to the view model's definition; a missing
     * parentId becomes an empty string, not null.
     */
    private val viewModel: TopStoriesViewModel by viewModel {
        parametersOf(args.categoryId ?: "topStories", args.parentId ?: "", args.tabType)
    }
    private val indexViewModel: IndexViewModel by activityViewModel()
    private lateinit var binding: FragmentFeedsBinding
    /**
     * A new handler on each access, over the current binding, so it needs onCreateView to have run
     * first.
     */
    private val errorHandler: FeedsErrorHandler get() = FeedsErrorHandler(binding, get())
    private val feedsAdapter: FeedsAdapter by lazy { FeedsAdapter(indexViewModel.getSectionUrl()) { openStory(feedsAdapter.currentList, it) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFeedsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Unlike the section screen, the list stays visible behind the error view.
        showStories(binding, viewModel, feedsAdapter) { errorHandler.handle(it) { viewModel.refresh() } }
    }
}
