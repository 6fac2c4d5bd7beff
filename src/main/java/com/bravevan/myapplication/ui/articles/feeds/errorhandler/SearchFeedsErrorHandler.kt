/*
 * Shows search failures. handle maps the throwable, chooses a message by exception type and passes
 * it to showError, which hides the results list and progress bar and shows the error view.
 */
package com.bravevan.myapplication.ui.articles.feeds.errorhandler

import android.view.View
import com.bravevan.data.restructure.network.exceptions.NetworkException
import com.bravevan.data.restructure.network.mapper.GeneralErrorMapper
import com.bravevan.myapplication.R
import com.bravevan.articles.databinding.FragmentSearchBinding

class SearchFeedsErrorHandler(
    private val binding: FragmentSearchBinding,
    private val errorMapper: GeneralErrorMapper
) {

    /**
     * No retry is accepted here, so showError gets its null default and the retry button only
     * hides the error view.
     */
    fun handle(throwable: Throwable) {
        val errorMessage = when (val exception = errorMapper.map(throwable)) {
            is NetworkException.NoConnectivityException -> {
                binding.root.context.getString(R.string.message_no_internet_connection)
            }
            is NetworkException.ServerException -> {
                // Server errors show all response messages joined by ", ". An empty response
                // leaves the title empty.
                exception.errorResponse.map { it.message }.joinToString { it }
            }
            else -> {
                binding.root.context.getString(R.string.message_something_went_wrong)
            }
        }
        showError(errorMessage)
    }

    private fun showError(
        errorMessage: String,
        retry: (() -> Unit)? = null
    ) {
        binding.recyclerViewSearchResults.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.setTitle(errorMessage)
        binding.errorView.setOnRetryClicked {
            binding.errorView.visibility = View.GONE
            retry?.invoke()
        }
    }
}
