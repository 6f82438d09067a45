/*
 * Builds a screen that shows a headline, an item summary row and a list of photo sections, each
 * with a row of captured thumbnails and an optional dashed add-photo tile. UiState drives
 * everything: its loading flag and error spec go to the scaffold, its optional content fills the
 * list, and its submit button spec fills the bottom bar. Taps on thumbnails and on the add tile
 * both go to the section's addPhotoSpec.onRowClick with an index. With three captured images, for
 * example, the thumbnails send 0 to 2 and the add tile sends 3.
 */
package com.instacart.shopper.sourced.images

import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.picking.ui.components.ItemAlternativeSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
internal fun SourcedImagesScaffold(viewState: UiState, topNavViewState: TopNavViewState) {
    // The same pinned behavior instance must be handed to both the top bar and the nested scroll
    // modifier, so that the bar and the list share one scroll connection.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    val modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
    // The scaffold owns the loading and error presentation. The bottom bar composes a footer only
    // when both content and its submitButtonSpec are non-null, and otherwise stays empty.
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                null,
                scrollBehavior = scrollBehavior, navigationIcon = IconButtonSpec.close()
            )
        },
        modifier = modifier,
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.errorContentSpec,
        bottomBar = {
            viewState.content?.submitButtonSpec?.let {
                ButtonFooter(buttonSpec = it)
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        // When content is null, the body shows no list, and only the alert below can still appear.
        viewState.content?.let { content ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                contentPadding = PaddingValues(bottom = 8.dp, top = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The title is its own item with extra bottom padding, added on top of the 8dp
                // spacing between items.
                item {
                    Text(
                        content.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        style = TextStyleSpec.Headline
                    )
                }

                item {
                    ItemInfoSection(content.itemInfoSpec)
                }

                // A divider comes before every photo section, including the first. That divider
                // also separates the item summary from the sections.
                items(content.photoSections) {
                    SectionDivider()
                    PhotoSection(it)
                }
            }
        }
        // The alert is emitted after the list and depends only on topNavViewState, so it is shown
        // whether or not content is present.
        topNavViewState.alertSpec?.let {
            Alert(it)
        }
    }
}

/**
 * The whole row, both the tile and the label, is clickable. It reports currentImageCount, which is
 * one past the last thumbnail index in the section.
 */
@Composable
private fun AddPhotoButton(spec: AddPhotoSpec, currentImageCount: Int) {
    val borderColor = ColorSpec.SystemGrayscale40.value()
    val bgColor = ColorSpec.SystemGrayscale00.value()
    val circleColor = ColorSpec.SystemGrayscale20.value()
    val iconColor = ColorSpec.SystemGrayscale99.value()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                spec.onRowClick(currentImageCount)
            },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 72dp tile matches the thumbnail size used in PhotoSection, so the add tile lines up
        // with the captured images in the same row.
        Box(modifier = Modifier.size(72.dp), contentAlignment = Alignment.Center) {
            // Dashed rounded border around the add-photo tile
            Canvas(
                modifier = Modifier
                    .size(72.dp)
                    .background(bgColor, RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp)),
                onDraw = {
                    drawRoundRect(
                        color = borderColor,
                        cornerRadius = CornerRadius(8.dp.toPx()),
                        style = Stroke(width = 1.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f)))
                    )
                }
            )
            // A small grey circle padded by 6dp sits centered over the dashed canvas and holds the
            // plus icon.
            Box(
                modifier = Modifier
                    .background(circleColor, CircleShape)
                    .padding(6.dp),
                contentAlignment = Alignment.Center
            ) {
                // The icon has a null content description, so any spoken label has to come from
                // the optional text beside it.
                Icon(icon = Icons.Add, contentDescription = null, size = IconSize.Medium, tint = iconColor)
            }
        }
        // Without text, only the tile is drawn, but the row still fills the width and stays
        // clickable.
        spec.text?.let {
            Text(it, style = TextStyleSpec.BodyEmphasized)
        }
    }
}

/**
 * Shows a 48dp image of the item beside its title and subtitle. The title keeps the style from the
 * spec, while the subtitle is forced to a grey color.
 */
@Composable
private fun ItemInfoSection(itemSpec: ItemAlternativeSpec) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ContentBox(itemSpec.image, modifier = Modifier.size(48.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(itemSpec.title.text, style = itemSpec.title.style)
            Text(itemSpec.subtitle.text, style = itemSpec.subtitle.style, color = ColorSpec.SystemGrayscale60.value())
        }
    }
}

@Composable
private fun PhotoSection(section: UiState.PhotoSection) {
    Column {
        Text(
            text = section.title,
            modifier = Modifier.padding(top = 2.dp, bottom = 12.dp),
            style = TextStyleSpec.Title
        )
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Each thumbnail reports its own position to the same callback the add tile uses. An
            // index below capturedImages.size therefore points at an existing image, while the
            // size itself comes only from the add tile.
            itemsIndexed(section.capturedImages) { index, it ->
                ContentBox(
                    it,
                    modifier = Modifier
                        .size(72.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .clickable {
                            section.addPhotoSpec.onRowClick(index)
                        }
                )
            }

            // The add tile is appended after the thumbnails only when show is true. With show
            // false and no captured images, the row is empty under the section title.
            if (section.addPhotoSpec.show) {
                item {
                    AddPhotoButton(section.addPhotoSpec, section.capturedImages.size)
                }
            }
        }
    }
}
