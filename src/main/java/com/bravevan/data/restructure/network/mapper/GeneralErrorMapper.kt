package com.bravevan.data.restructure.network.mapper

import com.bravevan.data.restructure.network.exceptions.NetworkException
import com.bravevan.data.restructure.network.exceptions.ServerError
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import java.io.IOException
import retrofit2.HttpException

/**
 * I/O failures mean no connection; an HTTP error carries the server's messages from its error
 * body ({"errors":[{"message":…}]}), or the status line when the body has none.
 */
class GeneralErrorMapper(moshi: Moshi) {

    private val errorBody = moshi.adapter(ErrorBody::class.java)

    /**
     * Order matters. JsonEncodingException is an IOException, so it is tested first; otherwise
     * malformed JSON would read as no connectivity. A NetworkException passes through, so mapping
     * twice changes nothing.
     */
    fun map(throwable: Throwable): NetworkException = when (throwable) {
        is NetworkException -> throwable
        is JsonEncodingException -> NetworkException.GeneralException(throwable)
        is IOException -> NetworkException.NoConnectivityException(throwable)
        is HttpException -> NetworkException.ServerException(messages(throwable), throwable)
        else -> NetworkException.GeneralException(throwable)
    }

    private fun messages(e: HttpException): List<ServerError> {
        // Any failure reading or parsing the body gives null and falls back to the status line.
        // string() consumes the body, so it can be read only once.
        val body = runCatching { e.response()?.errorBody()?.string()?.let(errorBody::fromJson) }.getOrNull()
        // An empty errors list also falls back, so a ServerException from here always holds at
        // least one message.
        return body?.errors?.takeIf { it.isNotEmpty() } ?: listOf(ServerError(e.message ?: "HTTP ${e.code()}"))
    }

    private data class ErrorBody(val errors: List<ServerError>? = null)
}
