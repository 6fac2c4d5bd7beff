/*
 * Shows one section's stories. The view model loads them for the navigation arguments, and
 * showStories wires the list, refresh and spinner to it. A failure hides the list and hands the
 * error to a handler whose retry reloads.
 */
package com.bravevan.articles.feeds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.bravevan.articles.IndexViewModel
import com.bravevan.articles.databinding.FragmentFeedsBinding
import com.bravevan.articles.errorhandler.FeedsErrorHandler
import com.bravevan.articles.feeds.adapter.FeedsAdapter
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** A section's stories from the news service, refreshable, with an error view and retry. */
class FeedsFragment : Fragment() {
    private val args: FeedsFragmentArgs by navArgs()
    private val viewModel: FeedsViewModel by viewModel { parametersOf(args) }
    private val indexViewModel: IndexViewModel by activityViewModel()
    private lateinit var binding: FragmentFeedsBinding
    /**
     * A getter, not a stored value: each access asks Koin again with the current binding, so it
     * needs onCreateView to have run first.
     */
    private val errorHandler: FeedsErrorHandler get() = get { parametersOf(binding) }
    /**
     * Built on first use in onViewCreated and kept for the fragment's life; a tapped row opens
     * among the adapter's current rows.
     */
    private val feedsAdapter: FeedsAdapter by lazy { FeedsAdapter(indexViewModel.getSectionUrl()) { openStory(feedsAdapter.currentList, it) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFeedsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showStories(binding, viewModel, feedsAdapter) {
            // Stays hidden until the next stories arrive, when showStories shows it again.
            binding.swipeRefreshLayout.isVisible = false
            errorHandler.handle(it) { viewModel.refresh() }
        }
    }
}
