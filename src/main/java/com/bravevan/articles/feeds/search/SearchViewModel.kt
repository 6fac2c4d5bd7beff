/*
 * Runs a search query through the repository and posts its outcome. Progress is set at once, then
 * the results are laid out as secondary rows or the error is posted, and progress is cleared
 * either way.
 */
package com.bravevan.articles.feeds.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.articles.topstories.sorter.news.NewsPhoneSorter
import com.bravevan.auth.updated.bus.NotificationsBus
import com.bravevan.data.restructure.repository.SearchRepository
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.myapplication.utils.SingleLiveEvent
import kotlinx.coroutines.launch

/** Published-story search: a submitted query's results, or its error. */
class SearchViewModel(
    private val repository: SearchRepository,
    private val notificationBus: NotificationsBus
) : ViewModel() {
    /**
     * Has no value until the first search.
     */
    private val _progressLiveData = MutableLiveData<Boolean>()
    val progressLiveData: LiveData<Boolean> = _progressLiveData
    private val _successLiveData = MutableLiveData<List<StoryItem>>()
    val successLiveData: LiveData<List<StoryItem>> = _successLiveData
    private val _errorLiveData = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> = _errorLiveData
    /** A story id or a web page url to open from this screen; no search result posts one. */
    val openNativeStory = SingleLiveEvent<String>()
    val openWebViewStory = SingleLiveEvent<String>()

    fun onSearch(query: String) {
        _progressLiveData.value = true
        // viewModelScope runs on the main thread and ends when the view model is cleared; a later
        // query does not cancel an earlier one, so each posts when it finishes.
        viewModelScope.launch {
            try {
                _successLiveData.value = NewsPhoneSorter().sort(repository.search(query))
            } catch (e: Exception) {
                _errorLiveData.value = e
            } finally {
                _progressLiveData.value = false
            }
        }
    }
}
