/*
 * Connects a category manager to the navigation screen. It collects the manager's event flow for
 * as long as the ViewModel lives and republishes each loaded category list through LiveData. It
 * turns a tapped navigation item into one of several screen-opening events. The manager holds the
 * selection: whenCategoryClicked stores the chosen id first and then reads back the ids or the URL
 * for the event payload. Most other methods forward straight to the manager.
 */
package com.bravevan.myapplication.ui.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bravevan.data.restructure.ui.nav.NavItem
import com.bravevan.myapplication.mangers.category.CategoryEvent
import com.bravevan.myapplication.mangers.category.CategoryManger
import com.bravevan.myapplication.utils.SingleLiveEvent
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class NavViewModel(private val categoryManger: CategoryManger) : ViewModel() {

    /**
     * Written only by the flow collector, using postValue, so the list can come from any thread
     * and observers receive it on the main thread.
     */
    private val _categoriesLiveData = MutableLiveData<List<NavItem>>()
    val categoriesLiveData: MutableLiveData<List<NavItem>>
        get() = _categoriesLiveData

    val openReadItLater = SingleLiveEvent<Unit>()
    /**
     * First is the selected category id, second is its parent id, which may be null; openFeeds
     * carries the same pair.
     */
    val openTopStories = SingleLiveEvent<Pair<String, String?>>()
    val openFeeds = SingleLiveEvent<Pair<String, String?>>()
    val openWebview = SingleLiveEvent<String>()
    val openSubscribe = SingleLiveEvent<Unit>()
    val openLogin = SingleLiveEvent<Unit>()
    val updateToolbar = SingleLiveEvent<Boolean>()

    init {
        viewModelScope.launch {
            // Collection runs in viewModelScope and stops when the ViewModel is cleared; events
            // other than CategoryLoaded fall through the when and are ignored.
            categoryManger.event.collect {
                when (it) {
                    is CategoryEvent.CategoryLoaded -> _categoriesLiveData.postValue(it.list)
                }
            }
        }
        FirebaseMessaging
                .getInstance()
                .token
                .addOnCompleteListener { task ->
                    task.isSuccessful
                }

    }

    fun whenCategoryClicked(item: NavItem) {
        categoryManger.setSelectedCategory(item.id)
        // The reading-list check comes first, so such an item always opens read-it-later even if
        // canShowCategory would accept it; anything that passes neither check opens the web view
        // with the manager's category URL.
        when {
            categoryManger.isReadingList(item.id) -> {
                openReadItLater.postValue(Unit)
            }
            categoryManger.canShowCategory(item) -> {
                if (categoryManger.isTopStories(item.id)) {
                    // The payload is read back from the manager after setSelectedCategory, not
                    // taken from item.
                    openTopStories.postValue(Pair(categoryManger.getCategoryId(), categoryManger.getParentCategoryId()))
                } else {
                    openFeeds.postValue(Pair(categoryManger.getCategoryId(), categoryManger.getParentCategoryId()))
                }
            }
            else -> openWebview.postValue(categoryManger.getCategoryUrl())
        }
    }

    fun isSameSelectedCategory(id: String): Boolean {
        return categoryManger.isSameSelectedCategory(id)
    }

    fun setSelectedCategory(categoryId: String) {
        categoryManger.setSelectedCategory(categoryId)
    }

    fun getPageTitle() = categoryManger.getPageTitle()

    fun getCategories() {
        categoryManger.getCategories()
    }

    fun getSectionUrl() = categoryManger.getSectionUrl()

    fun callSubscribe() {
        openSubscribe.postValue(Unit)
    }

    fun callLogin() {
        openLogin.postValue(Unit)
    }

    fun onResume() {
        checkIfCategoriesLoaded()
    }

    private fun checkIfCategoriesLoaded() {
        // Categories are requested only while the manager reports them as not filled, so a resume
        // after they have loaded sends no new request.
        if (!categoryManger.isCategoryFilled()) {
            categoryManger.getCategories()
        }
    }

    /**
     * When no argument is given, false is posted.
     */
    fun initToolbarLayout(boolean: Boolean = false) {
        viewModelScope.launch {
            updateToolbar.postValue(boolean)
        }
    }
}
