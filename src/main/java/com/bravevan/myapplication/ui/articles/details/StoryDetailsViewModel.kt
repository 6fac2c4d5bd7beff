package com.bravevan.myapplication.ui.articles.details

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.auth.updated.bus.AdvanceEvent
import com.bravevan.auth.updated.bus.NotificationsBus
import com.bravevan.core.user.UserService
import com.bravevan.data.restructure.network.Resource
import com.bravevan.data.restructure.repository.ReadLaterRepository
import com.bravevan.data.restructure.repository.StoriesRepository
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.myapplication.utils.SingleLiveEvent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * One story of the details pager: loaded when its page is created, saved to or removed from the
 * reader's reading list, and behind the paywall for a reader without a subscription.
 */
class StoryDetailsViewModel(
    private val storyId: String,
    private val storiesRepository: StoriesRepository,
    private val readLaterRepository: ReadLaterRepository,
    private val userService: UserService,
    private val notificationsBus: NotificationsBus
) : ViewModel(), DefaultLifecycleObserver {
    private val _successLiveData = MutableLiveData<StoryItem>()
    val successLiveData: LiveData<StoryItem> = _successLiveData
    private val _errorLiveData = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> = _errorLiveData
    private val _loadingLiveData = MutableLiveData<Unit>()
    val loadingLiveData: LiveData<Unit> = _loadingLiveData
    private val _toggleButton = MutableLiveData<Boolean>()
    val toggleButton: LiveData<Boolean> = _toggleButton
    private val _trackPaywallStory = MutableLiveData<StoryItem?>()
    val trackPaywallStory: LiveData<StoryItem?> = _trackPaywallStory

    /** The login prompt, for a signed-out reader's bookmark. */
    private val _showLogin = SingleLiveEvent<Unit>()
    val showLogin: LiveData<Unit> = _showLogin

    /**
     * Headline and URL on two lines, with missing parts as empty text. Example: headline "A" and
     * no URL give "A\n". Before a load, the result is "".
     */
    val shareContent: String
        get() = successLiveData.value?.let { "${it.headline.orEmpty()}\n${it.url.orEmpty()}" }.orEmpty()

    /** Only the page on screen is resumed; the pager keeps its neighbours started. */
    private var shown = false

    /**
     * Loads the story when this observer receives ON_CREATE, including the catch-up event when it
     * is added to an owner that has already been created.
     */
    override fun onCreate(owner: LifecycleOwner) = onCreate()

    override fun onResume(owner: LifecycleOwner) {
        shown = true
        openPaywall()
    }

    override fun onPause(owner: LifecycleOwner) {
        shown = false
    }

    /** The paywall opens for the story on screen, not for a neighbour the pager made ready. */
    private fun openPaywall() {
        // Runs on every resume while a paywall story is set, so returning to the page broadcasts
        // OpenPayWall again.
        if (shown && _trackPaywallStory.value != null) notificationsBus.broadcast(AdvanceEvent.OpenPayWall)
    }

    fun onCreate() {
        // Only the first load shows the loading state; refreshArticle skips it.
        _loadingLiveData.value = Unit
        load()
    }

    /** Pull to refresh: the list stays while the story reloads. */
    fun refreshArticle() = load()

    private fun load() {
        viewModelScope.launch {
            try {
                val story = storiesRepository.getStory(storyId)
                // The saved check runs after the story is fetched. A failure in either step goes
                // to errorLiveData.
                _successLiveData.value = story.copy(isSaved = isSaved())
                // A null isPremium does not count as premium, but isPremiumTags alone is enough.
                if ((story.isPremium == true || story.isPremiumTags) && !userService.hasSubscription()) {
                    _trackPaywallStory.value = story
                    openPaywall()
                }
            } catch (e: Exception) {
                _errorLiveData.value = e
            }
        }
    }

    /** Whether the signed-in reader's list holds this story; a signed-out reader has none. */
    private suspend fun isSaved(): Boolean = userService.isLoggedIn() &&
        readLaterRepository.checkReadItLater().filterIsInstance<Resource.Success<List<StoryItem>>>()
            .firstOrNull()?.data.orEmpty().any { it.id == storyId }

    /** A signed-out reader is asked to sign in instead, and the button stays. */
    fun toggleBookmark() {
        if (!userService.isLoggedIn()) {
            _showLogin.value = Unit
            return
        }
        // Prefers the last toggle result over the loaded flag. With neither available, because no
        // story has loaded yet, nothing happens.
        val saved = _toggleButton.value ?: successLiveData.value?.isSaved ?: return
        viewModelScope.launch {
            try {
                if (saved) readLaterRepository.removeStory(storyId) else readLaterRepository.saveStory(storyId)
                // Flipped only after the repository call succeeds. A failure is logged and the
                // button state stays unchanged.
                _toggleButton.value = !saved
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }
}
