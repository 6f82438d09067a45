/*
 * Draws the bag staging locations screen from one BagStagingLocationsState: a scaffold with a
 * pinned top bar, loading and error handling, a four-column grid of location cards and an optional
 * footer. The scaffold reads the title, footer spec, location specs and selected name from
 * viewState.content and hands each card its own spec plus a selection flag. Taps leave only
 * through each spec's onClick, so selection is not held here and shows up only when a new
 * viewState arrives with a different selected name. The preview sends the first preview-provider
 * state through the same entry point.
 */
package com.instacart.shopper.bag.staging.locations

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.Badge
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.specs.BadgeSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.stepper.Stepper
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ext.CollectionExt

@Composable
internal fun BagStagingLocationsScaffold(
    viewState: BagStagingLocationsState
) {
    // One scroll behavior feeds both the scaffold's nestedScroll modifier and the top bar, so the
    // bar gets the grid's scroll events; pinned keeps it in place.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    val edgeToEdgeSpec = EdgeToEdgeSpec()
    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            ShopperTopNavigationBase(
                title = viewState.content?.title,
                scrollBehavior = scrollBehavior,
                navigationIcon = IconButtonSpec.close()
            )
        },
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.errorContentSpec,
        edgeToEdgeSpec = edgeToEdgeSpec,
        bottomBar = {
            BottomBarFooter(footerSpec = viewState.content?.footerSpec)
        },
        content = {
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = PaddingValues(
                    start = Keyline, end = Keyline,
                    top = 12.dp, bottom = 12.dp
                ),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalArrangement = Arrangement.spacedBy(21.dp)
            ) {
                // The grid draws no cells when content is null, the list is null or CollectionExt
                // reports it empty. Cells are keyed by name, so names must be unique, because lazy
                // grids throw on a repeated key. The same name is compared with
                // selectedBagLocationName, so at most one name is outlined, and every card with
                // that name is if names repeat.
                viewState.content?.bagLocationSpecs?.takeIf { CollectionExt.isNotEmptyNorNull(it) }
                    ?.let { bagLocationSpecs ->
                        items(
                            items = bagLocationSpecs,
                            key = { spec ->
                                spec.name
                            },
                            itemContent = { spec ->
                                BagLocationCard(
                                    spec = spec,
                                    modifier = Modifier.fillMaxSize(),
                                    isSelected = spec.name == viewState.content.selectedBagLocationName
                                )
                            }
                        )
                    }
            }
        }
    )
}

@Composable
private fun BagLocationCard(
    spec: BagLocationSpec,
    isSelected: Boolean = false,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        // A location holding bags (quantity above zero) uses SystemGrayscale20; zero or negative
        // uses SystemGrayscale10.
        val bagLocationCardColor =
            if (spec.quantity > 0) ColorSpec.SystemGrayscale20 else ColorSpec.SystemGrayscale10

        Card(
            modifier = Modifier
                .fillMaxSize()
                .height(56.dp)
                .then(
                    if (isSelected) {
                        // The border reuses the card's 12.dp rounded shape so the outline follows
                        // its corners; unselected cards add the empty Modifier, leaving the chain
                        // unchanged.
                        Modifier.border(
                            1.dp,
                            Color.Black,
                            RoundedCornerShape(12.dp)
                        )
                    } else {
                        Modifier
                    }
                ),
            shape = RoundedCornerShape(12.dp),
            containerColor = bagLocationCardColor.value(),
            elevation = 0.dp
        ) {
            // The clickable box fills the whole card, so a tap anywhere on its face calls
            // spec.onClick.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = spec.onClick),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = spec.name,
                    style = TextStyleSpec.BodyEmphasized.copy(textAlign = TextAlign.Center)
                )
            }
        }

        // The badge is placed after the card in the outer Box, so it draws on top. The offset
        // moves it 8.dp right and 8.dp up, past the card's top-end corner. For example, quantity 3
        // shows a counter of 3, and quantity 0 shows no badge.
        if (spec.quantity > 0) {
            Badge(
                spec = BadgeSpec.Counter(count = spec.quantity),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 8.dp, y = (-8).dp)
            )
        }
    }
}

@Composable
private fun BottomBarFooter(
    footerSpec: FooterSpec?
) {
    // A null footer spec leaves the bottom bar empty.
    if (footerSpec != null) {
        Footer {
            Column(
                modifier = Modifier
                    .padding(bottom = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                footerSpec.stepperSpec?.let {
                    Stepper(spec = it)
                }
                // Top padding is 0.dp when a stepper sits above the button and 12.dp without one,
                // so a lone button gets 12.dp above it to match the column's 12.dp bottom padding.
                Button(
                    spec = footerSpec.primaryButtonSpec,
                    modifier = Modifier
                        .padding(top = if (footerSpec.stepperSpec != null) 0.dp else 12.dp)
                )
            }
        }
    }
}

@Composable
private fun BagStagingLocationsScaffoldPreview() {
    PreviewThemeShopper {
        // Only the provider's first state is shown, so other preview states need their own preview
        // function.
        BagStagingLocationsScaffold(
            viewState = BagStagingLocationsStatePreviewParameterProvider().values.first()
        )
    }
}
