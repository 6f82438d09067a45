/*
 * Outcomes of handling events. ScreenLoad carries a whole FindStagingAreaState, and Error holds a
 * throwable that may be null.
 */
package com.instacart.shopper.find.staging.area

import com.instacart.shopper.mvi.MviResult

sealed class FindStagingAreaResult : MviResult() {
    data class ScreenLoad(val state: FindStagingAreaState) : FindStagingAreaResult()
    data class Error(val throwable: Throwable?) : FindStagingAreaResult()
}
