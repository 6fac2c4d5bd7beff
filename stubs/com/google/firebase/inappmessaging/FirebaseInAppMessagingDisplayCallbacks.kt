// Stand-in for Firebase In-App Messaging (not served by the registry): only the members this app calls.
package com.google.firebase.inappmessaging

/** What a shown in-app message reports back to the messaging service. */
interface FirebaseInAppMessagingDisplayCallbacks {
    fun impressionDetected()
}
