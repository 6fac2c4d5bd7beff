/*
 * A drawer child row that holds only an id and a title.
 */
package com.bravevan.data.restructure.ui.nav

class NavSecondary(id: String, name: String) : NavItem(id, name)
