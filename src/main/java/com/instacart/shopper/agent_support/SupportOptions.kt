/*
 * Everything a support start receives. Only the category is required; the other fields default to
 * null or empty.
 */
package com.instacart.shopper.agent_support

data class SupportOptions(
    val supportContext: SupportCategory,
    val ticketId: String? = null,
    val chatTranscript: HashMap<String, Any?>? = null,
    val additionalData: Map<String, Any> = emptyMap(),
)
