/*
 * Unresolved clipboard settings; ClipboardConfigResolved holds the same fields as plain strings.
 */
package com.instacart.shopper.head.to.store.models

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText

data class ClipboardConfig(
    val text: ValueText,
    val label: ResourceText,
    val toastConfig: ToastConfig?
)
