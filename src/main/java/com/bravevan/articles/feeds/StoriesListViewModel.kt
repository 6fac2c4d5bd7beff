package com.bravevan.articles.feeds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.articles.topstories.sorter.StoriesSorter
import com.bravevan.data.restructure.ui.stories.StoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A list of stories loaded from the news service, laid out by [sorter]; reloads on refresh or retry. */
abstract class StoriesListViewModel(private val sorter: StoriesSorter) : ViewModel() {
    /**
     * Holds the last sorted list. A failed load leaves the previous list in place.
     */
    private val _storiesLiveData = MutableLiveData<List<StoryItem>>()
    val storiesLiveData: LiveData<List<StoryItem>> = _storiesLiveData
    private val _errorLiveData = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> = _errorLiveData
    /**
     * Starts false so observers see "not loading" until the first refresh sets it.
     */
    private val _loadingLiveData = MutableLiveData(false)
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    protected abstract suspend fun loadStories(): List<StoryItem>

    init {
        // Every instance starts loading when it is built. Later loads come only from pull to
        // refresh or retry.
        refresh()
    }

    /**
     * Each call starts its own load. A load already running is not cancelled.
     */
    fun refresh() {
        _loadingLiveData.value = true
        // Dispatched, not run in place, so a subclass is fully built before it loads.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Sorting is inside the try, so a sorter failure is reported like a load failure.
                _storiesLiveData.value = sorter.sort(loadStories())
            } catch (e: Exception) {
                _errorLiveData.value = e
            } finally {
                // Runs on success and on failure, so the spinner and swipe indicator always stop.
                _loadingLiveData.value = false
            }
        }
    }
}
