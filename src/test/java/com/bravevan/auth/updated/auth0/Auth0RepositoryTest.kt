/*
 * Feeds hand-built credentials to the repository's Lock callback and checks the events it emits
 * and what ends up stored. The scope collects on Dispatchers.Unconfined, so each event is appended
 * during its emit and the list can be checked right after signIn returns. @After cancels that
 * collector and stops the app's Koin. idToken builds an unsigned token: a fixed first segment, the
 * given JSON claims base64url-encoded without wrapping, and an empty signature.
 */
package com.bravevan.auth.updated.auth0

import android.util.Base64
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.auth0.android.lock.AuthenticationCallback
import com.auth0.android.result.Credentials
import com.bravevan.auth.updated.bus.AdvanceEvent
import com.bravevan.core.user.UserService
import com.bravevan.data.restructure.prefs.Prefs
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/** Lock's credentials through the app's repository: the events the login sheets show, and the reader signed in or not. */
@RunWith(AndroidJUnit4::class)
class Auth0RepositoryTest {
    private val koin = GlobalContext.get() // started by the app
    private val repository = koin.get<Auth0Repository>()
    private val events = mutableListOf<AdvanceEvent>()
    private val scope = CoroutineScope(Dispatchers.Unconfined).apply { launch { repository.event.collect { events += it } } }

    @After
    fun stopApp() {
        scope.cancel()
        stopKoin()
    }

    private fun signIn(idToken: String, accessToken: String) =
        (repository.authenticationCallbackLock as AuthenticationCallback)
            .onAuthentication(Credentials(idToken, accessToken, "Bearer", null, Date(System.currentTimeMillis() + 60_000), null))

    private fun idToken(claims: String) = "e30." + Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + "."

    @Test
    fun credentialsSignTheReaderInAndFinishTheLogin() {
        signIn(idToken("""{"sub":"reader@example.com"}"""), "token-1")
        assertEquals(listOf(AdvanceEvent.Auth0StartLoading, AdvanceEvent.Auth0FinishLogin), events)
        val prefs = koin.get<Prefs>()
        // The sub claim becomes userUid, and the access token becomes authToken.
        assertEquals("reader@example.com" to "token-1", prefs.userUid to prefs.authToken)
    }

    @Test
    fun credentialsThatCannotBeSavedReportItAndLeaveTheReaderSignedOut() {
        // Empty tokens fail while saving, so the loading event is followed by the save error
        // rather than the user-info error.
        signIn("", "")
        assertEquals(listOf(AdvanceEvent.Auth0StartLoading, AdvanceEvent.Auth0SaveUserCredentialsError), events)
        assertFalse(koin.get<UserService>().isLoggedIn())
    }

    @Test
    fun credentialsWithoutAUserReportMissingUserInfo() {
        // A token with no sub claim, and below one that is not a token at all, both end in the
        // user-info error and leave the reader signed out.
        signIn(idToken("""{"email":"reader@example.com"}"""), "token-1")
        assertEquals(listOf(AdvanceEvent.Auth0StartLoading, AdvanceEvent.Auth0GetUserInfoError), events)
        signIn("not-a-token", "token-1")
        assertEquals(AdvanceEvent.Auth0GetUserInfoError, events.last())
        assertFalse(koin.get<UserService>().isLoggedIn())
    }
}
