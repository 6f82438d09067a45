/*
 * Shows an orientation screen for sourced images. The screen has a top bar with only a close
 * button, loading and error display driven by the state, an optional footer button and a
 * scrollable body. The public scaffold passes the state's loading and error specs to
 * ShopperScaffold and shows the footer and body only when content is non-null. The private body
 * composable lays out, in order, a headline, two bundled example images side by side, and one row
 * per instruction.
 */
package com.instacart.shopper.sourced.images.orientation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.buttons.IconButton
import com.instacart.design.compose.molecules.buttons.specs.IconButtonConfig
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.nestedScroll
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.sourced.images.orientation.impl.R

/**
 * When content is null, both the footer and the body are left empty, so only the top bar, loading
 * indicator or error content can appear. The footer is also empty when content exists but has no
 * primary button.
 */
@Composable
internal fun SourcedImagesOrientationScaffold(
    state: SourcedImagesOrientationState,
    onClose: () -> Unit,
) {
    // This one behavior instance goes to both the top bar and the scaffold's nestedScroll
    // modifier, so the body's scrolling reaches the same object the top bar uses.
    val topAppBarScrollBehavior = TopNavigationScrollBehavior.pinned()

    // Reading content into a local val lets the null check in the content lambda smart-cast it for
    // the call below.
    val content = state.content

    ShopperScaffold(
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        topBar = {
            TopNavigationDefault(
                title = {},
                navigationIcon = {
                    IconButton(
                        spec = IconButtonSpec.close(onClose),
                        config = IconButtonConfig.IconOnly
                    )
                },
                scrollBehavior = topAppBarScrollBehavior,
            )
        },
        modifier = Modifier.nestedScroll(topAppBarScrollBehavior),
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        bottomBar = {
            content?.primaryButton?.let { buttonSpec ->
                ButtonFooter(buttonSpec = buttonSpec)
            }
        },
        content = {
            if (content != null) {
                SourcedImagesOrientationContent(
                    content = content,
                )
            }
        }
    )
}

@Composable
private fun SourcedImagesOrientationContent(
    content: SourcedImagesOrientationContent,
) {
    // The column fills the screen and scrolls vertically, so a long instruction list stays
    // reachable. The remembered scroll state keeps the position across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(horizontal = Keyline, vertical = 16.dp),
            text = content.headerText,
            style = TextStyleSpec.Headline,
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Keyline, vertical = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Both images have weight 1f, so they split the row's width left after padding and the
            // 8 dp gap. For example, 320 dp inside the padding gives (320 − 8) / 2 = 156 dp each.
            // FillBounds stretches each drawable to that width by 180 dp. A null
            // contentDescription leaves the images out of accessibility services.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .weight(1f), // Each image takes half of the row's width
                painter = painterResource(id = R.drawable.marketing_cranberry_sauce_front),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
            )
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .weight(1f),
                painter = painterResource(id = R.drawable.marketing_cranberry_sauce_back),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
            )
        }

        // Instructions render in list order below the images, and an empty list adds nothing.
        content.instructions.forEach { contentRowSpec ->
            ContentRow(spec = contentRowSpec)
        }
    }
}
