// Stand-in for the Firebase Realtime Database SDK (not served by the registry): only the members this app calls.
package com.google.firebase.database

/** Receives the value read at a [DatabaseReference]. */
interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    /** Never called by the in-memory tree, which cannot fail a read. */
    fun onCancelled(error: DatabaseError)
}

/** One node as it was read: a plain value, a map of children, or null if there is none. */
class DataSnapshot internal constructor(val value: Any?)

/** Why a read failed. */
class DatabaseError internal constructor()
