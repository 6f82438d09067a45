/*
 * Stands in for a map inside Compose previews: it draws a full-size box with a 2 dp brand-colored
 * rectangular border and centers a line of text. That text reports how many markers the given
 * MapViewState holds and whether its my-location flag is set, and these are the only two things
 * read from the state.
 */
package com.instacart.shopper.maps.utilities.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.maps.utilities.views.MapViewState

@Composable
fun MapPreview(
    state: MapViewState,
) {
    // Both the box and the text use this modifier, the text through then after the keyline
    // padding, so each tries to fill all the space it is given.
    val modifier = Modifier.fillMaxSize()
    Box(
        modifier = modifier
            .border(
                width = 2.dp,
                color = ColorSpec.BrandPrimaryRegular.value(),
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "This is a dummy placeholder for the map preview," +
                "since google map can not be rendered in compose preview\n" +
                "This map contains ${state.markers.size} markers, " +
                "and my location enabled: ${state.isMyLocationEnabled}",
            modifier = Modifier
                .padding(Keyline)
                .then(modifier),
            style = TextStyleSpec.BodyEmphasized
        )
    }
}
