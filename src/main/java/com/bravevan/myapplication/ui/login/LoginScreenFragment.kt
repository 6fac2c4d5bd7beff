package com.bravevan.myapplication.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.findNavController
import com.bravevan.myapplication.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The login prompt (action_global_login_dialog_fragment): asks the reader to sign in, or to subscribe;
 * either button replaces it with that sheet. A login, purchase or restore closes it.
 */
class LoginScreenFragment : BottomSheetDialogFragment() {
    /**
     * Resolved through Koin and kept for this fragment; its closePrompt fires on a login, purchase
     * or restore.
     */
    private val viewModel: LoginPromptScreenViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must hold both buttons: a missing one fails here with a NullPointerException
        // instead of leaving a dead button.
        view.findViewById<Button>(R.id.button_sign_in)!!.setOnClickListener {
            findNavController().navigate(LoginScreenFragmentDirections.actionGlobalAuth0())
        }
        view.findViewById<Button>(R.id.button_subscribe)!!.setOnClickListener {
            findNavController().navigate(LoginScreenFragmentDirections.actionGlobalPromo())
        }
        // Observed on the view's lifecycle, so the observer goes with the view.
        viewModel.closePrompt.observe(viewLifecycleOwner) { dismiss() }
    }
}
