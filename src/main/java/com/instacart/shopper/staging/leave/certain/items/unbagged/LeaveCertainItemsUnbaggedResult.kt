/*
 * Results of processing: a ScreenLoad marker, an Error with a nullable Throwable, or a wrapped
 * effect; Error and Effect compare by content.
 */
package com.instacart.shopper.staging.leave.certain.items.unbagged

import com.instacart.shopper.mvi.MviResult

sealed class LeaveCertainItemsUnbaggedResult : MviResult() {
    class ScreenLoad : LeaveCertainItemsUnbaggedResult()
    data class Error(val throwable: Throwable?) : LeaveCertainItemsUnbaggedResult()
    data class Effect(val effect: LeaveCertainItemsUnbaggedEffect) : LeaveCertainItemsUnbaggedResult()
}
