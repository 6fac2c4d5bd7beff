package com.bravevan.auth.updated.auth0;

import androidx.annotation.NonNull;

import com.auth0.android.authentication.storage.CredentialsManager;
import com.auth0.android.authentication.storage.CredentialsManagerException;
import com.auth0.android.lock.AuthenticationCallback;
import com.auth0.android.lock.LockCallback;
import com.auth0.android.lock.utils.LockException;
import com.auth0.android.result.Credentials;
import com.bravevan.auth.updated.bus.AdvanceEvent;
import com.bravevan.auth.updated.bus.NotificationsBus;
import com.bravevan.data.restructure.prefs.Prefs;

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
    /**
     * No replay: events sent while no login screen collects are lost. With a collector, up to 16
     * unread events queue; past that tryEmit returns false and the event is dropped.
     */
    private final MutableSharedFlow<AdvanceEvent> event =
            SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);

    private final CredentialsManager credentialsManager;
    private final Prefs prefs;
    private final NotificationsBus notificationsBus;

    /**
     * Lock calls this object. It lives as long as the repository, and
     * getAuthenticationCallbackLock always returns this same instance.
     */
    private final AuthenticationCallback authenticationCallbackLock = new AuthenticationCallback() {
        @Override
        public void onAuthentication(@NonNull Credentials credentials) {
            login(credentials);
        }

        @Override
        public void onCanceled() {
            // The reader closed Lock: nothing changes.
        }

        @Override
        public void onError(@NonNull LockException error) {
            // Only a generic error reaches the screens; the exception itself is not passed on.
            event.tryEmit(AdvanceEvent.Auth0ExceptionError.INSTANCE);
        }
    };

    public Auth0Repository(CredentialsManager credentialsManager, Prefs prefs, NotificationsBus notificationsBus) {
        this.credentialsManager = credentialsManager;
        this.prefs = prefs;
        this.notificationsBus = notificationsBus;
    }

    /**
     * Lock's credentials: saved, the user read from them, then the reader is signed in where
     * UserService looks (user id and access token) and the app hears of it. The subscriber check is
     * the app's own purchase state, which the login sheet reads on finish; no store here changes it.
     * A failed step reports its error and leaves the reader signed out.
     */
    private void login(Credentials credentials) {
        // Sent first so the screen can show progress. Every path below ends with exactly one
        // finishing or error event.
        event.tryEmit(AdvanceEvent.Auth0StartLoading.INSTANCE);
        try {
            credentialsManager.saveCredentials(credentials);
        } catch (CredentialsManagerException e) {
            event.tryEmit(AdvanceEvent.Auth0SaveUserCredentialsError.INSTANCE);
            // Returns before prefs are touched, so the reader stays signed out.
            return;
        }
        String uid;
        try {
            // Any runtime failure reading the user counts the same as a missing id.
            uid = credentials.getUser().getId();
        } catch (RuntimeException e) {
            uid = null;
        }
        if (uid == null) {
            event.tryEmit(AdvanceEvent.Auth0GetUserInfoError.INSTANCE);
            return;
        }
        // Both values must be stored for UserService.isLoggedIn to be true.
        prefs.setUserUid(uid);
        prefs.setAuthToken(credentials.getAccessToken());
        // The app-wide event goes out before the login screen's own finishing event.
        notificationsBus.broadcast(AdvanceEvent.LoginUserEvent.INSTANCE);
        event.tryEmit(AdvanceEvent.Auth0FinishLogin.INSTANCE);
    }

    public Flow<AdvanceEvent> getEvent() {
        return event;
    }

    public LockCallback getAuthenticationCallbackLock() {
        return authenticationCallbackLock;
    }
}
