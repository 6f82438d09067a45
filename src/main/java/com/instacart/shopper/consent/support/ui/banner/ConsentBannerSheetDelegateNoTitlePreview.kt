/*
 * Design-tool preview of the banner sheet, rendered in the Shopper preview theme with no title
 * argument.
 */
package com.instacart.shopper.consent.support.ui.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Preview
@Composable
internal fun PreviewConsentBannerSheetDelegate_NoTitle() {
    PreviewThemeShopper {
        PreviewConsentBannerSheetDelegate()
    }
}
