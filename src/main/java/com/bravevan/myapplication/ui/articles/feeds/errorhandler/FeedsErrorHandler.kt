/*
 * Maps a loading failure to a message and switches the feed screen to its error view. handle picks
 * the text by exception type, then showError hides the refreshable list and progress bar and sets
 * up the retry button.
 */
package com.bravevan.myapplication.ui.articles.feeds.errorhandler

import android.view.View
import com.bravevan.data.restructure.network.exceptions.NetworkException
import com.bravevan.data.restructure.network.mapper.GeneralErrorMapper
import com.bravevan.myapplication.R
import com.bravevan.myapplication.databinding.FragmentFeedsBinding

class FeedsErrorHandler(
    private val binding: FragmentFeedsBinding,
    private val errorMapper: GeneralErrorMapper
) {

    fun handle(throwable: Throwable, retry: () -> Unit) {
        val errorMessage = when (val exception = errorMapper.map(throwable)) {
            is NetworkException.NoConnectivityException -> {
                binding.root.context.getString(R.string.message_no_internet_connection)
            }
            is NetworkException.ServerException -> {
                // Server messages are joined with joinToString's default ", " separator, so
                // messages A and B show as "A, B". An empty response gives an empty title.
                exception.errorResponse.map { it.message }.joinToString { it }
            }
            else -> {
                binding.root.context.getString(R.string.message_something_went_wrong)
            }
        }
        showError(errorMessage,retry)
    }

    private fun showError(
        errorMessage: String,
        retry: (() -> Unit)? = null
    ) {
        binding.swipeRefreshLayout.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.setTitle(errorMessage)
        // A tap hides the error view first and then calls the retry that handle received.
        binding.errorView.setOnRetryClicked {
            binding.errorView.visibility = View.GONE
            retry?.invoke()
        }
    }
}
