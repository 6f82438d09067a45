/*
 * Supplies a content slot that fills its parent box with an item placeholder cropped to a circle.
 */
package com.instacart.shopper.checkout.shop2bag

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.placeholders.ItemPlaceholder

object CircleItemPlaceholderSpec : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        // matchParentSize sizes the placeholder to the box without changing how the box measures
        // itself, and the clip that follows crops the drawing to a circle.
        ItemPlaceholder(modifier = Modifier.matchParentSize().clip(CircleShape))
    }
}
