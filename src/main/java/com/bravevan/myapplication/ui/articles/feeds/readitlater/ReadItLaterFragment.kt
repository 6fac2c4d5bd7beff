/*
 * Shows the reading list. onViewCreated attaches a FeedsAdapter to the RecyclerView, observes the
 * view model's success, progress and error LiveData for as long as the view exists, and then asks
 * the view model to check the list. A successful list is ordered by NewsPhoneSorter before it is
 * submitted. Errors go to ReadItErrorHandler, whose retry runs the same check again.
 */
package com.bravevan.myapplication.ui.articles.feeds.readitlater

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravevan.articles.IndexViewModel
import com.bravevan.articles.feeds.adapter.FeedsAdapter
import com.bravevan.articles.feeds.openStory
import com.bravevan.articles.topstories.sorter.news.NewsPhoneSorter
import com.bravevan.myapplication.databinding.FragmentReadItLaterBinding
import com.bravevan.myapplication.ui.articles.feeds.errorhandler.ReadItErrorHandler
import com.bravevan.myapplication.utils.observe
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The signed-in reader's saved stories, an empty-list text when there are none, and errors with retry. */
class ReadItLaterFragment : Fragment() {
    private val viewModel: ReadItLaterViewModel by viewModel()
    /**
     * Shared with the host activity, so it reads the same section as the activity's other screens.
     */
    private val indexViewModel: IndexViewModel by activityViewModel()
    private lateinit var binding: FragmentReadItLaterBinding
    /**
     * Lazy, so the adapter is built on first use. The click lambda reads currentList at click
     * time, so a story opens within the list shown then.
     */
    private val feedsAdapter: FeedsAdapter by lazy { FeedsAdapter(indexViewModel.getSectionUrl()) { openStory(feedsAdapter.currentList, it) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reassigned on each view creation; being lateinit, reading it before onCreateView throws.
        binding = FragmentReadItLaterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The handler's second argument is resolved from Koin by type.
        val errorHandler = ReadItErrorHandler(binding, get())
        binding.bookmarkList.layoutManager = LinearLayoutManager(requireContext())
        binding.bookmarkList.adapter = feedsAdapter
        // Tied to the view's lifecycle, so observers are dropped when the view is destroyed and do
        // not pile up when it is recreated.
        viewLifecycleOwner.observe(viewModel.successLiveData) { stories ->
            binding.bookmarkList.isVisible = stories.isNotEmpty()
            // An empty list hides the RecyclerView and shows the empty-list text instead.
            binding.emptyList.isVisible = stories.isEmpty()
            // Sorting happens before submitList, so the adapter diffs against the sorted order.
            feedsAdapter.submitList(NewsPhoneSorter().sort(stories))
        }
        viewLifecycleOwner.observe(viewModel.progressLiveData) { binding.progressBar.isVisible = it }
        // The retry passed to the handler reruns the same check as the first load.
        viewLifecycleOwner.observe(viewModel.errorLiveData) { errorHandler.handle(it) { viewModel.checkReaditLater() } }
        // Runs on every view creation, for example when the screen returns from the back stack, so
        // the list is reloaded each time.
        viewModel.checkReaditLater()
    }
}
