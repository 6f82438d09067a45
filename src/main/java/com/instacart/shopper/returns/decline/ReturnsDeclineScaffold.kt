package com.instacart.shopper.returns.decline

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase

@Composable
internal fun ReturnsDeclineScaffold(state: ReturnsDeclineState) {
    // The same behavior drives the scaffold's nested scroll and the top bar, so the toolbar
    // collapses as the list scrolls.
    val toolbarScrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        modifier = Modifier.nestedScroll(toolbarScrollBehavior),
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        topBar = {
            ShopperTopNavigationBase(
                title = state.content?.title,
                scrollBehavior = toolbarScrollBehavior,
                navigationIcon = NavigationIconSpec.close()
            )
        },
        bottomBar = {
            state.content?.let {
                // The footer appears only once content exists, so there are no buttons while
                // loading or on error.
                ButtonFooter(buttonSpec = it.buttonSpec)
            }
        },
        content = {
            val lazyContent: LazyListScope.() -> Unit = remember(state) {
                {
                    state.content?.let {
                        item { DsRow(spec = it.messageRowSpec) }
                        // The input row appears only when content carries an input spec; otherwise
                        // only the message row shows.
                        it.inputSpec?.let {
                            item { Input(it) }
                        }
                    }
                }
            }
            LazyColumn(modifier = Modifier.fillMaxWidth(), content = lazyContent)
        }
    )
}
