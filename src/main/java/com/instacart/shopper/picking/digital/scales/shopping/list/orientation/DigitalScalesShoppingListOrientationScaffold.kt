/*
 * Renders the digital scales shopping list orientation screen entirely from a
 * DigitalScalesShoppingListOrientationState value. The top bar has an empty title and a back icon,
 * and the loading spec comes from state.loading. A "got it" footer button and a scrolling list
 * make up the rest: the header image, an optional section title and the row specs. Pressing the
 * footer button sends a new OnGotItPressed event to eventConsumer, the only event this composable
 * emits.
 */
package com.instacart.shopper.picking.digital.scales.shopping.list.orientation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.navigation.TopNavigationHeader
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.loading.toLoadingSpec

@Composable
fun DigitalScalesShoppingListOrientationScaffold(
    state: DigitalScalesShoppingListOrientationState,
    eventConsumer: (DigitalScalesShoppingListOrientationEvent) -> Unit
) {
    // The click lambda is remembered per eventConsumer and the list content per state.
    // Recomposition therefore reuses them until the consumer or the state changes. State is a data
    // class, so it is compared by its field values rather than by identity.
    ShopperScaffold(
        topNavigationHeader = TopNavigationHeader.SmallSpec(title = ValueText(""), startIcon = backIcon()),
        loadingSpec = state.loading.toLoadingSpec(),
        bottomBar = {
            ButtonFooter(
                buttonSpec = ButtonSpec(
                    text = ResourceText(R.string.got_it),
                    type = ButtonType.Primary,
                    onClick = remember(eventConsumer) {
                        { eventConsumer(DigitalScalesShoppingListOrientationEvent.OnGotItPressed()) }
                    }
                )
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            content = remember<LazyListScope.() -> Unit>(state) {
                {
                    // The header image is always the first list item. It is drawn full width
                    // inside the horizontal keyline, clipped to 12 dp rounded corners. It has a
                    // null content description, so accessibility services skip it as decorative.
                    item {
                        Image(
                            painter = painterResource(state.headerImage),
                            contentDescription = null,
                            contentScale = ContentScale.FillWidth,
                            modifier = Modifier
                                .padding(horizontal = Keyline)
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                        )
                    }

                    // A null title adds no item, so the rows follow the image directly. With the
                    // default state the list holds only the image.
                    state.title?.let {
                        item {
                            SectionTitle(spec = it)
                        }
                    }

                    // Each row spec becomes one DsRow in list order. No key is given, so items are
                    // identified by their position.
                    items(state.rows) { rowSpec ->
                        DsRow(spec = rowSpec)
                    }
                }
            }
        )
    }
}
