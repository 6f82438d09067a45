/*
 * Builds a Compose screen with a collapsing top bar and back icon, a loading state driven by a
 * boolean, and a body that is either a caller-built lazy list or a refresh prompt. The top bar and
 * the scaffold modifier share one scroll behavior, so scrolling the body collapses the bar.
 * RefreshRow turns a RefreshSpec into a centered message and button.
 */
package com.instacart.shopper.delivery.agecheck

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.spec.TrailingActionsSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase

@Composable
fun LoadingListScaffold(
    titleSpec: TextSpec,
    isLoading: Boolean,
    actions: TrailingActionsSpec? = null,
    refreshSpec: RefreshSpec? = null,
    modalSheetDelegate: SheetDelegate? = null,
    content: LazyListScope.() -> Unit,
) {
    // The same behavior goes to the top bar and, through its nestedScrollConnection, to the
    // scaffold modifier; two separate instances would leave the bar unaware of list scrolling.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = titleSpec,
                scrollBehavior = scrollBehavior,
                navigationIcon = backIcon(null),
                actions = actions
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loadingSpec = isLoading.toLoadingSpec(),
        modalSheetDelegate = modalSheetDelegate,
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        // A refresh prompt replaces the list while a refresh spec is present.
        if (refreshSpec != null) {
            RefreshRow(refreshSpec)
        } else {
            // The caller's content lambda runs only in this branch, so any items it adds are not
            // shown while a refresh spec is set.
            LazyColumn(content = content)
        }
    }
}


/**
 * Stacks the message above a primary button, centered both ways. The passed modifier applies to
 * the outer Column only.
 */
@Composable
fun RefreshRow(
    spec: RefreshSpec,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // The 20dp padding on all sides keeps the message apart from the button below it.
        Text(
            text = ResourceText(spec.message),
            modifier = Modifier.padding(20.dp)
        )
        PrimaryButton(spec = ResourceText(spec.buttonText), onClick = spec.onClick)
    }
}
