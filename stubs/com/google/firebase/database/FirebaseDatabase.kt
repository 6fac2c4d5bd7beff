// Stand-in for the Firebase Realtime Database SDK (not served by the registry): only the members this app calls.
package com.google.firebase.database

/**
 * The database as an in-memory tree, kept for the life of the process. A node is a plain value or
 * a map from child key to node; there are no empty nodes.
 */
class FirebaseDatabase private constructor() {

    /** The whole tree; replaced, never changed in place, so a value read from it stays as read. */
    @Volatile
    internal var tree: Any? = null

    /** The reference to the root of the tree. */
    val reference: DatabaseReference
        get() = DatabaseReference(this, emptyList())

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}
