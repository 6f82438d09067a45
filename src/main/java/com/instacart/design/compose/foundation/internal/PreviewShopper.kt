package com.instacart.design.compose.foundation.internal

import androidx.compose.ui.tooling.preview.Preview

/**
 * A Compose preview of a shopper screen, drawn in [PreviewThemeShopper] by the function it marks.
 */
@Preview
annotation class PreviewShopper(val name: String = "")
