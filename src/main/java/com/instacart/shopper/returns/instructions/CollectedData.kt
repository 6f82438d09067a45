package com.instacart.shopper.returns.instructions

/**
 * Data collected from associate interactions.
 *
 * @property associateName Name of the associate.
 * @property signatureFilePath Path to the signature of the associate.
 * @property returnedItemImageFilePath Path to the photo of the return item
 * @property receiptImageFilePaths  Paths to the photos of the receipt
 */
data class CollectedData(
        val associateName: String? = null,
        val signatureFilePath: String? = null,
        val returnedItemImageFilePath: String? = null,
        val receiptImageFilePaths: List<String>? = null
)
