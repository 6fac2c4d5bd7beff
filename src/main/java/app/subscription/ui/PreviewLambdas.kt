/*
 * Holds the two button labels as composable row content, so every card passes the same lambda
 * instances to its buttons.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object PreviewLambdas {
    val TrialPreview: @Composable RowScope.() -> Unit = {
        Text("Preview in Trial view")
    }
    val SubscriberPreview: @Composable RowScope.() -> Unit = {
        Text("Preview in Subscribe view")
    }
}
