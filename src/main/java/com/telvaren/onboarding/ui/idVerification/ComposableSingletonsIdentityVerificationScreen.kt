/*
 * Renders each of the three identity verification content composables inside ShopperTheme, giving
 * it testIdentityData and an empty callback that ignores clicks.
 */
package com.telvaren.onboarding.ui.idVerification

import androidx.compose.runtime.Composable
import com.instacart.shopper.ids.compose.scaffold.ShopperTheme

@Composable
fun PrivacyNoticeAndConsentPreview() {
    ShopperTheme {
        PrivacyNoticeAndConsentContent(testIdentityData, {})
    }
}

@Composable
fun IdVerificationPreview() {
    ShopperTheme {
        IdVerificationContent(testIdentityData, {})
    }
}

@Composable
fun LegacyIdVerificationPreview() {
    ShopperTheme {
        LegacyIdVerificationContent(testIdentityData, {})
    }
}
