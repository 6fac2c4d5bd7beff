// Stand-in for Google Play services' Task (not served by the registry): only the members this app calls.
package com.google.android.gms.tasks

/** The outcome of an asynchronous call: done with a result, or failed with an exception. */
class Task<T>(private val result: T?, val exception: Exception?) {
    val isSuccessful: Boolean
        get() = exception == null

    /** Calls [listener] at once, since a stand-in task is always complete. */
    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
