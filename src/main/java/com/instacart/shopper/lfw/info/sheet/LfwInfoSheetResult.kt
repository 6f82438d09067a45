/*
 * Outcomes the view model produces when it loads screen content or fails.
 */
package com.instacart.shopper.lfw.info.sheet

import com.instacart.shopper.lfw.info.sheet.ui.Content
import com.instacart.shopper.mvi.MviResult

sealed class LfwInfoSheetResult: MviResult() {

    data class LoadScreenResult(val content: Content): LfwInfoSheetResult()

    data class ErrorResult(val throwable: Throwable): LfwInfoSheetResult()
}
