/*
 * Defines inputs the view model accepts; the activity shown here sends only ScreenLoad.
 */
package com.instacart.shopper.shopping.sequential.batches

import com.instacart.shopper.mvi.MviEvent

sealed class SequentialBatchesIntroEvent: MviEvent() {
    data object ScreenLoad : SequentialBatchesIntroEvent()
    data object GotItClicked : SequentialBatchesIntroEvent()
    data object DismissError : SequentialBatchesIntroEvent()
}
