package com.bravevan.data.restructure.network

/** What a loading flow emits: data, loading state, failure, and list/queue signals. */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    /**
     * Only Success and Error carry a value. The rest are shared objects typed Nothing, so each
     * fits any Resource<T>.
     */
    object HideLoading : Resource<Nothing>()
    object ShowLoading : Resource<Nothing>()
    data class Error(val throwable: Throwable) : Resource<Nothing>()
    object LoadMore : Resource<Nothing>()
    object Dequeued : Resource<Nothing>()
    object NewContent : Resource<Nothing>()
    object Enqueued : Resource<Nothing>()
}
