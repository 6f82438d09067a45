/*
 * Builds the license scan screen in Compose from a LicenseScanState: a top bar, a row of pills for
 * choosing barcode, front or passport mode, an optional clickable row, and a camera scan view with
 * a finder overlay whose helper text and icon follow the current scan mode. User choices leave
 * this code only through the events callback, as ScanMode, RemoveAlert or the button state's own
 * event. Scan results go through the ScanActions handed down to BarcodeScanView. The one
 * scrollBehavior object feeds both the top bar's scrim and the scaffold's nestedScroll modifier,
 * which ties the two together.
 */
package com.instacart.shopper.license.capture.scan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Pill
import com.instacart.design.compose.molecules.specs.PillSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.delivery.IdScanMode.BARCODE
import com.instacart.shopper.data.delivery.IdScanMode.FRONT
import com.instacart.shopper.data.delivery.IdScanMode.PASSPORT
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.license.capture.impl.R.string
import com.instacart.shopper.license.capture.scan.LicenseScanEvent.RemoveAlert
import com.instacart.shopper.license.capture.scan.LicenseScanEvent.ScanMode
import com.instacart.shopper.license.capture.scan.compose.ScanFinder
import com.instacart.shopper.scan.BarcodeScanView
import com.instacart.shopper.scan.BarcodeScanViewSpec
import com.instacart.shopper.scan.ISBarcodeIntent
import com.instacart.shopper.scan.R.drawable
import com.instacart.shopper.scan.ScanActions
import com.instacart.shopper.scan.SimpleScanSendParamsEmitter
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun LicenseScanScaffold(
  state: LicenseScanState,
  topNavViewState: TopNavViewState,
  events: (LicenseScanEvent) -> Unit,
  scanActions: ScanActions
) {
  // A delivery id of -1 means the scan data is still loading.
  val isLoading = state.scanData.deliveryId == -1L
  val scrollBehavior = TopNavigationScrollBehavior.pinned()
  // errorContentSpec is null while state.throwable is null, so no error content shows. Otherwise,
  // dismissing the error sends RemoveAlert, and the state is expected to clear the throwable.
  ShopperScaffold(
    modalSheetDelegate = state.sheetDelegate,
    topBar = {
      TopNavigationDefault(
        title = ResourceText(state.titleResId),
        navigationIcon = NavigationIconSpec.close(),
        customScrim = scrollBehavior,
        actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
      )
    },
    modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
    errorContentSpec = state.throwable?.let { throwable ->
      throwable.toErrorSpec(remember(events) { { events(RemoveAlert()) } })
    },
    content = {
      Column(modifier = Modifier.fillMaxSize()) {

        // While loading (for example deliveryId == -1L), the mode pills are left out, so the user
        // cannot switch modes before the scan data exists.
        if (!isLoading) {
          IdTypes(state, events)
        }

        if (state.buttonState.visible) {
          DsRow(
            spec = with(RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)) {
              // The click lambda is remembered with state as a key, so it is rebuilt when the
              // state changes and always sends the current buttonState.event rather than a stale
              // one.
              leading(
                label = label(text = ResourceText(state.buttonState.buttonTextResId), color = ColorSpec.BrandPrimaryRegular),
                option = DsRowSpec.LeadingOption.Clickable(onClick = remember(events, state) { { events(state.buttonState.event) } })
              )
              build("")
            },
            modifier = Modifier.fillMaxWidth()
          )
        }
        // Box stacks its children in order: the camera view is drawn first, and the finder is laid
        // over it at full size.
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
          LicenseScanView(state.scanData, scanActions)
          ScanFinder(
            helperTextResId = when (state.scanData.scanMode) {
              BARCODE -> string.is_licenseScan_helperBack
              FRONT -> string.is_licenseScan_helperFront
              PASSPORT -> string.is_licenseScan_helperPassport
            },
            helperIconResId = when (state.scanData.scanMode) {
              BARCODE -> drawable.id_scanning_back_side_helper
              FRONT -> drawable.id_scanning_front_side_helper
              PASSPORT -> drawable.id_scanning_mrz_helper
            },
            modifier = Modifier.fillMaxSize()
          )
        }
      }

      topNavViewState.alertSpec?.let { Alert(spec = it) }
    }
  )
}

@Composable
private fun IdTypes(state: LicenseScanState, events: (LicenseScanEvent) -> Unit) {
  // LazyRow lets the three pills scroll sideways if they don't fit, with 4dp between them.
  LazyRow(
    modifier = Modifier.padding(Keyline),
    horizontalArrangement = Arrangement.spacedBy(4.dp),
  ) {
    // A pill is selected only when its mode equals scanData.scanMode. A click does not change the
    // selection here. It only sends ScanMode, and the pill highlights once the new state comes
    // back. The lambda is keyed only on events because the mode it sends is fixed.
    item {
      Pill(
        spec = PillSpec(
          label = ResourceText(string.lc_id_back),
          onClick = remember(events) { { events(ScanMode(BARCODE)) } },
          selected = state.scanData.scanMode == BARCODE
        )
      )
    }
    item {
      Pill(
        spec = PillSpec(
          label = ResourceText(string.lc_id_front),
          onClick = remember(events) { { events(ScanMode(FRONT)) } },
          selected = state.scanData.scanMode == FRONT
        )
      )
    }
    item {
      Pill(
        spec = PillSpec(
          label = ResourceText(string.lc_passport),
          onClick = remember(events) { { events(ScanMode(PASSPORT)) } },
          selected = state.scanData.scanMode == PASSPORT
        )
      )
    }
  }
}

@Composable
private fun LicenseScanView(scanData: LicenseScanState.ScanData, scanActions: ScanActions) =
  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.TopCenter
  ) {
    // When canShowScan is false, the Box stays empty and no camera view is composed.
    if (scanData.canShowScan) {
      // These extras attach the batch id, the delivery id and a fixed "carding" action to the
      // scan's send parameters.
      val params = SimpleScanSendParamsEmitter(
        extras = mapOf(
          "batch_id" to scanData.batchId,
          "order_delivery_id" to scanData.deliveryId,
          "action" to "carding",
        )
      )
      BarcodeScanView(
        spec = BarcodeScanViewSpec(
          sendParamsEmitter = params,
          barcodeIntent = ISBarcodeIntent.Identification(scanData.scanMode),
          scanActions = scanActions,
          developer = scanData.developerOptions
        ),
        modifier = Modifier.fillMaxSize()
      )
    }
  }
