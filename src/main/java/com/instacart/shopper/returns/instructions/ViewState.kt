/*
 * Tracks the return flow: the active step, the captured receipt and item images, the collected and
 * barcode data, and the service's instruction steps, with the nested UIState to render.
 */
package com.instacart.shopper.returns.instructions

import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnInstructionStep

data class ViewState(
    val flow: Flow = Flow.RECEIPT_CAPTURE,
    val itemCount: String = "",
    val receiptImages: List<String> = listOf(),
    val itemImages: List<InstructionRow.ItemAndReceipt.ImageThumbnail> = listOf(),
    val collectedData: CollectedData? = null,
    val uiState: UIState = UIState(),
    val barcodeData: BarcodeData? = null,
    val instructionSteps: List<ReturnInstructionStep> = listOf()
) {

    /**
     * Steps of the return flow. A default ViewState starts at RECEIPT_CAPTURE.
     */
    enum class Flow {
        RECEIPT_CAPTURE,
        ASSOCIATE_SIGNATURE,
        BARCODE_SCAN
    }
}
