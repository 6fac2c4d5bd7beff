/*
 * Loads one story for the details screen and reports through three LiveData pairs: loading, the
 * story, or the error. onCreate sets loading to true, then fetches the story in a coroutine on the
 * main dispatcher. The story or the exception is posted, and loading is set back to false in every
 * case.
 */
package com.bravevan.articles.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.articles.utils.cache.AdCache
import com.bravevan.auth.updated.bus.NotificationsBus
import com.bravevan.core.user.UserService
import com.bravevan.data.restructure.ads.pubmitc.PubMaticAd2
import com.bravevan.data.restructure.prefs.Prefs
import com.bravevan.data.restructure.repository.ConfigurationRepository
import com.bravevan.data.restructure.repository.StoriesRepository
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.myapplication.piano.PianoManger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** One story, loaded from the news service by id. */
class StoryDetailsViewModel(
    private val userService: UserService,
    private val storiesRepository: StoriesRepository,
    private val configurationRepository: ConfigurationRepository,
    private val storyId: String,
    private val pianoManger: PianoManger,
    private val notificationsBus: NotificationsBus,
    private val adCache: AdCache,
    private val ad: PubMaticAd2,
    private val prefs: Prefs
) : ViewModel() {
    /**
     * Private mutable values with read-only public views, so only this view model posts to them.
     */
    private val _successLiveData = MutableLiveData<StoryItem>()
    val successLiveData: LiveData<StoryItem> = _successLiveData
    private val _errorLiveData = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> = _errorLiveData
    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    /**
     * Loading is set to true at once, before the coroutine starts, so observers see it
     * immediately.
     */
    fun onCreate() {
        _loadingLiveData.value = true
        // The main dispatcher puts these .value writes on the main thread, as LiveData's setValue
        // requires.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                _successLiveData.value = storiesRepository.getStory(storyId)
            } catch (e: Exception) {
                _errorLiveData.value = e
            } finally {
                _loadingLiveData.value = false
            }
        }
    }
}
