/*
 * Holds at most one pending camera action per action class, plus a callback to report each one
 * once executed.
 */
package com.instacart.shopper.receipt_ocr

import kotlin.reflect.KClass

data class RecognizerCameraActions(
  // @formatter:off
  val actions: Map<KClass<out RecognizerCameraAction>, RecognizerCameraAction>,
  val onActionExecuted: (RecognizerCameraAction) -> Unit,
  // @formatter:on
)
