package app.navigation.handlers

import com.bravevan.data.restructure.repository.CategoriesRepository
import com.bravevan.data.restructure.ui.categories.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The app's pages (the news service's categories), loaded once and refreshed on demand. */
class PageRepository(private val categoriesRepository: CategoriesRepository, private val scope: CoroutineScope) {
    /**
     * Null until the first load finishes. The targeting treats that as no sections.
     */
    var pages: List<Category>? = null
        private set

    fun refresh() {
        scope.launch {
            // On failure, the previous pages are kept, or an empty list if none has loaded yet.
            pages = runCatching { categoriesRepository.getCategories() }.getOrDefault(pages ?: emptyList())
        }
    }

    /** Key-values an ad request is targeted with: the loaded sections. */
    fun adTargeting(): Map<String, String> = mapOf("sections" to (pages ?: emptyList()).joinToString(",") { it.id })
}
