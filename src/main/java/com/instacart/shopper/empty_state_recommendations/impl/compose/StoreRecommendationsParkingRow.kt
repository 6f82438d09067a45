/*
 * Draws a parking recommendation row by passing a parking logo, a title and subtitle block, and a
 * navigation icon as slots to StoreRecommendationBaseRow. All three slots read the same
 * ParkingRecommendationsRowState, and its showDivider flag picks the separator below the row.
 */
package com.instacart.shopper.empty_state_recommendations.impl.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import coil.transform.CircleCropTransformation

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.asContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.images.StoreLogoImage
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.empty_state_recommendations.impl.StoreRecommendationState
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.order.DividerNoPadding

@Composable
internal fun StoreRecommendationsParkingRow(
    state: StoreRecommendationState.ParkingRecommendationsRowState,
    modifier: Modifier = Modifier
) {
    // The Keyline horizontal padding is added to the caller's modifier, and the result goes to the
    // base row as its modifier.
    val contentModifier = modifier
        .padding(horizontal = Keyline)

    // The third NavIcon argument is derived as navigateSpec == null. NavIcon therefore gets both
    // the possibly null spec and a flag saying it is absent.
    StoreRecommendationBaseRow(
        logo = { ParkingLogo(state = state) },
        content = { TextContent(state = state) },
        icon = {
            NavIcon(
                spec = state.navigateSpec,
                modifier = Modifier
                    .padding(start = 12.dp),
                state.navigateSpec == null
            )
        },
        modifier = contentModifier,
        separator = {
            if (state.showDivider) {
                // When showDivider is set, a divider is drawn 14.dp below the content.
                DividerNoPadding(
                    modifier = Modifier.padding(top = 14.dp)
                )
            } else {
                // Without a divider, a 10.dp blank spacer still separates this row from the next.
                Spacer(
                    modifier = Modifier.height(10.dp)
                )
            }
        },
        contentAlignment = Alignment.Top
    )
}

@Composable
private fun ParkingLogo(state: StoreRecommendationState.ParkingRecommendationsRowState) {
    // This one 32.dp size is shared by the fallback parking icon and the logo image. The image
    // adds a 1.dp grayscale circular border, so the fallback and the loaded logo take the same
    // space.
    val modifier = Modifier.size(32.dp)

    // Falls back to the parking icon while the logo is missing or loading
    StoreLogoImage(
        NetworkImage(
            state.logoUrl,
            null,
            Icons.Parking.asContentSlot { icon -> Icon(icon, null, modifier) },
            transformations = listOf(CircleCropTransformation())
        ),
        modifier.border(1.dp, ColorSpec.SystemGrayscale20.value(), CircleShape)
    )
}

/**
 * The ColumnScope receiver means this can only be called inside a column, so the title and
 * subtitle stack vertically.
 */
@Composable
private fun ColumnScope.TextContent(state: StoreRecommendationState.ParkingRecommendationsRowState) {
    Text(
        text = state.title,
        style = TextStyleSpec.BodyEmphasized,
    )
    // The subtitle uses regular body text, beneath the emphasized title.
    Text(
        text = state.subtitle,
        style = TextStyleSpec.BodyRegular,
    )
}
