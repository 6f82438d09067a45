package com.instacart.shopper.delivery.confirm.handoff.pin.entry

// Extra analytics properties reported when a PIN entry fails.
private class InvalidEntryCountProvider(private val invalidEntryCount: Int) :
    () -> Map<String, Any> {
    /**
     * The count is fixed when the provider is built, not read later.
     */
    override fun invoke(): Map<String, Any> = mapOf("invalid_entry_count" to invalidEntryCount)
}
