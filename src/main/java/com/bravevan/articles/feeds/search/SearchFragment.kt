/*
 * Runs article search: a submitted query goes to the view model's onSearch and is logged to
 * analytics. LiveData observers then drive the progress bar, the results list, the error view and
 * navigation to a story shown natively or in a web view. Tapping a result first pops a promo or
 * subscribe destination if one is current, then opens story details over the filtered results.
 * binding is assigned in onCreateView, so it exists before onViewCreated, the observers and
 * errorHandler use it.
 */
package com.bravevan.articles.feeds.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bravevan.articles.R
import com.bravevan.articles.databinding.FragmentSearchBinding
import com.bravevan.myapplication.ui.articles.feeds.errorhandler.SearchFeedsErrorHandler
import com.bravevan.articles.feeds.adapter.FeedsAdapter
import com.bravevan.articles.topstories.TopStoriesFragmentDirections
import com.bravevan.data.restructure.analytics.Analytics
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.data.restructure.ui.stories.StoryItemType
import com.bravevan.navigation.navigateSafe
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Date

class SearchFragment : Fragment(R.layout.fragment_search), SearchView.OnQueryTextListener {

    private val viewModel: SearchViewModel by viewModel()
    private lateinit var binding: FragmentSearchBinding
    /**
     * Resolved on each use with the current binding, so errors show on the view of the moment
     * (also after the view is recreated); it must not be used before onCreateView assigns binding.
     */
    private val errorHandler: SearchFeedsErrorHandler get() = get {
        parametersOf(binding)
    }
    private val analytics: Analytics by inject()

    /**
     * Built once per fragment instance, so the adapter and its current list outlive a recreated
     * view. The empty string is the section url handed to each holder factory, and it is the
     * tapped item.
     */
    private val feedsAdapter: FeedsAdapter by lazy {
        FeedsAdapter("") {
            val dest = findNavController().currentDestination
            // If the promo or subscribe screen is on top, it is popped before leaving search; at
            // most one of the two is popped.
            if (dest?.id == R.id.fragment_promo) {
                findNavController().popBackStack()
            } else {
                if (findNavController().currentDestination?.id ==
                    R.id.fragment_subscribe
                ) {
                    findNavController().popBackStack()
                }
            }

            // Ad and Nativo rows and stories without an id are dropped, so current is the tapped
            // item's index among the stories that ids and isPremium both hold.
            val list = feedsAdapter.currentList.filter {
                !(
                    it.type == StoryItemType.AD ||
                        it.type == StoryItemType.NATIVO
                    ) && !it.id.isNullOrEmpty()
            }
            findNavController().navigateSafe(
                R.id.feedsFragment,
                SearchFragmentDirections.actionSearchFragmentToStoryDetailsFragment(
                    ids = list.map { item -> item.id }.filterNotNull()
                        .filter { id -> id.isNotEmpty() }
                        .toTypedArray(),
                    isPremium = list.map { item ->
                        (item.isPremium ?: item.isPremiumTags).toString()
                    }
                        .toTypedArray(),
                    current = list.indexOf(it),
                    type = ""
                )
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        // Set before the root is returned; the adapter stores the RecyclerView when attached, and
        // holder creation needs it.
        binding.recyclerViewSearchResults.adapter = feedsAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchView.setOnQueryTextListener(this)
        initObservers()
    }

    private fun initObservers() {
        // Bound to viewLifecycleOwner so the observers stop with the view and are added again for
        // a new one.
        viewModel.progressLiveData.observe(viewLifecycleOwner, ::handleProgress)
        viewModel.successLiveData.observe(viewLifecycleOwner, ::handleSuccess)
        viewModel.errorLiveData.observe(viewLifecycleOwner, ::handleError)
        viewModel.openNativeStory.observe(viewLifecycleOwner, ::openDetails)
        viewModel.openWebViewStory.observe(viewLifecycleOwner, ::openWebDetails)
    }

    private fun handleProgress(inProgress: Boolean) {
        binding.progressBar.isVisible = inProgress
    }

    private fun handleSuccess(storyItems: List<StoryItem>) {
        // The error handler hid the results; a search that works shows them in place of the error.
        binding.errorView.isVisible = false
        binding.recyclerViewSearchResults.isVisible = true
        feedsAdapter.submitList(storyItems)
    }

    private fun handleError(throwable: Throwable) {
        errorHandler.handle(throwable)
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Every submit both searches and logs an analytics event with the activity and the current
        // time; returning true tells SearchView the query was handled.
        viewModel.onSearch(query)
        analytics.articlesSearched(requireActivity(), Date())
        return true
    }

    @Suppress("EmptyFunctionBlock")
    override fun onQueryTextChange(newText: String): Boolean {
        // Typing alone does nothing; a search starts only on submit.
        return true
    }

    private fun openDetails(id: String) {
        // A single story: ids holds just this id, marked not premium and opened at index 0.
        val action = TopStoriesFragmentDirections.actionGlobalDetailes(
            ids = arrayOf(
                id
            ),
            isPremium = arrayOf("false"),
            current = 0,
            type = ""
        )
        findNavController().navigate(action)
    }

    private fun openWebDetails(url: String) {
        findNavController().navigate(
            TopStoriesFragmentDirections.actionGlobalWebview(
                articleUrl = url
            )
        )
    }
}
