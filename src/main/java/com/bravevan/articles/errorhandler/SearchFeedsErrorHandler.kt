/*
 * Shows a search failure on the search screen's error view after passing it through the shared
 * error mapper, choosing a no-connection string, the server's joined messages or a generic string.
 */
package com.bravevan.articles.errorhandler

import android.view.View
import com.bravevan.articles.R
import com.bravevan.articles.databinding.FragmentSearchBinding
import com.bravevan.network.exceptions.NoConnectivityException
import com.bravevan.network.exceptions.ServerException
import com.bravevan.network.mapper.GeneralErrorMapper

class SearchFeedsErrorHandler(
    private val binding: FragmentSearchBinding,
    private val errorMapper: GeneralErrorMapper
) {
    /**
     * No retry action is passed on, so showError keeps its null default and a retry click only
     * hides the error view.
     */
    fun handle(throwable: Throwable) {
        when (val error = errorMapper.map(throwable)) {
            is NoConnectivityException -> showError(binding.root.context.getString(R.string.message_no_internet_connection))
            is ServerException -> showError(error.errorResponse.map { it.message }.joinToString { it })
            else -> showError(binding.root.context.getString(R.string.message_something_went_wrong))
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
