/*
 * Lists the outcomes that the return-instructions MVI flow can emit: a loaded screen, sheet
 * changes, navigation effects, errors, alert removal, captured photos and received signatures.
 */
package com.instacart.shopper.returns.instructions

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult
import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnInstructionStep

sealed class Result : MviResult() {
    /**
     * Carries everything needed to build the screen at once, and collectedData and barcodeData may
     * be null.
     */
    data class ScreenLoad(
        val flow: ViewState.Flow,
        val itemCount: String,
        val itemImages: List<InstructionRow.ItemAndReceipt.ImageThumbnail>,
        val receiptImages: List<String>,
        val collectedData: CollectedData?,
        val barcodeData: BarcodeData?,
        val instructionSteps: List<ReturnInstructionStep>,
    ) : Result()
    data class Sheet(val sheetDelegate: SheetDelegate?): Result()
    data class Effect(val effect: ReturnInstructionEffect.Navigate): Result()
    data class Error(val throwable: Throwable) : Result()
    /**
     * RemoveAlert is a plain class, so two instances are never equal to each other.
     */
    class RemoveAlert() : Result()
    data class PhotoCaptured(val photoFilePaths: List<String>) : Result()
    data class SignatureReceived(
        val name: String,
        val signatureFilePath: String,
    ) : Result()
}
