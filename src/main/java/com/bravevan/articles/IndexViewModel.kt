package com.bravevan.articles

import androidx.lifecycle.ViewModel
import com.bravevan.data.restructure.repository.CategoriesRepository

/** Activity-wide state of the story index: the section the reader is in, for ads and sharing. */
class IndexViewModel(private val categoriesRepository: CategoriesRepository) : ViewModel() {
    private var sectionUrl = ""

    fun setSectionUrl(url: String) {
        sectionUrl = url
    }

    fun getSectionUrl(): String = sectionUrl
}
