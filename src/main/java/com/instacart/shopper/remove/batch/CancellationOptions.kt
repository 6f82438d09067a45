/*
 * Holds remove-batch options plus their set type; each option's hasDetails flag marks whether it
 * needs typed details.
 */
package com.instacart.shopper.remove.batch

data class CancellationOptions(
    val options: List<RemoveBatchOption> = emptyList(),
    val type: Type = Type.Unknown
) {
    enum class Type {
        Default,
        HideWithCauseReasons,
        Unknown
    }

    data class RemoveBatchOption(
        val text: String,
        val hasDetails: Boolean,
    )
}
