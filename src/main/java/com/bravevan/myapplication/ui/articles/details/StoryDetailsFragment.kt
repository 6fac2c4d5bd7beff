/*
 * Shows one story as a scrolling list, loaded by a view model built from the "storyId" argument.
 * The view model's live data drives the screen: loading, content and error states, the bookmark
 * icon, a login prompt and paywall tracking. The user can refresh by pulling, retry after an
 * error, toggle the bookmark, or use the menu to share the story as plain text or open the profile
 * sheet. The binding exists only from onCreateView to onDestroyView, so every view access goes
 * through ?. and does nothing outside that window.
 */
package com.bravevan.myapplication.ui.articles.details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bravevan.data.restructure.analytics.Analytics
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.data.restructure.ui.stories.StoryItemType
import com.bravevan.myapplication.R
import com.bravevan.myapplication.databinding.FragmentStoryDetailsBinding
import com.bravevan.myapplication.utils.custom_view.DestroyListener
import com.bravevan.myapplication.utils.navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StoryDetailsFragment : Fragment() {

    private var binding: FragmentStoryDetailsBinding? = null
    private val analytics: Analytics by inject()
    val adapter = ArticleDetailsAdapter()
    private val destroyListener: DestroyListener = DestroyListener()
    /**
     * The !! throws if the fragment has no "storyId" argument; this happens on first access, which
     * is in onCreate.
     */
    private val viewModel: StoryDetailsViewModel by viewModel {
        parametersOf(
            arguments?.getString("storyId")!!
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStoryDetailsBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering the view model as an observer lets it receive this fragment's lifecycle
        // events. The retry button calls its onCreate directly to repeat that step.
        lifecycle.addObserver(viewModel)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_story_details, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_share -> {
                shareStory()
            }
            R.id.ic_profile_btn -> {
                navigator.showToProfileSheetDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        // The observers use viewLifecycleOwner, so they are dropped with the view and registered
        // again when the view is recreated.
        viewModel.toggleButton.observe(viewLifecycleOwner) { updatedBookmark(it) }
        // The emitted value is ignored; each emission only shows the loading state.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { handleLoading() }
        viewModel.successLiveData.observe(viewLifecycleOwner) { addContent(it) }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { handleError(it) }
        viewModel.showLogin.observe(viewLifecycleOwner) { navigator.showToLoginPromoBottomSheetDialog() }
        // Stories from this stream are tracked as behind the paywall, while addContent tracks them
        // with false.
        viewModel.trackPaywallStory.observe(viewLifecycleOwner) {
            trackStory(it, true)
        }
        // The refresh spinner is stopped again in addContent once new content arrives.
        binding?.swipeRefreshLayout?.setOnRefreshListener { viewModel.refreshArticle() }
    }

    private fun trackStory(story: StoryItem?, behindPaywall: Boolean) {
        if (story != null) {
            analytics.articleViewed(story, requireActivity(), behindPaywall)
        }
    }

    private fun initListeners() {
        binding?.buttonRetry?.setOnClickListener {
            binding?.linearLayoutError?.visibility = View.GONE
            viewModel.onCreate()
        }
        binding?.recyclerView?.adapter = adapter
        binding?.bookmarkBtn?.setOnClickListener(::onBookmarkClicked)
        binding?.recyclerViewContainer?.setOnScrollChangeListener(View.OnScrollChangeListener(::onScrollChanged))
    }

    private fun onBookmarkClicked(view: View) {
        viewModel.toggleBookmark()
    }

    private fun onScrollChanged(
        view: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // If scrollY goes from 200 to 240, the content moved down, so the button hides. Going from
        // 240 to 180, or no change, shows it.
        if (scrollY > oldScrollY) binding?.bookmarkBtn?.hide() else binding?.bookmarkBtn?.show()
    }

    private fun shareStory() {
        startActivity(
            Intent().apply {
                action = Intent.ACTION_SEND
                // shareContent is read when the item is tapped, so the current value from the view
                // model is shared.
                putExtra(Intent.EXTRA_TEXT, viewModel.shareContent)
                type = "text/plain"
            }
        )
    }

    private fun addContent(story: StoryItem) {
        binding?.loading?.visibility = View.GONE
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.recyclerViewContainer?.visibility = View.VISIBLE
        binding?.linearLayoutError?.visibility = View.GONE
        binding?.swipeRefreshLayout?.isRefreshing = false


        // Track on first load, or when the shown item count matches the story's elements
        if (adapter.itemCount == 0 || adapter.itemCount == story.elements?.size) {
            // itemCount is read before submitList, and the list holds one header row. The first
            // load has itemCount 0, so it is tracked and leaves 6 rows for 5 elements. A later
            // emission with 5 elements (6 ≠ 5) is not tracked; one with 6 elements is.
            trackStory(story, false)
        }

        updatedBookmark(story.isSaved)
        // The header row is a copy of the story with type HEADER at index 0. If elements is null,
        // null is submitted.
        adapter.submitList(
            story.elements?.toMutableList()?.apply {
                add(0, story.copy(type = StoryItemType.HEADER))
            }
        )
    }

    private fun updatedBookmark(isSaved: Boolean) {
        // The filled icon means saved and the outline icon means not saved. This is set both by
        // toggle results and by each content load.
        val id = if (isSaved)
            R.drawable.ic_baseline_bookmark_24
        else
            R.drawable.ic_baseline_bookmark_border_24

        binding?.bookmarkBtn?.setImageResource(id)
    }

    /**
     * The retry button hides this error layout again and restarts loading.
     */
    private fun handleError(throwable: Throwable) {
        binding?.loading?.visibility = View.GONE
        binding?.recyclerView?.visibility = View.GONE
        binding?.linearLayoutError?.visibility = View.VISIBLE
    }

    private fun handleLoading() {
        binding?.loading?.visibility = View.VISIBLE
        binding?.recyclerView?.visibility = View.GONE
        binding?.linearLayoutError?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These run each time the view is destroyed, not only when the fragment itself is
        // destroyed.
        analytics.destroy()
        destroyListener.call()
        // The adapter is detached and the binding cleared so the view hierarchy is not held past
        // onDestroyView; every later access goes through ?. and becomes a no-op.
        binding?.recyclerView?.adapter = null
        binding = null
    }
}
