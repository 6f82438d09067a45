/*
 * Contract for a composable receipt camera: a Provider builds the slot from Dependencies, which
 * supply a theme-wrapped context, the receipt roulette and analytics, and the slot then draws from
 * a spec and modifier.
 */
package com.instacart.shopper.receipt_ocr

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.shopper.analytics.AnalyticsApi

interface RecognizerCameraSlot {

  @Composable
  fun RecognizerCamera(spec: RecognizerCameraSpec, modifier: Modifier)

  // region Dependencies

  interface Dependencies {
    fun context(): ContextThemeWrapper

    fun blinkReceiptRoulette(): BlinkReceiptRouletteImpl

    fun analyticsApi(): AnalyticsApi
  }

  // end region

  // region Provider

  interface Provider {
    fun get(dependencies: Dependencies): RecognizerCameraSlot
  }
  // end region
}
