/*
 * Passes its API and both storages unchanged to the base store, and adds no members of its own.
 */
package app.session

import api.SessionApi
import base.BaseSessionStore
import storage.SessionStorage
import storage.Storage

class DefaultSessionStore(
    api: SessionApi,
    sessionStorage: SessionStorage,
    storage: Storage
) : BaseSessionStore(
    api = api,
    sessionStorage = sessionStorage,
    storage = storage
) {
}
