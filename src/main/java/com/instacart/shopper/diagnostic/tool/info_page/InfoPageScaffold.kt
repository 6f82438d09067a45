/*
 * Renders an info page as a top navigation bar with an up icon above a scrollable column of grey
 * body text, both taken from InfoPageState. When the state's title or content is null, the store
 * restrictions string resources are shown instead. One pinned scroll behavior is shared by the
 * scaffold's nested-scroll modifier and the bar's scrim, so the body's scrolling reaches the bar.
 */
package com.instacart.shopper.diagnostic.tool.info_page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.diagnostic.tool.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec

@Composable
fun InfoPageScaffold(state: InfoPageState) {
    // This single instance must feed both the nestedScroll modifier and customScrim below, which
    // is what links body scrolling to the top bar.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()

    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopNavigationDefault(
                title = state.title ?: ResourceText(R.string.store_restrictions_title),
                navigationIcon = IconButtonSpec.up(),
                customScrim = scrollBehavior,
            )
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp
                    )
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null content falls back to the store restrictions body, so the page still
                // shows text while the state holds its initial nulls.
                Text(
                    text = state.content ?: ResourceText(R.string.store_restrictions_body),
                    color = ColorSpec.SystemGrayscale80.value(),
                    textAlign = TextAlign.Start,
                )
            }
        }
    )
}
