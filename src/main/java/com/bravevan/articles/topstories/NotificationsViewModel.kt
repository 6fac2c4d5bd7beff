/*
 * Lets this package name the navigation package's NotificationsViewModel directly.
 */
package com.bravevan.articles.topstories

typealias NotificationsViewModel = com.bravevan.myapplication.ui.navigation.NotificationsViewModel
