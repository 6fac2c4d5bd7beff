/*
 * Holds that title composable as a lambda value, for use as a label.
 */
package app.ui.homefeed

import androidx.compose.runtime.Composable

val title: @Composable () -> Unit = { HomeFeedPreferenceTitle() }
