// Stand-in for Auth0 Lock (com.auth0.android:lock; the registry serves only 1.12.1 and 2.4.0, on the old support library and without build(Context)): only the members this app calls. There is no Auth0 service here, so Lock checks no password: starting it shows its own plain form (e-mail, password, Log in) over the caller, Log in hands the callback credentials made from what was typed (the e-mail is the user, in an unsigned id token), an empty field is refused with Lock's error, and closing the form is Lock's cancel.
package com.auth0.android.lock

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.util.Base64
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.auth0.android.Auth0
import com.auth0.android.lock.utils.LockException
import com.auth0.android.result.Credentials
import org.json.JSONObject
import java.util.Date
import java.util.UUID

interface LockCallback {
    fun onError(error: LockException)
}

/** Lock's callback for a finished sign-in: the credentials, or the reader's cancel. */
abstract class AuthenticationCallback : LockCallback {
    abstract fun onAuthentication(credentials: Credentials)
    abstract fun onCanceled()
}

class Lock private constructor(
    private val auth0: Auth0,
    private val callback: LockCallback,
    private val scope: String?,
    private val closable: Boolean
) {

    /** Shows the form over [context]; the intent only brings the caller's own screen back to the front. */
    fun newIntent(context: Context): Intent {
        val form = Dialog(context)
        val email = field(context, "E-mail", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        val password = field(context, "Password", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        val logIn = Button(context).apply { text = "Log in" }
        logIn.setOnClickListener {
            val user = email.text.toString().trim()
            if (user.isEmpty() || password.text.isEmpty()) {
                callback.onError(LockException("Enter your e-mail and password"))
            } else {
                form.setOnCancelListener(null)
                form.dismiss()
                (callback as? AuthenticationCallback)?.onAuthentication(credentials(user))
            }
        }
        val fields = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            listOf(email, password, logIn).forEach(::addView)
            if (closable) addView(Button(context).apply { text = "Close"; setOnClickListener { form.cancel() } })
        }
        form.setContentView(fields)
        form.setOnCancelListener { (callback as? AuthenticationCallback)?.onCanceled() }
        form.show()
        form.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Intent(context, context.javaClass).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    }

    private fun field(context: Context, label: String, type: Int) = EditText(context).apply {
        hint = label
        contentDescription = label
        inputType = type
    }

    /** An unsigned id token naming the e-mail as the user, and a fresh access token for a day. */
    private fun credentials(email: String): Credentials {
        fun encode(json: JSONObject) =
            Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val claims = JSONObject().put("sub", email).put("email", email).put("name", email).put("iss", auth0.getDomainUrl())
        val idToken = encode(JSONObject().put("alg", "none").put("typ", "JWT")) + "." + encode(claims) + "."
        // Expiry is fixed at a day, 86,400,000 ms; real Lock takes it from Auth0's response.
        return Credentials(idToken, UUID.randomUUID().toString(), "Bearer", null, Date(System.currentTimeMillis() + 86_400_000L), scope)
    }

    class Builder(private val auth0: Auth0, private val callback: LockCallback) {
        private var scope: String? = null
        private var closable = false
        /**
         * Ignored here; real Lock applies the scheme, labeled button, login after sign-up, extra
         * parameters and default connection.
         */
        fun withScheme(scheme: String) = this
        fun withScope(scope: String) = apply { this.scope = scope }
        fun closable(closable: Boolean) = apply { this.closable = closable }
        fun useLabeledSubmitButton(labeled: Boolean) = this
        fun loginAfterSignUp(login: Boolean) = this
        fun withAuthenticationParameters(params: Map<String, Any>) = this
        fun setDefaultDatabaseConnection(name: String) = this
        fun build(context: Context) = Lock(auth0, callback, scope, closable)
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth0: Auth0, callback: LockCallback) = Builder(auth0, callback)
    }
}
