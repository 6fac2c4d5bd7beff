// Stand-in for Auth0 Lock's error type (com.auth0.android:lock, see ../Lock.kt).
package com.auth0.android.lock.utils

class LockException(message: String) : Exception(message)
