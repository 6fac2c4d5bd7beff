/*
 * Shows load failures on the read-it-later screen. The throwable is mapped and turned into a
 * message by exception type. The message appears in the error view after the bookmark list, the
 * empty-list view and the progress bar are hidden.
 */
package com.bravevan.myapplication.ui.articles.feeds.errorhandler

import android.view.View
import com.bravevan.data.restructure.network.exceptions.NetworkException
import com.bravevan.data.restructure.network.mapper.GeneralErrorMapper
import com.bravevan.myapplication.R
import com.bravevan.myapplication.databinding.FragmentReadItLaterBinding

/**
 * The error view's retry button hides the view and runs [handle]'s retry, if one is given.
 */
class ReadItErrorHandler(
    private val binding: FragmentReadItLaterBinding,
    private val errorMapper: GeneralErrorMapper
) {

    /**
     * Callers may leave out retry. No-connectivity errors and unmatched errors use string
     * resources, while server errors use the response's own messages.
     */
    fun handle(throwable: Throwable, retry: (() -> Unit)? = null) {
        val errorMessage = when (val exception = errorMapper.map(throwable)) {
            is NetworkException.NoConnectivityException -> {
                binding.root.context.getString(R.string.message_no_internet_connection)
            }
            is NetworkException.ServerException -> {
                // With messages "Timeout" and "Retry later", the title becomes "Timeout, Retry
                // later", because joinToString separates items with ", ".
                exception.errorResponse.map { it.message }.joinToString { it }
            }
            else -> {
                binding.root.context.getString(R.string.message_something_went_wrong)
            }
        }
        showError(errorMessage, retry)
    }

    private fun showError(
        errorMessage: String,
        retry: (() -> Unit)? = null
    ) {
        // The empty-list view is hidden as well, so it cannot appear beside the error view.
        binding.bookmarkList.visibility = View.GONE
        binding.emptyList.visibility = View.GONE
        binding.progressBar.visibility = View.GONE

        binding.errorView.visibility = View.VISIBLE
        binding.errorView.setTitle(errorMessage)
        binding.errorView.setOnRetryClicked {
            binding.errorView.visibility = View.GONE
            retry?.invoke()
        }
    }
}
