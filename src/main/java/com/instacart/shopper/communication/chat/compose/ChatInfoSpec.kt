/*
 * Data for one informational chat entry: its text and an optional timestamp line.
 */
package com.instacart.shopper.communication.chat.compose

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

data class ChatInfoSpec(
    val text: TextSpec,
    val timestamp: ValueText?
) : ChatParent()
