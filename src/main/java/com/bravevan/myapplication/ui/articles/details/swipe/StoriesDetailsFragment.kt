package com.bravevan.myapplication.ui.articles.details.swipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.articles.details.StoryDetailsFragment
import com.bravevan.myapplication.utils.reduceDragSensitivity

/**
 * The story details screen: one page per story of the list it was opened from (arguments ids,
 * premiums, position, title), starting at the tapped one; a swipe goes to the next or previous.
 */
class StoriesDetailsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing ids give an empty pager.
        val ids = requireArguments().getStringArray("ids").orEmpty()
        val pager = inflater.inflate(R.layout.fragment_stories_details, container, false) as ViewPager2
        pager.adapter = object : FragmentStateAdapter(this) {
            // Bound to this fragment, so the pages are child fragments that follow its lifecycle.
            override fun getItemCount() = ids.size
            // Each page receives only its story id, indexed by its position in ids.
            override fun createFragment(position: Int): Fragment =
                StoryDetailsFragment().apply { arguments = bundleOf("storyId" to ids[position]) }
        }
        // Only on first creation: after recreation, the pager restores its own page. A missing
        // position means 0.
        if (savedInstanceState == null) pager.setCurrentItem(requireArguments().getInt("position"), false)
        pager.reduceDragSensitivity()
        return pager
    }
}
