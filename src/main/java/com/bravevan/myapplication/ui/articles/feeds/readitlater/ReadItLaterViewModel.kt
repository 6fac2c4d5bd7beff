/*
 * Loads read-it-later stories through ReadLaterRepository and turns the repository's Resource
 * stream into three LiveData streams: loading state, story list and errors. The view calls
 * checkReaditLater and observes the public read-only properties. Collection runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.bravevan.myapplication.ui.articles.feeds.readitlater

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.data.restructure.network.Resource
import com.bravevan.data.restructure.repository.ReadLaterRepository
import com.bravevan.data.restructure.ui.stories.StoryItem
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ReadItLaterViewModel(private val readLaterRepository: ReadLaterRepository) : ViewModel() {
    /**
     * Each mutable backing field is private, so only this class can publish values. Observers
     * receive LiveData views that they cannot write to.
     */
    private val _progressLiveData = MutableLiveData<Boolean>()
    val progressLiveData: LiveData<Boolean> get() = _progressLiveData

    private val _successLiveData = MutableLiveData<List<StoryItem>>()
    val successLiveData: LiveData<List<StoryItem>> get() = _successLiveData

    private val _errorLiveData = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> get() = _errorLiveData

    private fun getBookmarkedList() {
        viewModelScope.launch {
            // postValue is used, so emissions may come from any thread. If several values are
            // posted before the main thread runs, observers see only the latest one.
            readLaterRepository.checkReadItLater().collect {
                // Only Success, ShowLoading, HideLoading and Error change state. LoadMore,
                // Dequeued, NewContent and Enqueued are received and ignored.
                when (it) {
                    is Resource.Success -> {
                        _successLiveData.postValue(it.data)
                    }
                    is Resource.HideLoading -> {
                        _progressLiveData.postValue(false)
                    }
                    is Resource.ShowLoading -> {
                        _progressLiveData.postValue(true)
                    }
                    is Resource.Error -> {
                        _errorLiveData.postValue(it.throwable)
                    }
                    is Resource.LoadMore -> {
                    }
                    is Resource.Dequeued -> {
                    }
                    is Resource.NewContent -> {

                    }
                    is Resource.Enqueued -> {

                    }
                }
            }
        }
    }


    /**
     * Each call launches a further collection. Earlier collections keep running until
     * viewModelScope is cancelled.
     */
    fun checkReaditLater() {
        getBookmarkedList()
    }

}
