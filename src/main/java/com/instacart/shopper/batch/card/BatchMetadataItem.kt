package com.instacart.shopper.batch.card

/**
 * The offer's metadata string, carried on its card with the kind of item it stands for.
 */
data class BatchMetadataItem(
    val metadata: String,
    val type: BatchMetadataItemType,
)

enum class BatchMetadataItemType {
    ProviderIcon,
}
