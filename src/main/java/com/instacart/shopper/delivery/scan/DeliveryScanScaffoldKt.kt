/*
 * Builds the delivery scan screen inside ShopperScaffold, switching between two layouts depending
 * on whether the state carries a shopper bottom sheet delegate. With a sheet, a barcode scan view
 * fills the area above the sheet's peek, the toolbar is drawn over it inside the content, and
 * status bar icons turn light. Without one, no scan view is shown, the toolbar goes in the
 * scaffold's top bar slot, and icons are dark. The top nav alert shows in both layouts.
 */
package com.instacart.shopper.delivery.scan

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.organisms.Alert
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.edge.to.edge.SystemBarForegroundColor
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.TransparentToolbar
import com.instacart.shopper.scan.BarcodeScanView
import com.instacart.shopper.scan.BarcodeScanViewSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
internal fun DeliveryScanScaffold(
    state: DeliveryScanState.UIState,
    topNavViewState: TopNavViewState,
    spec: BarcodeScanViewSpec,
    eventConsumer: (DeliveryScanEvent) -> Unit
) {
    // Null when there is no sheet, which also leaves the scan height null.
    val sheetPeekHeight: Dp? = state.shopperBottomSheetDelegate?.let { sheet ->
        sheet.peekHeight
    }

    // Scan view covers the screen above the sheet's peek, overlapping it by 32dp, plus the status bar.
    val scanViewHeight: Dp? = sheetPeekHeight?.let {
        // Example: a 800dp screen with a 300dp peek gives 800 - 300 + 32 = 532dp, and a 24dp
        // status bar makes it 556dp.
        val halfScreen = Dp(LocalConfiguration.current.screenHeightDp.toFloat()) - it + 32.dp
        halfScreen + WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    }

    ShopperScaffold(
        backgroundColor = Color.Unspecified,
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.throwable?.toErrorSpec({ eventConsumer(DeliveryScanEvent.DismissAlert()) }),
        edgeToEdgeSpec = EdgeToEdgeSpec(
            statusBarForegroundColor = if (state.shopperBottomSheetDelegate != null) {
                // The scan view's height includes the status bar inset, so it extends under the
                // status bar.
                SystemBarForegroundColor.Light
            } else {
                SystemBarForegroundColor.Dark
            }
        ),
        toastEffectSpec = state.toastEffectSpec,
        modalSheetDelegate = state.sheetDelegate,
        shopperBottomSheetDelegate = state.shopperBottomSheetDelegate,
        content = {
            Box {
                if (state.shopperBottomSheetDelegate != null) {
                    BarcodeScanView(
                        spec = spec,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(scanViewHeight ?: Dp.Unspecified)
                    )
                    // The toolbar is drawn over the scan view here, so the topBar slot must stay
                    // empty in this case.
                    TopBar(topNavViewState)
                }
            }
            topNavViewState.alertSpec?.let {
                Alert(it)
            }
        }, topBar = {
            if (state.shopperBottomSheetDelegate == null) {
                TopBar(topNavViewState)
            }
        }
    )
}

@Composable
private fun TopBar(state: TopNavViewState) {
    // Only the first two icon specs are used; getOrNull leaves a slot empty when fewer exist.
    TransparentToolbar(
        startIcon = backIcon(null),
        endIcon1 = state.clickableIconSpec.getOrNull(0),
        endIcon2 = state.clickableIconSpec.getOrNull(1)
    )
}
