// Stand-in for the Firebase Realtime Database SDK (not served by the registry): only the members this app calls.
package com.google.firebase.database

/** A path in the in-memory tree of [FirebaseDatabase]. */
class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: List<String>,
) {

    /** The reference below this one; a path like "a/b" goes down one level per part. */
    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, path + pathString.split('/').filter { it.isNotEmpty() })

    /**
     * Replaces the node at this path with [value]: a map becomes a node whose entries are its
     * children, and null (or an empty map) removes the node. Parents are made as needed.
     */
    fun setValue(value: Any?) {
        synchronized(database) {
            database.tree = put(database.tree, path, value)
        }
    }

    /** Hands the listener a snapshot of the node at this path as it is now. */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        // Calls back at once on this thread; the real SDK calls back later on the main thread.
        var node = database.tree
        for (key in path) node = (node as? Map<*, *>)?.get(key)
        listener.onDataChange(DataSnapshot(node))
    }

    private fun put(node: Any?, keys: List<String>, value: Any?): Any? {
        if (keys.isEmpty()) return toNode(value)
        val children = (node as? Map<*, *>)?.entries?.associateTo(mutableMapOf()) { (k, v) -> k.toString() to v }
            ?: mutableMapOf<String, Any?>()
        val child = put(children[keys[0]], keys.drop(1), value)
        if (child == null) children.remove(keys[0]) else children[keys[0]] = child
        return children.takeIf { it.isNotEmpty() }?.toMap()
    }

    private fun toNode(value: Any?): Any? {
        if (value !is Map<*, *>) return value
        val children = value.entries.mapNotNull { (k, v) -> toNode(v)?.let { k.toString() to it } }.toMap()
        return children.takeIf { it.isNotEmpty() }
    }
}
