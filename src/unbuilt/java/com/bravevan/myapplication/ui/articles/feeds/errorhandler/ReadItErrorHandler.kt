package com.bravevan.myapplication.ui.articles.feeds.errorhandler

import android.view.View
import com.bravevan.data.restructure.network.exceptions.NetworkException
import com.bravevan.data.restructure.network.mapper.GeneralErrorMapper
import com.bravevan.myapplication.R
import com.bravevan.myapplication.databinding.FragmentReadItLaterBinding

/**
 * Handle has no retry, so the error view's retry button only hides the view.
 */
class ReadItErrorHandler(
    private val binding: FragmentReadItLaterBinding,
    private val errorMapper: GeneralErrorMapper
) {

    fun handle(throwable: Throwable) {
        val errorMessage = when (val exception = errorMapper.map(throwable)) {
            is NetworkException.NoConnectivityException -> {
                binding.root.context.getString(R.string.message_no_internet_connection)
            }
            is NetworkException.ServerException -> {
                // Server messages are joined with ", "; an empty errorResponse yields an empty
                // title.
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
        // The list, empty state and spinner are all hidden so the error view is the only content
        // shown.
        binding.bookmarkList.visibility = View.GONE
        binding.emptyList.visibility = View.GONE
        binding.progressBar.visibility = View.GONE

        binding.errorView.visibility = View.VISIBLE
        binding.errorView.setTitle(errorMessage)
        binding.errorView.setOnRetryClicked {
            binding.errorView.visibility = View.GONE
            // Retry is always null from handle, so this does nothing beyond hiding the view.
            retry?.invoke()
        }
    }
}
