/*
 * Renders the diagnostic tool screen from a RenderModel and sends user actions back through
 * eventConsumer. DiagnosticToolScaffold reads the screen state: a Loading model turns on the
 * scaffold's loading spec, and only a Content model fills the body. That body, built by
 * DiagnosticToolDevicePageContent, stacks the last-updated line above a grid of DeviceTile cards.
 * Each tile's type picks its card background, border, icon and text colors. DiagnosticToolAlert
 * wraps the design system's AlertBuilder with a title, one primary action and a dismiss callback.
 */
package com.instacart.shopper.diagnostic.tool.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.internal.AlertBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.diagnostic.tool.impl.R
import com.instacart.shopper.diagnostic.tool.vm.DiagnosticToolEvent
import com.instacart.shopper.diagnostic.tool.vm.RenderModel
import com.instacart.shopper.diagnostic.tool.vm.Tile
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase

@Composable
internal fun DiagnosticToolScaffold(
    renderModel: RenderModel,
    eventConsumer: (DiagnosticToolEvent) -> Unit,
) {
    // The same behavior object feeds the scaffold's nestedScroll connection and the top bar, so
    // scrolling the content collapses the bar; separate instances would break that link.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    // The loading flag comes from the state type, so Loading gives true and Content gives false,
    // while the title is read from the model in every state.
    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loadingSpec = (renderModel is RenderModel.Loading).toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        topBar = {
            ShopperTopNavigationBase(
                title = renderModel.title,
                scrollBehavior = scrollBehavior,
                navigationIcon = IconButtonSpec.close(
                    onClick = {
                        eventConsumer(DiagnosticToolEvent.Close())
                    },
                    contentDescription = ResourceText(R.string.exit_button),
                )
            )
        },
        content = {
            when (renderModel) {
                is RenderModel.Content -> {
                    // Only Content draws a body; Loading relies on the scaffold's loading spec,
                    // and any other state leaves the area under the top bar empty.
                    DiagnosticToolDevicePageContent(renderModel.devicePage)
                }
                is RenderModel.Loading -> {
                }
                else -> {
                }
            }
        },
    )
}

@Composable
internal fun DiagnosticToolDevicePageContent(
    renderModel: RenderModel.Content.Device
) {
    Column {
        LastUpdatedView(lastUpdated = renderModel.lastUpdate)
        // The grid gets the same GridSpacing that each DeviceTile halves for its own vertical
        // padding, and itemFactory builds one card per entry of tiles.
        TileAdjustableGrid(
            modifier = Modifier.padding(
                horizontal = GridHorizontalPadding,
                vertical = GridVerticalPadding
            ),
            tiles = renderModel.tiles,
            itemSpacing = GridSpacing,
            itemFactory = { tile ->
                DeviceTile(tile)
            }
        )
    }
}

@Composable
internal fun LastUpdatedView(
    lastUpdated: TextSpec
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // Padding is applied after size, so the 4dp end gap sits inside the 20dp box and the icon
        // is drawn in the remaining 16dp width.
        IconBox(
            icon = Icons.Refresh,
            color = ColorSpec.SystemGrayscale60.value(),
            modifier = Modifier
                .size(20.dp)
                .padding(end = 4.dp)
        )
        Text(
            text = lastUpdated,
            style = TextStyleSpec.BodyRegular,
            color = ColorSpec.SystemGrayscale60.value(),
        )
    }
}

@Composable
internal fun DeviceTile(tile: Tile) {
    // Each card takes half of GridSpacing above and below, so two stacked cards end up a full
    // GridSpacing apart.
    Card(
        modifier = Modifier.padding(
            vertical = GridSpacing / 2
        ),
        shape = TileDecorationShape,
        backgroundColor = when (tile.type) {
            // This when covers all three types with no else, so adding a TileType forces a choice
            // here and in the border below; Warning and Error fill the card with their color.
            Tile.TileType.Success -> ColorSpec.Background.value()
            Tile.TileType.Warning -> ColorSpec.SystemGrayscale60.value()
            Tile.TileType.Error -> ColorSpec.SystemDetrimentalRegular.value()
        },
        border = BorderStroke(
            1.dp,
            when (tile.type) {
                // Success keeps the plain background with a light gray outline, while Warning and
                // Error use a border matching their fill.
                Tile.TileType.Success -> ColorSpec.SystemGrayscale20.value()
                Tile.TileType.Warning -> ColorSpec.SystemGrayscale60.value()
                Tile.TileType.Error -> ColorSpec.SystemDetrimentalRegular.value()
            }
        ),
        elevation = TileElevation,
        content = {
            with(tile) {
                Column(
                    modifier = GridColumnModifier,
                ) {
                    // Success shows the approved icon in the success color; Warning and Error
                    // share the issue icon tinted with the background color to stand out on the
                    // filled card. A null contentDescription leaves the meaning to the title text.
                    Icon(
                        icon = if (type == Tile.TileType.Success) Icons.Approved else Icons.Issue,
                        contentDescription = null,
                        tint = when (type) {
                            Tile.TileType.Success -> ColorSpec.SystemSuccessRegular.value()
                            else -> ColorSpec.Background.value()
                        }
                    )

                    Spacer(modifier = GridSpacingModifier)

                    Text(
                        text = title,
                        color = when (type) {
                            // The dark gray text suits the plain Success card, and the background
                            // color is used on the colored Warning and Error cards.
                            Tile.TileType.Success -> ColorSpec.SystemGrayscale80.value()
                            else -> ColorSpec.Background.value()
                        },
                        style = TextStyleSpec.BodyEmphasized,
                    )

                    // Description is optional; when null, the tile shows only the icon and title.
                    if (description != null) {
                        Text(
                            text = description,
                            style = TextStyleSpec.BodyRegular,
                            color = when (type) {
                                Tile.TileType.Success -> ColorSpec.SystemGrayscale80.value()
                                else -> ColorSpec.Background.value()
                            },
                        )
                    }
                }
            }
        }
    )

}

@Composable
private fun DiagnosticToolAlert(
    title: TextSpec,
    ctaText: TextSpec,
    ctaAction: () -> Unit,
    dismissAction: () -> Unit
) {
    // The builder is configured with apply and then built, so the title, primary action and
    // dismiss callback are all set before the Alert receives its spec.
    Alert(
        AlertBuilder().apply {
            this.title = title
            primaryAction(
                ctaText,
                ctaAction,
            )
            onDismissRequest(dismissAction)
        }.build(),
    )
}
