/*
 * Keeps category state: it fetches categories from CategoriesRepository once, caches them, and
 * turns them into navigation items that it publishes on the event flow as CategoryLoaded. Fixed
 * categories such as top stories, latest news and the reading list are built locally and take
 * precedence when a category is selected by id. setSelectedCategory updates the single
 * selectedCategory field. The tab type, title, id, parent id and URL getters all read that field,
 * so they follow the last selection, or top stories until one is made. Loading runs on
 * Dispatchers.IO through launch, while selection and the getters read the same cached categories
 * list.
 */
package com.bravevan.myapplication.mangers.category

import com.bravevan.data.restructure.repository.CategoriesRepository
import com.bravevan.data.restructure.ui.categories.Category
import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.data.restructure.ui.nav.NavExpandable
import com.bravevan.data.restructure.ui.nav.NavItem
import com.bravevan.data.restructure.ui.nav.NavPrimary
import com.bravevan.data.restructure.ui.nav.NavSecondary
import com.bravevan.data.restructure.ui.nav.NavSeparator
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CategoryManger(private val categoriesRepository: CategoriesRepository) :
  CoroutineScope {
  /**
   * The getter builds a new Job on every access, so each launch gets its own parent Job and
   * nothing here cancels them together.
   */
  override val coroutineContext: CoroutineContext
    get() = Job() + Dispatchers.IO

  /**
   * There is no replay or buffer, so an emit made while nothing collects is dropped; collectors
   * should subscribe before calling getCategories.
   */
  val event = MutableSharedFlow<CategoryEvent>()

  /**
   * Fixed categories keyed by id; setSelectedCategory checks here before the fetched list, so a
   * fetched category sharing one of these ids is never selected.
   */
  private val topStories = mapOf(
    LATEST_NEWS_ID to getLatestNewsCategory(),
    TOP_STORIES_ID to getTopStoriesCategory(),
    NEWS_ID to getNewsCategory(),
    LIFE_ID to getLifeCategory(),
    SPORTS_ID to getSportsCategory(),
    READ_IT_LATER_ID to getReadItLaterCategory()
  )

  private var categories: List<Category> = emptyList()
  private var selectedCategory = getTopStoriesCategory()

  /**
   * Emits the cached list if there is one; otherwise fetches, stores and emits. An exception emits
   * nothing. An empty result or an exception leaves categories empty, so the next call fetches
   * again.
   */
  fun getCategories() {
    launch {
      if (categories.isNotEmpty())
        event.emit(CategoryEvent.CategoryLoaded(getCategories(categories)))
      else {
        try {
          categories = categoriesRepository.getCategories()
          event.emit(CategoryEvent.CategoryLoaded(getCategories(categories)))
        } catch (ex: Exception) {
        }
      }
    }
  }

  /**
   * Example: fetched [A with subs x, y; B] becomes [Home, separator, expandable A with x and y,
   * primary B], with Home marked selected. Both inserts go to index 0, so the separator must be
   * added first to end up second.
   */
  private fun getCategories(categories: List<Category>): List<NavItem> {
    val list = categories.map {
      if (it.subCategories.isNotEmpty())
        NavExpandable(
          id = it.id,
          name = it.name,
          icon = -1,
          categoryList = getSecondaryCategories(it.subCategories)
        )
      else
        NavPrimary(
          id = it.id,
          name = it.name,
          icon = -1
        )
    }.toMutableList()
    list.add(0, NavSeparator())
    val topStories = getTopStoriesCategory()
    list.add(
      0, NavPrimary(
        id = topStories.id,
        name = topStories.name,
        icon = -1
      )
    )
    list.firstOrNull()?.setSelected(true)
    return list
  }

  private fun getSecondaryCategories(subCategories: List<Category>): List<NavSecondary> {
    return subCategories.map {
      NavSecondary(
        id = it.id,
        name = it.name
      )
    }
  }

  fun getTabType(): TabType {
    return selectedCategory.tabType
  }

  fun isCategoryFilled(): Boolean {
    return !categories.isNullOrEmpty()
  }

  // Looks in the fixed categories, then top-level, then sub-categories; falls back to top stories
  fun setSelectedCategory(id: String) {
    selectedCategory = topStories[id]
      ?: categories.firstOrNull { it.id == id }
      ?: categories.flatMap { it.subCategories }.firstOrNull { it.id == id }
          ?: getTopStoriesCategory()
  }

  fun isSameSelectedCategory(id: String): Boolean {
    return id == selectedCategory.id
  }

  private fun getTopStoriesCategory(): Category {
    return Category(
      id = TOP_STORIES_ID,
      name = "Home",
      hideName = true,
      subCategories = emptyList(),
      parentId = null,
      toolbarTitle = "Top Stories",
      showTitle = true,
      tabType = TabType.TOP_STORIES
    )
  }

  private fun getLatestNewsCategory(): Category {
    return Category(
      id = LATEST_NEWS_ID,
      name = "Latest news",
      hideName = true,
      subCategories = emptyList(),
      parentId = null,
      toolbarTitle = "Latest news",
      showTitle = false,
      tabType = TabType.LATEST_NEWS
    )
  }

  private fun getNewsCategory(): Category {
    return Category(
      id = NEWS_ID,
      name = "News",
      hideName = true,
      subCategories = emptyList(),
      parentId = null,
      toolbarTitle = "News",
      showTitle = true,
      tabType = TabType.NEWS
    )
  }

  private fun getSportsCategory(): Category {
    return Category(
      id = SPORTS_ID,
      name = "Sports",
      hideName = true,
      subCategories = emptyList(),
      parentId = null,
      toolbarTitle = "Sports",
      showTitle = true,
      tabType = TabType.SPORTS
    )
  }

  private fun getLifeCategory(): Category {
    return Category(
      id = LIFE_ID,
      name = "Life",
      hideName = true,
      subCategories = emptyList(),
      parentId = null,
      toolbarTitle = "Life",
      showTitle = true,
      tabType = TabType.LIFE
    )
  }

  /**
   * No tabType is passed, so this category takes Category's default tab type.
   */
  private fun getReadItLaterCategory(): Category {
    return Category(
      id = READ_IT_LATER_ID,
      name = "Reading list",
      hideName = true,
      subCategories = emptyList(),
      parentId = null,
      toolbarTitle = "Reading list",
      showTitle = false
    )
  }

  /**
   * Searches sub-categories, then fetched top-level categories, then the fixed ones except the
   * reading list, and takes the first id match. It returns false when nothing matches, because the
   * safe call yields null and null is not equal to false. It also returns false when the id starts
   * with "link-": "link-x" gives false, "news" gives true.
   */
  fun canShowCategory(item: NavItem): Boolean {
    val allCategories: MutableList<Category> = mutableListOf()
    allCategories.addAll(categories.flatMap { it.subCategories })
    allCategories.addAll(categories)
    allCategories.add(getTopStoriesCategory())
    allCategories.add(getNewsCategory())
    allCategories.add(getSportsCategory())
    allCategories.add(getLifeCategory())
    allCategories.add(getLatestNewsCategory())
    val category = allCategories.firstOrNull { it.id == item.id }
    return category?.id?.startsWith("link-") == false
  }

  /**
   * Both getters check selectedCategory.isTopStory: when it is true, the parent id is null and the
   * id is forced to TOP_STORIES_ID.
   */
  fun getParentCategoryId() =
    if (selectedCategory.isTopStory) null else selectedCategory.parentId

  fun getCategoryId() = if (selectedCategory.isTopStory) TOP_STORIES_ID else selectedCategory.id

  /**
   * Fixed ids map to their own paths; otherwise parent id and category id are joined as a path,
   * e.g. "news" gives "/news" and "local" under "news" gives "/news/local".
   */
  fun getSectionUrl(): String {
    val url = if (getParentCategoryId() == null) {
      when (getCategoryId()) {
        LATEST_NEWS_ID -> "/latestNews"
        TOP_STORIES_ID -> "/topStories"
        else -> "${getCategoryId()}"
      }
    } else "${getParentCategoryId()}/${getCategoryId()}"
    // A slash is added only when missing, so "/topStories" is returned unchanged.
    return if (!url.startsWith("/")) "/$url" else url
  }

  fun getPageTitle() = selectedCategory.toolbarTitle

  fun getCategoryUrl(): String = selectedCategory.url

  fun isTopStories(id: String): Boolean = id == TOP_STORIES_ID

  fun isReadingList(id: String): Boolean = id == READ_IT_LATER_ID

  companion object {
    const val TOP_STORIES_ID = "topStories"
    const val LATEST_NEWS_ID = "latestNews"
    const val READ_IT_LATER_ID = "readItLater"

    private const val NEWS_ID = "news"
    private const val LIFE_ID = "life"
    private const val SPORTS_ID = "sports"
  }
}
