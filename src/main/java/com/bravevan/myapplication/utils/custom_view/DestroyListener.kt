package com.bravevan.myapplication.utils.custom_view

/** Told when a story's views go; nothing in this app holds anything that needs releasing then. */
class DestroyListener {
    /**
     * Does nothing, so it may be called any number of times.
     */
    fun call() = Unit
}
