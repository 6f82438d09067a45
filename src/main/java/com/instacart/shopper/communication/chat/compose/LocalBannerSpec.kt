/*
 * Holds the text of a local banner as one kind of ChatParent.
 */
package com.instacart.shopper.communication.chat.compose

import com.instacart.design.compose.atoms.text.TextSpec

data class LocalBannerSpec(
    val text: TextSpec
) : ChatParent()
