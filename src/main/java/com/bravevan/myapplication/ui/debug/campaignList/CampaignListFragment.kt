/*
 * Shows the campaigns from a fragment-scoped CampaignViewModel in a recycler list, and hands a
 * tapped entry to a CampaignDetailViewModel scoped to the activity. Each listLive emission refills
 * the list. The item handler writes to detailEvent, and the observer of detailEvent passes the
 * value to detailViewModel.add.
 */
package com.bravevan.myapplication.ui.debug.campaignList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import campaigns.CampaignBaseFragment
import campaigns.CampaignViewModel
import app.ui.newstory.StoryListBinding
import delegates.FragmentViewBindingDelegate
import details.CampaignDetailViewModel
import extensions.respondTo

class CampaignListFragment : CampaignBaseFragment() {
    private val bindingProperty = FragmentViewBindingDelegate<StoryListBinding>(0)
    private var binding: StoryListBinding by bindingProperty
    private val viewModel by viewModels<CampaignViewModel>()
    /**
     * Because this model is scoped to the activity, other fragments of the same activity share the
     * values added here.
     */
    private val detailViewModel by activityViewModels<CampaignDetailViewModel>()
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is set here, before onViewCreated reads binding.recyclerView.
        binding = StoryListBinding.inflate(layoutInflater, group)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.apply {
            respondTo(this@CampaignListFragment, detailEvent) {
                detailViewModel.add(it)
            }
            respondTo(this@CampaignListFragment, listLive) {
                    binding.recyclerView.fill(it,0,itemHandler = {
                        detailEvent.value = item
                        // The campaign details screen that reads it next is not in the project.
                    })
            }
        }
    }
}
