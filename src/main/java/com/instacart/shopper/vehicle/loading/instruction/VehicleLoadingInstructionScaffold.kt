/*
 * Renders a vehicle loading instruction screen from a UiState inside the shopper scaffold. It has
 * a collapsing top bar, an optional footer button, and a scrolling list of an optional description
 * followed by numbered steps, each with an image. Loading and error specs go straight to the
 * scaffold. The list and the top-nav alert appear only while uiState.content is non-null.
 */
package com.instacart.shopper.vehicle.loading.instruction

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.ui.unit.dp

import coil.transform.RoundedCornersTransformation

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.NumberRow
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.toolbar.compose.TopNavViewState

private val ImageTopSpacing = 12.dp
/**
 * The corner radius reuses the 12dp image spacing value, so changing ImageTopSpacing also changes
 * how rounded the images are.
 */
private val ImageCornerRadius = ImageTopSpacing
private val InstructionBottomSpacing = 16.dp

@Composable
fun VehicleLoadingInstructionScaffold(
    uiState: UiState,
    topNavViewState: TopNavViewState
) {
    // This one behavior object goes to both the top bar and the scaffold's nestedScroll modifier,
    // so scrolling the list collapses the bar.
    val topNavigationScrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                scrollBehavior = topNavigationScrollBehavior,
                title = uiState.content?.title,
                navigationIcon = IconButtonSpec.up(),
                actions = topNavViewState.clickableIconSpec.toActions()
            )
        },
        modifier = Modifier.nestedScroll(topNavigationScrollBehavior),
        loadingSpec = uiState.isLoading.toLoadingSpec(),
        errorContentSpec = uiState.errorContentSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        bottomBar = {
            val footerButton = uiState.content?.footerButton
            if (footerButton != null) {
                // No footer is drawn when either content or its footerButton is null.
                ButtonFooter(footerButton)
            }
        },
        content = {
            uiState.content?.let {
                // When content is null, this slot draws nothing, and that includes the alert
                // below.
                LazyColumn(Modifier) {

                    // The description row is added only when present, so the first list item may
                    // be a step.
                    it.description?.let {
                        item {
                            ContentRow(it)
                        }
                    }

                    // The index is ignored, and each step renders as a number row, a spacer, an
                    // image and a bottom spacer.
                    itemsIndexed(
                        items = it.instructionStepSpecs
                    ) { _, item ->
                        NumberRow(item.numberRowSpec)

                        Spacer(Modifier.height(ImageTopSpacing))

                        // The image fills the width left after Keyline padding on each side, and
                        // its height follows 16:9; for example, 320dp wide gives 180dp tall.
                        // Rounded corners come from the 12dp clip, because the Coil transformation
                        // is given a radius of 0f.
                        ContentBox(
                            contentSlot = NetworkImage(
                                url = item.imageUrl,
                                contentDescription = null,
                                placeholderSpec = ItemPlaceholderSpec(),
                                errorSpec = ItemPlaceholderSpec(),
                                transformations = listOf(RoundedCornersTransformation(0f))
                            ),
                            modifier = Modifier
                                .padding(horizontal = Keyline)
                                .clip(RoundedCornerShape(ImageCornerRadius))
                                .fillMaxWidth()
                                .aspectRatio(16 / 9f)
                        )

                        // This spacing separates the image from the next step's number row.
                        Spacer(Modifier.height(InstructionBottomSpacing))
                    }
                }

                // The alert is drawn after the LazyColumn within the content slot, and only when
                // alertSpec is non-null.
                topNavViewState.alertSpec?.let {
                    Alert(it)
                }
            }
        }
    )
}
