/*
 * Turns any throwable into display text in two steps: it first maps the throwable to a
 * NetworkException, then picks the text by that exception's subtype.
 */
package com.bravevan.network.handler

import android.content.Context

import com.bravevan.network.R
import com.bravevan.network.exceptions.NetworkException
import com.bravevan.network.exceptions.NoConnectivityException
import com.bravevan.network.exceptions.ServerException
import com.bravevan.network.mapper.GeneralErrorMapper

/**
 * The error handler class that maps the throwables into legible messages, which can be used with the UI.
 */
open class GeneralErrorHandler(
    private val context: Context,
    private val errorMapper: GeneralErrorMapper
) {

    open fun getMessage(throwable: Throwable): String {
        return when (val networkError: NetworkException = errorMapper.map(throwable)) {
            is NoConnectivityException ->
                context.getString(R.string.message_no_internet_connection)
            is ServerException -> {
                // Joins every message in the server error response with the default ", "
                // separator, so the messages "A" and "B" become "A, B". An empty response gives an
                // empty string.
                networkError.errorResponse.map { it.message }.joinToString { it.toString() }
            }
            else -> context.getString(R.string.message_something_went_wrong)
        }
    }
}
