/*
 * Builds the unattended-delivery screen in Compose: a scaffold with a collapsing top bar, a single
 * hint row and a footer button that sends a take-photo event. ViewState drives the loading
 * indicator, the error content and whether the button is enabled. TopNavViewState supplies the
 * trailing toolbar action and an optional alert placed in the content after the list. One scroll
 * behavior is shared between the scaffold's nested-scroll modifier and the top bar.
 */
package com.instacart.shopper.delivering.unattended

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.delivering.unattended.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
internal fun UnattendedScaffold(
    eventConsumer: (Event) -> Unit,
    state: ViewState,
    topNavViewState: TopNavViewState
) {
    // This one instance goes both to the nestedScroll modifier and to the top bar, so scrolling
    // the content can collapse the bar; separate instances would not be linked.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    // The footer button is disabled while state.loading is true, so no take-photo event is sent
    // during loading; each click sends a new Event.TakePhotoClick.
    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { ShopperTopNavigationBase(
            title = ResourceText(resource = R.string.unattended_title),
            scrollBehavior = scrollBehavior,
            navigationIcon = backIcon(null),
            actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
        ) },
        loadingSpec = state.loading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        bottomBar = {
            ButtonFooter(
                buttonSpec = ButtonSpec(
                    text = ResourceText(resource = R.string.unattended_take_photo),
                    onClick = { eventConsumer(Event.TakePhotoClick()) },
                    type = ButtonType.Primary,
                    enabled = !state.loading
                )
            )
        }
    ) {
        // The single hint row sits in a LazyColumn, which makes the content scrollable and feeds
        // scroll events to the nested-scroll connection.
        LazyColumn {
            item {
                HintRow()
            }
        }

        // The alert is composed only when alertSpec is non-null; null shows nothing.
        topNavViewState.alertSpec?.let {
            Alert(it)
        }
    }
}

@Composable
internal fun HintRow() {
    DsRow(
        spec = RowBuilder(leadingLabelStyle = TextStyleSpec.BodyEmphasized, trailingLabelStyle = TextStyleSpec.BodyRegular)
            .apply {
                // Only a leading label is added. It sets BodyRegular explicitly while the builder
                // was given BodyEmphasized for leading labels.
                leading(
                    RowBuilder.Label(
                        label = ResourceText(resource = R.string.unattended_hint_auto_complete),
                        textStyle = TextStyleSpec.BodyRegular,
                        textColor = ColorSpec.BrandSecondaryDark
                    )
                )
            }
            .build("")
    )
}
