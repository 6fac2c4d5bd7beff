package com.bravevan.auth.updated.auth0;

import androidx.annotation.NonNull;

import com.auth0.android.lock.LockCallback;
import com.auth0.android.lock.utils.LockException;
import com.bravevan.auth.updated.bus.AdvanceEvent;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Sign-in through Auth0 Lock: Lock reports to {@link #getAuthenticationCallbackLock()}, and the
 * login screens read the outcome from {@link #getEvent()}. Java, because the screens read both as
 * properties and as getters.
 */
public class Auth0Repository {
    private final MutableSharedFlow<AdvanceEvent> event =
            SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);

    private final LockCallback authenticationCallbackLock = new LockCallback() {
        @Override
        public void onError(@NonNull LockException error) {
            event.tryEmit(AdvanceEvent.Auth0ExceptionError.INSTANCE);
        }
    };

    public Flow<AdvanceEvent> getEvent() {
        return event;
    }

    public LockCallback getAuthenticationCallbackLock() {
        return authenticationCallbackLock;
    }
}
