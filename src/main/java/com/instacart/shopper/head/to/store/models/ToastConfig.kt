/*
 * Holds the resource-backed text a toast displays.
 */
package com.instacart.shopper.head.to.store.models

import com.instacart.design.compose.atoms.text.internal.ResourceText

data class ToastConfig(
    val text: ResourceText
)
