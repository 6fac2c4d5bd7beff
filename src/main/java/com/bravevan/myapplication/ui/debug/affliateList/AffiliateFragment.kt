package com.bravevan.myapplication.ui.debug.affliateList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.callbacks.AffiliateViewModel
import app.ui.callbacks.ListBaseFragment
import databinding.FragmentAffiliateBinding
import delegates.FragmentViewBindingDelegate
import extensions.respondTo
import javax.inject.Inject
import prefs.PrefsStore

class AffiliateFragment : ListBaseFragment() {
    private val bindingProperty = FragmentViewBindingDelegate<FragmentAffiliateBinding>(0)
    private var binding: FragmentAffiliateBinding by bindingProperty

    @Inject
    lateinit var prefsStore: PrefsStore

    private val viewModel: AffiliateViewModel by viewModels()

    private val adapter by lazy { AffiliateAdapter(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated into the container but not attached, because the fragment
        // manager attaches the returned root itself.
        binding = FragmentAffiliateBinding.inflate(layoutInflater, group, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Publish the affiliate keys as the list to show
        viewModel.apply {
            // The unchecked cast assumes every key of affiliateKeys is a String; toList gives the
            // list the adapter can submit.
            val keysList = (affiliateKeys.keys as Set<String>).toList()
            affiliatesLive.j(keysList)
        }
        // A refresh event only redraws rows already in the list, so the adapter rebinds them
        // without receiving new data.
        respondTo(this, viewModel.refreshEvent) {
            adapter.notifyDataSetChanged()
        }
        respondTo(this, viewModel.affiliatesLive) {
            adapter.submitList(it)
        }
    }
}
