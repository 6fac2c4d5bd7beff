/*
 * A drawer divider row; only its class tells it apart.
 */
package com.bravevan.data.restructure.ui.nav

class NavSeparator : NavItem("", "")
