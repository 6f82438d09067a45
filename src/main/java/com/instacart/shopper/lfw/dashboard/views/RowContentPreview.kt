/*
 * Compose preview of RowContent under the shopper preview theme, using a sample text entry with a
 * multi-line title, a subtitle, a named icon tinted black and an action.
 */
package com.instacart.shopper.lfw.dashboard.views

import androidx.compose.runtime.Composable
import android.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.lfw.LfwContent

@Preview
@Composable
private fun PreviewRowContent() {
    PreviewThemeShopper {
        // With an action present, the leading slot is either the icon, when its name resolves, or
        // a plain clickable. Events are discarded, so taps do nothing here.
        RowContent(
            content =
                LfwContent(
                    type = LfwContent.Type.TEXT,
                    title = "\nLet's go! \nYou were \named on August 31. Aren't you excited?",
                    subtitle = "start-1",
                    icon = "RadioActive", iconColor = Color.BLACK, action = LfwContent.Action("ACTION_ACTIVATE"),
                    text = null, textColor = null, backgroundColor = null, iconUrl = null, iconTag = null,
                    bannerCarousel = null,
                ),
            events = {}
        )
    }
}
