package com.instacart.shopper.head.to.store.models

/**
 * Result of [ClipboardConfig]
 */
data class ClipboardConfigResolved(
    val text: String,
    val label: String,
    val toastConfig: ToastConfig?
)
