/*
 * Shows the standard item placeholder inside a circle that fills the parent box.
 */
package com.instacart.shopper.promotions.common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec

class CircleItemPlaceholderSpec : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        run {
            // matchParentSize sizes this box to the outer BoxScope without taking part in its
            // measurement, and clip keeps the placeholder's drawing inside the circle.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clip(CircleShape),
                propagateMinConstraints = false,
                contentAlignment = Alignment.TopStart
            ) {
                // with makes ItemPlaceholderSpec the receiver, so its BoxScope Content extension
                // runs in this inner Box's scope.
                with(ItemPlaceholderSpec()) { Content() }
            }
        }
    }
}
