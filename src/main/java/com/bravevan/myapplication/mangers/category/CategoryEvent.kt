/*
 * Event type for the category manager; CategoryLoaded carries the finished navigation list.
 */
package com.bravevan.myapplication.mangers.category

import com.bravevan.data.restructure.ui.nav.NavItem

sealed class CategoryEvent {
  data class CategoryLoaded(val list: List<NavItem>) : CategoryEvent()
}
