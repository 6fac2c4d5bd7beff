/*
 * A drawer row that opens to show its secondary rows, with its open state bound to the row.
 */
package com.bravevan.data.restructure.ui.nav

import com.bravevan.articles.BR

class NavExpandable(id: String, name: String, val icon: Int, categoryList: List<NavSecondary>) :
    NavItem(id, name) {

    val subList: List<NavItem> = categoryList

    /** BR id 2 (expanded), so the row's arrow follows. */
    var expanded: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.expanded)
        }
}
