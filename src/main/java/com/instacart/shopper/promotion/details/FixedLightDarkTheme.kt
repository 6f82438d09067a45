package com.instacart.shopper.promotion.details

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews the annotated composable once in the light theme and once in the dark theme.
 */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
internal annotation class FixedLightDarkTheme
