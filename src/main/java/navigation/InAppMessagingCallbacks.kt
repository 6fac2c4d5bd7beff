package navigation

import androidx.fragment.app.Fragment
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks

/**
 * The callbacks of the in-app message this screen shows, as the messaging display handed them to the
 * activity (setInAppMessageCallback); null when it handed none.
 */
val Fragment.inAppMessagingCallbacks: FirebaseInAppMessagingDisplayCallbacks?
    get() = runCatching { (requireActivity() as NavActivity).inAppMessageCallback }.getOrNull()
