package com.instacart.shopper.batch.details.ui

import androidx.compose.ui.tooling.preview.Preview

/**
 * The themes this package's previews are shown in: one light and one dark.
 */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewThemes
