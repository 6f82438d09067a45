package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.compose.ui.tooling.preview.Preview

/**
 * The preview annotation this package's screen previews carry: a Compose preview.
 */
@Preview
annotation class PreviewShopper
