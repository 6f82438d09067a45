/*
 * Describes one toast to show. The key defaults to a new random UUID string, so two specs with the
 * same message and callback still compare unequal.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import com.instacart.design.compose.atoms.text.internal.ResourceText

import java.util.UUID

data class CameraToastSpec(
    val message: ResourceText,
    val onDismiss: (String) -> Unit,
    val key: String = UUID.randomUUID().toString(),
)
