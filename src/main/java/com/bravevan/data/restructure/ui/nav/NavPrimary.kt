package com.bravevan.data.restructure.ui.nav

/** icon is a drawable id, or -1 for none. */
class NavPrimary(id: String, name: String, val icon: Int) : NavItem(id, name)
