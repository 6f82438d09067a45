package com.instacart.shopper.checkout.bypass.ui

import androidx.compose.ui.tooling.preview.Preview

/**
 * The previews this package's composables are shown in: one light and one dark.
 */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
annotation class CombinedPreviews
