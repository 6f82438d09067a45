/*
 * Renders the find-staging-area screen from two inputs: FindStagingAreaState supplies the title,
 * image, details, loading flag, error content and footer button, while TopNavViewState supplies
 * the trailing icons and an optional alert. One collapsing scroll behavior is passed both to the
 * top navigation and, through nestedScroll, to the scaffold modifier, so scrolling the list
 * collapses the bar. The body is a LazyColumn holding an image card and a details title, followed
 * by the alert.
 */
package com.instacart.shopper.find.staging.area

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.components.TrailingActions
import com.instacart.design.compose.organisms.navigation.spec.TrailingActionsSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.AnimatedFooter
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
fun FindStagingAreaScaffold(viewState: FindStagingAreaState, topNavViewState: TopNavViewState) {
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    val nestedScrollConnection = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)

    val spec = EdgeToEdgeSpec()
    ShopperScaffold(topBar = {
        TopNavigationDefault(
            title = {},
            navigationIcon = { TrailingTitleNavigationIcon() },
            scrollBehavior = scrollBehavior,
            actions = {
                val iconSpecs = topNavViewState.clickableIconSpec
                if (iconSpecs.isNotEmpty()) {
                    // The isNotEmpty check guarantees index 0 exists; getOrNull yields null when
                    // there is only one icon, and any icons past the second are not shown.
                    val firstIcon = iconSpecs[0]
                    val secondIcon = iconSpecs.getOrNull(1)
                    TrailingActions(TrailingActionsSpec.Icons(firstIcon, secondIcon))
                }
            }, customRow = {
                when (val title = viewState.title) {
                    // A null title leaves the custom row empty.
                    null -> Unit
                    else -> {
                        SectionTitle(title)
                    }
                }
            })
    }, modifier = nestedScrollConnection, loadingSpec = viewState.isLoading.toLoadingSpec(), errorContentSpec = viewState.errorContentSpec, bottomBar = {
        AnimatedFooter(
            spec = viewState.primaryButton
        )
    }, edgeToEdgeSpec = spec) {
        LazyColumn {
            // Details are added only inside the image branch, so a state with details but no image
            // renders an empty list.
            viewState.image?.let { networkImage ->
                item {
                    // 16 / 9f divides an Int by a Float, giving about 1.78, so the image is 16
                    // units wide for every 9 tall.
                    ContentBox(
                        image = networkImage, modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .aspectRatio(ratio = 16 / 9f)
                    )
                }
                viewState.details?.let { details ->
                    item {
                        SectionTitle(spec = details)
                    }
                }
            }
        }
        topNavViewState.alertSpec?.let { spec ->
            Alert(spec)
        }
    }

}
