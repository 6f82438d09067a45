/*
 * Internal card pieces: StandardCardFrame wraps content in the foundation Card, with vertical
 * padding picked by card type. The two decoration helpers show a logo or image slot at fixed
 * sizes. The frame is clickable only when onClick is given.
 */
package com.instacart.design.compose.organisms.internal

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.organisms.specs.card.DecorationSpec

@Composable
internal fun StandardCardFrame(
    cardType: CardType,
    modifier: Modifier,
    onClick: (() -> Unit)?,
    content: @Composable () -> Unit,
) {
    // Standard cards get 12dp of padding above and below and ShopperBatch cards get 8dp, added
    // through the modifier together with the Keyline horizontal inset.
    val verticalPadding = when (cardType) {
        CardType.Standard -> ContainerVerticalPaddingStandard
        CardType.ShopperBatch -> ContainerVerticalPaddingShopperBatch
    }
    // A null onClick is replaced by NoOp and also sets enabled to false, so the card takes no
    // clicks.
    com.instacart.design.compose.foundation.Card(
        onClick = onClick ?: NoOp,
        modifier = modifier
            .padding(
                horizontal = Keyline,
                vertical = verticalPadding
            )
            .wrapContentHeight()
            .fillMaxWidth(),
        enabled = onClick != null,
        content = content
    )
}

private val NoOp = {}

private val ContainerVerticalPaddingStandard = 12.dp
private val ContainerVerticalPaddingShopperBatch = 8.dp

@Composable
internal fun LogoDecoration(spec: DecorationSpec.Logo) {
    // The logo is 40dp, with a 1dp grey border drawn as a circle and its content clipped to the
    // same circle.
    ContentBox(
        contentSlot = spec.logo,
        modifier = Modifier
            .size(40.dp)
            .border(
                width = 1.dp,
                color = LocalCustomerColors.current.systemGrayscale20,
                shape = CircleShape,
            )
            .clip(CircleShape),
    )
}

@Composable
internal fun ImageDecoration(spec: DecorationSpec.Image) {
    ContentBox(
        contentSlot = spec.image,
        modifier = Modifier.size(72.dp)
    )
}
