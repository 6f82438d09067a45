package com.instacart.shopper.diagnostic.tool.vm

/**
 * Defaults to Loading() with isTabs false, while ScreenLoadResult always reports isTabs true.
 */
data class DiagnosticToolState(
  val isTabs: Boolean = false,
  val content: RenderModel = RenderModel.Loading()
)
