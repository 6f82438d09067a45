/*
 * Builds a screen shell with a collapsing top bar, a loading state, and either a lazy list or a
 * centered retry prompt. LoadingListScaffold shares one scroll behavior between the top bar and
 * the scaffold's nested-scroll modifier, so the bar collapses as the list scrolls. When a
 * RefreshSpec is given, RefreshRow is shown instead of the caller's list content. RefreshRow shows
 * the spec's message above a primary button that runs the spec's onClick.
 */
package com.instacart.shopper.handoff.verification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions

@Composable
fun LoadingListScaffold(
    titleSpec: TextSpec,
    isLoading: Boolean,
    endIcon1: ClickableIconSpec?,
    endIcon2: ClickableIconSpec?,
    refreshSpec: RefreshSpec? = null,
    content: LazyListScope.() -> Unit
) {
    // The same instance must feed both the top bar and the nestedScroll modifier below, or list
    // scrolling would not move the bar.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    // Null icons are dropped, so the bar gets zero, one or two actions, with endIcon1 first.
    val actions = listOfNotNull(endIcon1, endIcon2).toActions()
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = titleSpec,
                scrollBehavior = scrollBehavior,
                navigationIcon = IconButtonSpec.up(),
                actions = actions
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loadingSpec = isLoading.toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            // A pending refresh replaces the list with a retry prompt.
            if (refreshSpec != null) {
                // Padding is zero here, so the prompt sits directly in the scaffold's content
                // area.
                RefreshRow(
                    spec = refreshSpec,
                    contentPadding = PaddingValues(0.dp)
                )
            } else {
                // The caller's content builds the list items; it is not used at all while
                // refreshSpec is non-null.
                LazyColumn(content = content)
            }
        }
    )
}

@Composable
fun RefreshRow(
    spec: RefreshSpec,
    contentPadding: PaddingValues,
) {
    Column(
        modifier = Modifier.padding(contentPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 20dp on every side keeps the message apart from the button below.
        Text(
            text = ResourceText(spec.message),
            modifier = Modifier.padding(20.dp)
        )
        // Tapping runs spec.onClick directly; the row keeps no retry state of its own.
        PrimaryButton(
            text = ResourceText(spec.buttonText),
            onClick = spec.onClick
        )
    }
}
