package com.bravevan.data.restructure.network.exceptions

/** A failed request, as the screens tell it to the reader. */
sealed class NetworkException(message: String?, cause: Throwable?) : Exception(message, cause) {

    /**
     * The cause defaults to null, so the app can raise this without an underlying throwable.
     */
    class NoConnectivityException(cause: Throwable? = null) :
        NetworkException("No connectivity", cause)

    /** errorResponse holds the server's own messages. */
    class ServerException(val errorResponse: List<ServerError>, cause: Throwable? = null) :
        NetworkException(errorResponse.joinToString { it.message }, cause)

    /**
     * The message is the cause's message: null when there is no cause or the cause has none.
     */
    class GeneralException(cause: Throwable? = null) : NetworkException(cause?.message, cause)
}

/**
 * The field must be named message to match the error body the mapper parses.
 */
data class ServerError(val message: String)
