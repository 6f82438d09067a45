package com.instacart.shopper.receipt_ocr

// Property order here defines the order used by toString and hashCode.
data class RecognizerTorchState private constructor(
        val shouldTorchBeOn: Boolean,
        val onSupportedStateChange: (Boolean) -> Unit,
        val onChange: (Boolean) -> Unit,
) {
    /**
     * Public constructor takes the flag last and forwards it in the private primary constructor's
     * order.
     */
    constructor(
            onSupportedStateChange: (Boolean) -> Unit,
            onChange: (Boolean) -> Unit,
            shouldTorchBeOn: Boolean,
    ) : this(shouldTorchBeOn, onSupportedStateChange, onChange)
}
