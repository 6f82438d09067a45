/*
 * Design-tool preview of the banner sheet in the Shopper preview theme, passing a sample title to
 * show the titled variant.
 */
package com.instacart.shopper.consent.support.ui.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Preview
@Composable
internal fun PreviewConsentBannerSheetDelegate_Title() {
    PreviewThemeShopper {
        PreviewConsentBannerSheetDelegate(title = "Your Consent Preferences")
    }
}
