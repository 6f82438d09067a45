/*
 * Exposes a settable listener that is handed a visible height as an Int.
 */
package com.instacart.shopper.batch.acceptance.sheet.support

interface BottomSheetSupport {

    var onVisibleHeightChangedListener: ((Int) -> Unit)?

}
