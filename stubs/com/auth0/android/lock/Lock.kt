// Stand-in for Auth0 Lock (com.auth0.android:lock; the registry serves only 1.12.1 and 2.4.0, on the old support library and without build(Context)): only the members this app calls. There is no Auth0 service here, so sign-in cannot complete: starting Lock opens the tenant's login page and tells the callback sign-in failed.
package com.auth0.android.lock

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.auth0.android.Auth0
import com.auth0.android.lock.utils.LockException

interface LockCallback {
    fun onError(error: LockException)
}

class Lock private constructor(private val auth0: Auth0, private val callback: LockCallback) {

    fun newIntent(context: Context): Intent {
        Handler(Looper.getMainLooper()).post {
            callback.onError(LockException("Sign-in needs the Auth0 service at ${auth0.getDomainUrl()}, which is not available"))
        }
        return Intent(Intent.ACTION_VIEW, Uri.parse(auth0.authorizeUrl))
    }

    class Builder(private val auth0: Auth0, private val callback: LockCallback) {
        fun withScheme(scheme: String) = this
        fun withScope(scope: String) = this
        fun closable(closable: Boolean) = this
        fun useLabeledSubmitButton(labeled: Boolean) = this
        fun loginAfterSignUp(login: Boolean) = this
        fun withAuthenticationParameters(params: Map<String, Any>) = this
        fun setDefaultDatabaseConnection(name: String) = this
        fun build(context: Context) = Lock(auth0, callback)
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth0: Auth0, callback: LockCallback) = Builder(auth0, callback)
    }
}
