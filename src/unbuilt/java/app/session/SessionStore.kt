/*
 * Hands its API and storages to the base store and also keeps them as its own properties, with
 * both storages public.
 */
package app.session

import api.SessionApi
import base.BaseSessionStore
import storage.SessionStorage
import storage.Storage

class SessionStore(
    private val api: SessionApi,
    val sessionStorage: SessionStorage,
    val storage: Storage
) : BaseSessionStore(
    api = api,
    sessionStorage = sessionStorage,
    storage = storage
) {
    /**
     * Public and mutable, starting at zero.
     */
    var counter = 0

}
