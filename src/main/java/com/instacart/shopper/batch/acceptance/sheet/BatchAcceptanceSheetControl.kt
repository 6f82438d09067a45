/*
 * Defines the operations callers use to show the sheet, close it (optionally animated) and fill it
 * with a configuration.
 */
package com.instacart.shopper.batch.acceptance.sheet

import com.instacart.shopper.batch.acceptance.sheet.support.BottomSheetSupport

interface BatchAcceptanceSheetControl: BottomSheetSupport {

    fun show()
    fun close(animationConfig: AnimationConfig? = null)
    fun display(
        configuration: Configuration
    )
}
