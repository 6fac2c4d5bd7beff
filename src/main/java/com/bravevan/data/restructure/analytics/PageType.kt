package com.bravevan.data.restructure.analytics

/** The kind of page on screen, for ad targeting and analytics. */
enum class PageType {
    /**
     * There are three page kinds only; search, settings and saved stories have none of their own.
     */
    APP_HOME, APP_INDEX, APP_ARTICLE
}
