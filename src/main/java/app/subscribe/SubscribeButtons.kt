/*
 * Supplies the label shown inside the subscribe button: caption-styled text in the primary color
 * resource, padded 8dp above and below.
 */
package app.subscribe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.style.Typography
import com.bravevan.myapplication.R

/**
 * Holding the label as a RowScope lambda lets it be passed straight into a Material3 Button
 * content slot.
 */
object SubscribeButtons {

    // Label shown inside the subscribe button.
    internal val subscribeButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "Subscribe Now",
            modifier = Modifier.padding(vertical = 8.dp),
            color = colorResource(id = R.color.colorPrimary),
            style = Typography.captionStrong
        )
    }
}
