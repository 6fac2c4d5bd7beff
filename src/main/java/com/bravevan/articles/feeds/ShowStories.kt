/*
 * Binds a story list screen to any StoriesListViewModel, so the section and top stories screens
 * share one set of observers.
 */
package com.bravevan.articles.feeds

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.feeds.FeedsCallbacks
import com.bravevan.articles.feeds.adapter.FeedsAdapter
import com.bravevan.myapplication.databinding.FragmentFeedsBinding
import com.bravevan.myapplication.utils.observe

/**
 * Shows [viewModel]'s stories in fragment_feeds: the list through [adapter], pull to refresh, the
 * spinner while the first page loads, and each failure through [onError].
 */
fun Fragment.showStories(
    binding: FragmentFeedsBinding,
    viewModel: StoriesListViewModel,
    adapter: FeedsAdapter,
    onError: (Throwable) -> Unit
) {
    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    binding.recyclerView.adapter = adapter
    binding.swipeRefreshLayout.setOnRefreshListener(FeedsCallbacks(viewModel))
    // Uses the view's lifecycle owner, not the fragment's, since the fragment can outlive its
    // view.
    viewLifecycleOwner.observe(viewModel.storiesLiveData) {
        binding.swipeRefreshLayout.isVisible = true
        adapter.submitList(it)
    }
    viewLifecycleOwner.observe(viewModel.loadingLiveData) { loading ->
        binding.progressBar.isVisible = loading && adapter.itemCount == 0
        if (!loading) binding.swipeRefreshLayout.isRefreshing = false
    }
    viewLifecycleOwner.observe(viewModel.errorLiveData, onError)
}
