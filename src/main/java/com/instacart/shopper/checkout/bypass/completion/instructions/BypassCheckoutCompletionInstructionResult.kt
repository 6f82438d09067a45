/*
 * Results produced from events. ScreenLoad carries a complete new state, ShowBottomSheet carries
 * an information sheet spec and Error carries its throwable. The dismiss results carry no data.
 */
package com.instacart.shopper.checkout.bypass.completion.instructions

import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.mvi.MviResult

sealed class BypassCheckoutCompletionInstructionResult : MviResult() {
    data class ScreenLoad(val state: BypassCheckoutCompletionInstructionState) : BypassCheckoutCompletionInstructionResult()
    class DismissAlert : BypassCheckoutCompletionInstructionResult()
    class DismissBottomSheet : BypassCheckoutCompletionInstructionResult()
    data class ShowBottomSheet(val spec: SheetSpec.StandardSheet.InformationSheet) : BypassCheckoutCompletionInstructionResult()
    data class Error(val throwable: Throwable) : BypassCheckoutCompletionInstructionResult()
}
