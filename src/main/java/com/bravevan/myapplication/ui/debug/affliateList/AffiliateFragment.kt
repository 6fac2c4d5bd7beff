package com.bravevan.myapplication.ui.debug.affliateList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.callbacks.AffiliateViewModel
import app.ui.callbacks.DispatchAction
import app.ui.callbacks.EventHandler
import app.ui.callbacks.ListBinder
import app.ui.newstory.StoryListBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.bravevan.data.restructure.prefs.Prefs
import delegates.FragmentViewBindingDelegate
import extensions.respondTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.BaseScreenFragment

class AffiliateFragment : BaseScreenFragment() {
    private val bindingProperty = FragmentViewBindingDelegate<StoryListBinding>(0)
    var binding: StoryListBinding by bindingProperty

    val prefsStore: Prefs by inject()

    val viewModel: AffiliateViewModel by viewModel()

    /** Shown after a pick: the new affiliate takes effect when the app starts again. */
    val restartDialog by lazy { DispatchAction(this, 0)() as MaterialDialog }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated into the container but not attached, because the fragment
        // manager attaches the returned root itself.
        binding = StoryListBinding.inflate(layoutInflater, group)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Publish the affiliate keys as the list to show
        viewModel.apply {
            // toList gives the list the adapter can submit.
            affiliatesLive.value = affiliateKeys.keys.toList()
        }
        // A refresh event only redraws rows already in the list, so the adapter rebinds them
        // without receiving new data; then the restart dialog shows.
        respondTo(this, viewModel.refreshEvent) {
            EventHandler(this, 0)(it)
        }
        respondTo(this, viewModel.affiliatesLive) {
            ListBinder(this, 0)(it)
        }
    }
}
