// Stand-in for Firebase Cloud Messaging (not served by the registry): there is no push service
// here, so asking for the device's push token fails.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.io.IOException

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() = Task(null, IOException("No push service on this device"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
