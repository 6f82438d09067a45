/*
 * Renders a 40dp item image with an optional counter badge centered on its trailing bottom edge,
 * and maps an order item to the spec that drives it. toImageBadgeSpec turns the delivered quantity
 * into both the description's count and the badge number. ImageBadge then places image and badge
 * in a ConstraintLayout sized from the top-level constants. The spec's description is exposed as
 * one merged accessibility node.
 */
package com.instacart.shopper.ids.shopper.order

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.Badge
import com.instacart.design.compose.molecules.specs.BadgeSpec
import com.instacart.design.compose.molecules.specs.BadgeType
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.safeDisplayName
import com.instacart.shopper.ids.shopper.R
import com.instacart.shopper.ids.shopper.image.NetworkImage

/**
 * Sizes below are plain floats in dp units, converted with .dp at each use.
 */
val ImageSize = 40f
val BadgeHalfWidth = 21f
val GuideLine = ImageSize - 6f
val BadgeBottomOffset = 4f

@Composable
fun ImageBadge(
    spec: ImageBadgeSpec,
    modifier: Modifier = Modifier
) {
    val contentDescription = spec.contentDescription?.stringValue()

    ConstraintLayout(
        modifier
            .wrapContentSize()
            .padding(vertical = 8.dp)
            .width((ImageSize + BadgeHalfWidth).dp)
            .semantics(true) {
                contentDescription?.let {
                    this.contentDescription = it
                }
            }
    ) {
        // The badge is centered horizontally on the image's trailing edge
        val guideLine = createGuidelineFromStart((ImageSize.dp))

        val (image, badge) = createRefs()

        ContentBox(
            contentSlot = NetworkImage(
                url = spec.url,
                contentDescription = spec.contentDescription,
                placeholderSpec = ItemPlaceholderSpec(),
                errorSpec = ItemPlaceholderSpec(),
            ),
            modifier = Modifier
                .constrainAs(image) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .size(ImageSize.dp, ImageSize.dp)
        )

        // A null badge leaves only the image.
        spec.badge?.let { value ->
            Badge(
                spec = BadgeSpec.Counter(value, BadgeType.Standard),
                modifier = Modifier
                    .constrainAs(badge) {
                        start.linkTo(guideLine)
                        end.linkTo(guideLine)
                        bottom.linkTo(parent.bottom)
                    }
                    .offset(y = BadgeBottomOffset.dp)
            )
        }
    }
}

fun ISOrderItem.toImageBadgeSpec(): ImageBadgeSpec {
    val name = finalItem.safeDisplayName
    // The quantity is truncated for the description: 2.7 becomes "2", and null becomes an empty
    // string.
    val quantity = deliveredQuantity?.toInt()?.toString().orEmpty()
    return ImageBadgeSpec(
        url = finalItem.imageUrl,
        contentDescription = ResourceTextWithFormatArgs(
            R.string.cd_order_items,
            listOf(name, quantity)
        ),
        badge = (deliveredQuantity ?: 0.0)
            .takeIf { it > 1.0 }
            ?.toInt(),
        key = id.toString()
    )
}

@Composable
private fun OrderItemPreview() {
    PreviewThemeShopper {
    }
}
