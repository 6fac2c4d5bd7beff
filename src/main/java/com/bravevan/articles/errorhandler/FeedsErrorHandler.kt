/*
 * Turns a failure into a message on the feeds screen's error view. The throwable first goes
 * through the shared error mapper, and the mapped type picks the text. showError then writes that
 * text and wires the retry button to the caller's action.
 */
package com.bravevan.articles.errorhandler

import android.view.View
import com.bravevan.articles.R
import com.bravevan.articles.databinding.FragmentFeedsBinding
import com.bravevan.network.exceptions.NoConnectivityException
import com.bravevan.network.exceptions.ServerException
import com.bravevan.network.mapper.GeneralErrorMapper

class FeedsErrorHandler(
    private val binding: FragmentFeedsBinding,
    private val errorMapper: GeneralErrorMapper
) {
    fun handle(throwable: Throwable, retry: () -> Unit) {
        when (val error = errorMapper.map(throwable)) {
            is NoConnectivityException -> showError(binding.root.context.getString(R.string.message_no_internet_connection), retry)
            is ServerException -> showError(error.errorResponse.map { it.message }.joinToString { it }, retry)
            else -> showError(binding.root.context.getString(R.string.message_something_went_wrong), retry)
        }
    }

    private fun showError(message: String, retry: (() -> Unit)? = null) {
        binding.errorView.title = message
        binding.errorView.setOnRetryClicked {
            binding.errorView.visibility = View.GONE
            retry?.invoke()
        }
    }
}
