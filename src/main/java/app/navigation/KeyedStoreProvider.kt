/*
 * Declares a lookup that returns a ViewModelStore for a string key.
 */
package app.navigation

import androidx.lifecycle.ViewModelStore

interface KeyedStoreProvider {
    fun getStoreFor(key: String): ViewModelStore
}
