/*
 * Previews the app health screen in light and dark themes, using a default view state and an event
 * callback that ignores every event.
 */
package com.instacart.shopper.app.health.v2

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@PreviewLightDark
@Composable
internal fun AppHealthScreenPreview() {
    PreviewThemeShopper {
        AppHealthScreen(
            eventConsumer = { },
            viewState = AppHealthViewState()
        )
    }
}
