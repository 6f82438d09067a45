/*
 * Draws the screen from a UIState: a top bar with a title and back icon, an optional submit
 * footer, and a column with an optional description row and two optional inputs. Each part whose
 * spec is null is left out, so the view model decides what appears by setting or clearing specs.
 * Errors pass straight through as errorContentSpec.
 */
package com.instacart.shopper.returns.not_accepted_reason

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.returns.impl.R

import androidx.compose.ui.input.nestedscroll.nestedScroll

@Composable
internal fun NotAcceptedReasonScaffold(state: UIState) {
    // One pinned behavior is shared by the top bar and the scaffold's nestedScroll modifier, so
    // content scrolling is linked to the bar.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()

    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior),
        topBar = {
            ShopperTopNavigationBase(
                title = ResourceText(R.string.returns_not_accepted_title),
                scrollBehavior = scrollBehavior,
                navigationIcon = backIcon(null),
            )
        },
        errorContentSpec = state.errorContentSpec,
        bottomBar = {
            state.submitButtonSpec?.let {
                // The footer appears only when submitButtonSpec is non-null; otherwise the bottom
                // bar is empty.
                ButtonFooter(buttonSpec = it)
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The description row, store-name input and details input stack in this order; a
                // missing spec leaves no gap.
                state.descriptionRowSpec?.let { spec ->
                    DsRow(spec)
                }
                state.storeNameInputSpec?.let { spec ->
                    Input(spec = spec)
                }
                state.detailsInputSpec?.let { spec ->
                    Input(spec = spec)
                }
            }
        }
    )
}
