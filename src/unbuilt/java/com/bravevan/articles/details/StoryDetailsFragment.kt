/*
 * Shows one story as a list, driven by a view model keyed by the "storyId" argument that publishes
 * loading, story, error and navigation events through LiveData. Each event switches the fragment
 * among the loading, list and error views, or navigates to a native or web story. Story content
 * may first redirect to the promo destination, and may log an article view, before reaching the
 * adapter with a header item in front. View access goes through the nullable binding, which exists
 * only between onCreateView and onDestroyView.
 */
package com.bravevan.articles.details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bravevan.articles.IndexViewModel
import com.bravevan.articles.R
import com.bravevan.articles.databinding.FragmentStoryDetailsBinding
import com.bravevan.articles.topstories.TopStoriesFragmentDirections
import com.bravevan.articles.utils.custom_view.DestroyListener
import com.bravevan.core.user.UserService
import com.bravevan.data.restructure.analytics.Analytics
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.data.restructure.ui.stories.StoryItemType
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StoryDetailsFragment : Fragment() {
  private var binding: FragmentStoryDetailsBinding? = null
  private val analytics: Analytics by inject(mode = LazyThreadSafetyMode.NONE)
  private val userService: UserService by inject(mode = LazyThreadSafetyMode.NONE)
  private val destroyListener = DestroyListener()
  private val viewModel: StoryDetailsViewModel by viewModel {
    // The view model is built lazily on first access, so the "storyId" argument must be present by
    // then; without it the !! throws.
    parametersOf(arguments?.getString("storyId")!!)
  }
  private val indexViewModel: IndexViewModel by sharedViewModel()

  val adapter = ArticleDetailsAdapter()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentStoryDetailsBinding.inflate(layoutInflater)
    // Runs on every view creation, so the view model receives the current section URL from the
    // activity-shared IndexViewModel each time the view is rebuilt.
    viewModel.addSectionUrl(indexViewModel.getSectionUrl())
    return binding?.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The view model receives this fragment's lifecycle events; the retry button also calls its
    // onCreate directly.
    lifecycle.addObserver(viewModel)
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_story_details, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.item_share -> shareStory()
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initListeners()
    viewModel.successLiveData.observe(viewLifecycleOwner, ::addContent)
    viewModel.errorLiveData.observe(viewLifecycleOwner, ::handleError)
    viewModel.openNativeStory.observe(viewLifecycleOwner, ::openDetails)
    viewModel.openWebViewStory.observe(viewLifecycleOwner, ::openWebDetails)
    viewModel.loadingLiveData.observe(viewLifecycleOwner) { handleLoading() }
  }

  private fun trackStory(story: StoryItem?, paywall: Boolean) {
    story?.let {
      analytics.articleViewed(it, requireActivity(), paywall)
    }

  }

  private fun initListeners() {
    binding?.buttonRetry?.setOnClickListener {
      binding?.linearLayoutError?.visibility = View.GONE
      // The error panel is hidden before the reload; the loading event then shows the spinner.
      viewModel.onCreate()
    }
    binding?.recyclerView?.adapter = adapter
  }

  private fun shareStory() {
    val intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_TEXT, viewModel.getShareContent())
    intent.type = "text/plain"

    startActivity(intent)
  }

  private fun addContent(story: StoryItem) {
    binding?.loading?.visibility = View.GONE
    binding?.recyclerView?.visibility = View.VISIBLE
    binding?.linearLayoutError?.visibility = View.GONE

    val isUserSubscribed = userService.hasSubscription()
    // For example, a subscribed user per userService, a story with isPremium true and
    // viewModel.isUserSubscribed() false gives showPromo true.
    val showPromo = isUserSubscribed && (story.isPremium == true || story.isPremiumTags)
        && !viewModel.isUserSubscribed()

    // Premium story without an active subscription: show the promo screen unless it is already open
    if (isUserSubscribed && showPromo
      && findNavController().currentDestination?.id != R.id.fragment_promo
      && findNavController().currentDestination?.id != R.id.fragment_subscribe
    ) {
      // Navigates with the parent fragment's controller, while the destination check above uses
      // this fragment's own.
      parentFragment?.findNavController()?.navigate(R.id.action_global_promo)
      trackStory(story, true)
      return
    }

    // The adapter holds the elements plus one header. With 5 elements, the first load sees 0 items
    // and tracks; a later emission with the same 5 sees 6 items and does not; one with 6 elements
    // would track again.
    if (adapter.itemCount == 0 || adapter.itemCount == story.elements?.size) {
      trackStory(story, false)
    }

    // A null elements list yields null, which clears the adapter.
    val newStory = story.elements?.toMutableList()?.apply {
      // The header row is a copy of the whole story with only its type changed, so it carries the
      // story's own fields.
      add(0, story.copy(type = StoryItemType.HEADER))
    }

    adapter.submitList(newStory)
  }

  private fun handleError(error: Throwable) {
    binding?.loading?.visibility = View.GONE
    binding?.recyclerView?.visibility = View.GONE
    binding?.linearLayoutError?.visibility = View.VISIBLE
  }

  private fun handleLoading() {
    binding?.loading?.visibility = View.VISIBLE
    binding?.recyclerView?.visibility = View.GONE
    binding?.linearLayoutError?.visibility = View.GONE
  }

  override fun onResume() {
    super.onResume()
    initToolbar()

    activity?.findViewById<View>(R.id.image_view_navigation)?.visibility =
      View.VISIBLE
  }

  override fun onPause() {
    super.onPause()
    // Called on every pause, not only when the fragment is destroyed.
    analytics.destroy()

    activity?.findViewById<View>(R.id.image_view_navigation)?.visibility = View.GONE
  }


  override fun onDestroyView() {
    super.onDestroyView()
    destroyListener.call()
    // Dropped so the fragment holds no views after they are destroyed; observers tied to
    // viewLifecycleOwner stop delivering too.
    binding = null
  }

  private fun initToolbar() {
    (activity as AppCompatActivity).findViewById<Toolbar>(R.id.toolbar).apply {
      setNavigationIcon(R.drawable.ic_back)

      setNavigationOnClickListener {
        // findNavController throws when no NavController is found, and then the activity's back
        // handling is used instead.
        try {
          findNavController().popBackStack()
        } catch (e: Exception) {
          activity?.onBackPressed()
        }
      }
    }
  }

  private fun openDetails(url: String) {
    // The URL is passed as a one-element array with a matching one-element "false" array, index 0
    // and an empty string.
    val directions = TopStoriesFragmentDirections.actionGlobalDetailes(
      arrayOf(url),
      arrayOf("false"),
      0,""
    )
    findNavController().navigate(directions)

  }

  private fun openWebDetails(url: String) {
    val directions = TopStoriesFragmentDirections.actionGlobalWebview(url)
    findNavController().navigate(directions)
  }
}
