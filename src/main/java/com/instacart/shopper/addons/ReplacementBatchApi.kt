/*
 * Plain value types for accepting or declining a replacement batch by id, plus the confirmation
 * shown after accepting.
 */
package com.instacart.shopper.addons

class ReplacementBatchApi {
    data class Accept(val batchId: Long)
    data class Decline(val batchId: Long, val type: Type) {
        enum class Type {USER, EXPIRE}
    }
    data class AcceptResponse(
        val title: String?,
        val description: String,
        val buttonLabel: String,
        val imageUrl: String?
    )
}
