/*
 * Closes the login prompt once the notifications bus reports a user login or a successful Piano
 * subscription purchase or restore.
 */
package com.bravevan.myapplication.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.auth.updated.bus.AdvanceEvent
import com.bravevan.auth.updated.bus.NotificationsBus
import kotlinx.coroutines.launch

class LoginPromptScreenViewModel(
    private val notificationsBus: NotificationsBus,
) : ViewModel() {
    val closePrompt = com.bravevan.myapplication.utils.SingleLiveEvent<Unit>()

    init {
        viewModelScope.launch {
            notificationsBus.listen {
                // Equality checks match only these three events, and any other event is ignored.
                // Each repeat of a matching event posts closePrompt again.
                if (it == AdvanceEvent.PianoMakeSubscriptionSuccess ||
                    it == AdvanceEvent.PianoRestoreSubscriptionSuccess ||
                    it == AdvanceEvent.LoginUserEvent
                ) {
                    closePrompt.postValue(Unit)
                }
            }
        }
    }
}
