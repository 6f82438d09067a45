/*
 * Renders one store recommendation row from a StoreRecommendationRowState: a circular store logo,
 * a text column and a navigation icon, followed by a divider or spacer, all placed by
 * StoreRecommendationBaseRow with top alignment. The text column stacks the title and subtitle,
 * then wait time, promo labels, promo and parking info, each with the same 8dp top padding. Wait
 * time and each label are drawn as Marker chips, which are small rounded surfaces holding
 * emphasized text on a caller-chosen color. Data flows one way from the state object, and the row
 * click is its only callback.
 */
package com.instacart.shopper.empty_state_recommendations.impl.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import coil.transform.CircleCropTransformation

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.images.StoreLogoImage
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.Surface
import com.instacart.shopper.empty_state_recommendations.impl.StoreRecommendationState.StoreRecommendationRowState
import com.instacart.shopper.ids.color.LegacyColorSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.ids.shopper.order.DividerNoPadding

@Composable
fun StoreRecommendationsRow(
    state: StoreRecommendationRowState,
    modifier: Modifier = Modifier
) {
    // Clickable comes before the caller's modifier and the Keyline padding, so the click and
    // ripple area also covers the horizontal padding.
    StoreRecommendationBaseRow(
        modifier = Modifier
            .clickable(onClick = state.onClick)
            .then(modifier)
            .padding(horizontal = Keyline),
        logo = {
            StoreLogo(state)
        },
        content = {
            TextContent(state)
        },
        icon = {
            NavIcon(
                spec = state.navigateSpec,
                modifier = Modifier.padding(start = 12.dp)
            )
        },
        separator = {
            if (state.showDivider) {
                // With the divider the next row starts 12dp below this content; without it, an 8dp
                // spacer still keeps rows apart.
                DividerNoPadding(modifier = Modifier.padding(top = 12.dp))
            } else {
                Spacer(modifier = Modifier.height(8.dp))
            }
        },
        contentAlignment = Alignment.Top
    )
}

@Composable
private fun StoreLogo(state: StoreRecommendationRowState) {
    // The URL image is circle-cropped and shown at 32dp, and the placeholder resource is used
    // until it loads; the 1dp border uses CircleShape to match the crop.
    StoreLogoImage(
        image = NetworkImage(
            url = state.storeLogoUrl.url,
            transformations = listOf(CircleCropTransformation()),
            placeholder = ResourceImage(
                resId = state.storeLogoUrl.placeHolder
            )
        ),
        modifier = Modifier
            .size(32.dp)
            .border(1.dp, ColorSpec.SystemGrayscale20.value(), CircleShape)
    )
}

@Composable
private fun ColumnScope.TextContent(state: StoreRecommendationRowState) {
    // Title and subtitle are each capped at two lines.
    Text(
        text = state.title,
        style = TextStyleSpec.BodyEmphasized,
        maxLines = 2
    )
    Text(style = TextStyleSpec.BodyRegular, text = state.subtitle, maxLines = 2)
    // Modifier chains are immutable values, so this one instance can be passed to every block
    // below.
    val topPadding = Modifier.padding(top = 8.dp)
    WaitTime(
        state = state,
        modifier = topPadding
    )
    Labels(
        labels = state.promoLabels,
        modifier = topPadding
    )
    Promo(
        promo = state.storePromo,
        modifier = topPadding
    )
    ParkingInfo(
        parkingData = state.parkingData,
        modifier = topPadding
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Labels(
    labels: List<StoreRecommendationRowState.Label>,
    modifier: Modifier = Modifier,
) {
    // Returning early emits nothing, so an empty list also leaves no 8dp top gap.
    if (labels.isEmpty()) return

    // Labels wrap onto new lines when they exceed the width, with 6dp between chips both across
    // and down.
    FlowRow(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        labels.forEach {
            Marker(
                spec = it.text,
                background = it.background.value()
            )
        }
    }
}

@Composable
fun WaitTime(
    state: StoreRecommendationRowState,
    modifier: Modifier = Modifier
) {
    // A null waitTime emits no chip and so adds no padding.
    state.waitTime?.let { spec ->
        Marker(
            spec = spec.title.toTextSpec(),
            // The tint (or the surface color) is drawn at a quarter of its opacity.
            background = (state.storeDemandTintColor?.let {
                // A null tint falls back to ColorSpec.Surface. Copy replaces alpha rather than
                // scaling it, so a tint that already has 0.5 alpha also ends at 0.25.
                LegacyColorSpec(it)
            } ?: ColorSpec.Surface)
                .value()
                .copy(alpha = 0.25f),
            modifier = modifier
        )
    }
}

@Composable
internal fun Marker(
    spec: RichTextSpec,
    background: Color,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on the Surface, so its padding stays outside the colored area,
    // while the 4dp by 1dp inner padding sits inside it.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(2.dp),
        color = background
    ) {
        Text(
            text = spec,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
            style = TextStyleSpec.BodyEmphasized
        )
    }
}
