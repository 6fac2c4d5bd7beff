package com.bravevan.articles

import androidx.lifecycle.ViewModel
import com.bravevan.data.restructure.repository.CategoriesRepository

/** Activity-wide state shared by the story lists: the section url their rows get (none set yet). */
class IndexViewModel(private val categoriesRepository: CategoriesRepository) : ViewModel() {
    private val sectionUrl = ""

    /**
     * Never changes after construction; every caller gets the same value.
     */
    fun getSectionUrl(): String = sectionUrl
}
