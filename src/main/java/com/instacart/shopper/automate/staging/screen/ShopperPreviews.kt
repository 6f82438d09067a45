package com.instacart.shopper.automate.staging.screen

import androidx.compose.ui.tooling.preview.Preview

/**
 * Marks a staging screen preview; the function draws itself in the shopper preview theme.
 */
@Preview
annotation class ShopperPreviews
