package tabs

typealias NavItem = com.bravevan.data.restructure.ui.nav.NavItem
