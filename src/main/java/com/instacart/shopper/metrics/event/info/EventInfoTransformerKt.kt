/*
 * Defines the fixed avatar placeholder slot that the transformer passes to the circle-cropped
 * avatar network image.
 */
@file:JvmName("EventInfoTransformerKt")

package com.instacart.shopper.metrics.event.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.shopper.metrics.event.info.impl.R

val IceAvatarPlaceholderSpec = object: ContentSlot {

    @Composable
    override fun BoxScope.Content() {
        // Draws a local drawable with a null content description, which marks it as decorative for
        // accessibility services.
        Image(
            painter = painterResource(
                id = R.drawable.recognition_avatar_placeholder
            ),
            contentDescription = null
        )
    }
}
