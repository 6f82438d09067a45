/*
 * Renders a help info sheet from a `Content` state. A scaffold supplies a top bar with a title and
 * a close icon, and shows a loading indicator while the state is `Content.Loading`. It cross-fades
 * between states. A help render becomes a lazy list of titled sections, while error and loading
 * states draw an empty page.
 */
package com.instacart.shopper.lfw.info.sheet.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.AnimateContentFadeInOut
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase

@Composable
internal fun LfwInfoSheetScaffold(content: Content) {
    // This one scroll behavior goes to the top bar and, through `nestedScroll` on the scaffold,
    // receives the lazy list's scroll events, so the bar collapses as the content scrolls.
    val navBarScrollState = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = content.title,
                scrollBehavior = navBarScrollState,
                navigationIcon = NavigationIconSpec.close(),
            )
        },
        modifier = Modifier.nestedScroll(navBarScrollState.nestedScrollConnection),
        loadingSpec = (content is Content.Loading).toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    ) {
        // `renderInProgress` is the state being drawn by the animation, which can be the outgoing
        // one during a fade, so the branch checks it rather than `content`.
        AnimateContentFadeInOut(targetState = content) { renderInProgress ->
            when (renderInProgress) {
                is Content.HelpContentRender -> HelpContent(renderInProgress)
                is Content.Error,
                is Content.Loading,
                -> BlankPage()
            }
        }
    }
}

@Composable
internal fun BlankPage() {
    Box(modifier = Modifier.fillMaxSize())
}

@Composable
internal fun HelpContent(content: Content.HelpContentRender) {
    LazyColumn {
        // Each section adds one title item and then one item per row, so two sections of three
        // rows each make eight list items.
        content.sections.forEach { section ->
            item {
                SectionTitle(title = section.title)
            }
            items(section.rows) { row ->
                when (row) {
                    is Content.HelpContentRender.Section.Row.TextRow -> TextRow(row)
                    is Content.HelpContentRender.Section.Row.StartImageTextRow -> StartImageRow(row)
                }
                // The spacer follows every row, including a section's last one, so a
                // `spaceBetweenRows` gap also comes before the next section's title.
                Spacer(modifier = Modifier.height(section.spaceBetweenRows.dp))
            }
        }
    }
}

@Composable
private fun SectionTitle(title: Content.HelpContentRender.Section.Text) {
    Text(
        text = title.textSpec,
        style = title.styleSpec,
        color = title.colorSpec.value(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = 12.dp,
                horizontal = Keyline,
            )
            .semantics(
                mergeDescendants = false,
                properties = {
                    heading()
                }
            ),
    )
}

@Composable
private fun StartImageRow(row: Content.HelpContentRender.Section.Row.StartImageTextRow) {
    Row(
        modifier = Modifier
            .padding(horizontal = Keyline),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Since the row aligns children to the top, the 4 dp top padding moves the image below the
        // row's top edge.
        Image(
            painter = painterResource(row.imageRes),
            contentDescription = "",
            modifier = Modifier.padding(top = 4.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // This horizontal Keyline padding adds to the row's own padding and the 8 dp spacer, so
        // the gap between image and text is 8 dp plus Keyline.
        Text(
            text = row.text.textSpec,
            style = row.text.styleSpec,
            color = row.text.colorSpec.value(),
            modifier = Modifier.padding(horizontal = Keyline),
        )
    }
}

@Composable
private fun TextRow(row: Content.HelpContentRender.Section.Row.TextRow) {
    // Only horizontal padding is applied, and vertical spacing between rows comes from the spacer
    // in `HelpContent`.
    Text(
        text = row.text.textSpec,
        style = row.text.styleSpec,
        color = row.text.colorSpec.value(),
        modifier = Modifier
            .padding(horizontal = Keyline),
    )
}
