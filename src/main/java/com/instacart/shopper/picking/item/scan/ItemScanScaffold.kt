/*
 * Draws the item-scan screen as a single Compose scaffold, built entirely from one
 * ItemScanViewState snapshot. User actions go back out only as ItemScanEvent values passed to
 * eventConsumer. The body stacks the connectivity banner, an item header, an optional "can't scan"
 * row, the camera scan view with an optional OCR overlay, and optional package-label guidance.
 * Header picks which item to show from screenLoadMode, and AddPluMarkersMaybe appends the price
 * lookup codes for that item. One collapsing scroll behavior is shared by the nested-scroll
 * modifier and the top bar, so scrolling the content collapses the bar.
 */
package com.instacart.shopper.picking.item.scan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.FontWeight
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.network.connectivity.banner.AnimatedNetworkConnectivityBanner
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityState
import com.instacart.shopper.picking.item.scan.impl.R
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec
import com.instacart.shopper.scan.BarcodeScanView
import com.instacart.shopper.scan.BarcodeScanViewSpec

/**
 * Stateless: it holds no state of its own apart from remembered click lambdas. Scanning itself is
 * driven by barcodeScanViewSpec, and currencyUtil is only handed on to Header for price
 * formatting.
 */
@Composable
internal fun ItemScanScaffold(
  state: ItemScanViewState,
  networkConnectivityState: NetworkConnectivityState,
  currencyUtil: CurrencyUtil,
  barcodeScanViewSpec: BarcodeScanViewSpec,
  eventConsumer: (ItemScanEvent) -> Unit
) {
  // The same instance must go to both nestedScroll and customScrim; with two separate instances
  // the bar would not react to content scrolling.
  val scrollBehavior = TopNavigationScrollBehavior.collapsing()

  // The connectivity sheet takes priority, and state.modalSheet is shown only while
  // networkConnectivityState has no sheetDelegate.
  ShopperScaffold(
    modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
    topBar = {
      TopNavigationDefault(
        title = ResourceText(state.titleResId),
        navigationIcon = NavigationIconSpec.close(),
        customScrim = scrollBehavior
      )
    },
    loadingSpec = state.isLoading.toLoadingSpec(),
    modalSheetDelegate = networkConnectivityState.sheetDelegate ?: state.modalSheet,
    bottomBar = {
      Footer {
        // The button is hidden while loading even if searchButtonVisible is true, which leaves the
        // Footer empty but still present.
        if (state.searchButtonVisible && !state.isLoading) {
          // remember keyed on eventConsumer keeps one lambda across recompositions until the
          // consumer changes, while each click still builds a new SearchItemClickEvent.
          BottomButton(
            spec = ResourceText(R.string.is_search_for_item),
            onClick = remember(key1 = eventConsumer) {
              { eventConsumer(ItemScanEvent.SearchItemClickEvent()) }
            })
        }
      }
    },
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {

      // Declared first so the banner sits above the header.
      AnimatedNetworkConnectivityBanner(state = networkConnectivityState)

      Header(state, currencyUtil)

      if (state.forceMarkButtonVisible) {
        // Remembered for the same reason as the search click: the row gets a stable callback
        // unless eventConsumer changes.
        val cantScanBarcodeClick = remember(key1 = eventConsumer) {
          { eventConsumer(ItemScanEvent.CantScanBarcodeClickEvent()) }
        }

        DsRow(
          spec = with(
            RowBuilder(
              leadingLabelStyle = TextStyleSpec.BodyEmphasized,
              trailingLabelStyle = TextStyleSpec.BodyRegular,
              remainingLabelStyle = TextStyleSpec.BodyRegular,
            )
          ) {
            leading(
              label(
                ResourceText(R.string.fm_cant_scan_barcode),
                color = ColorSpec.BrandPrimaryRegular
              ),
              option = DsRowSpec.LeadingOption.Clickable(cantScanBarcodeClick)
            )
            build("")
          },
        )
      }

      // weight(1f) gives the scan area all the height left after the header, the optional row and
      // the guidance, so the guidance stays pinned at the bottom.
      Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
        BarcodeScanView(
          spec = barcodeScanViewSpec,
          modifier = Modifier.fillMaxSize()
        )

        // Declared after BarcodeScanView so it draws on top, centered by the Box; the null
        // contentDescription leaves it unannounced by accessibility services.
        if (state.showOCRGuidance) {
          Image(
            painter = painterResource(id = R.drawable.ocr_guidance),
            contentDescription = null
          )
        }
      }

      // The checklist sits below the weighted Box and takes its own height away from the scan
      // area.
      if (state.isOCRWeightScanApplicable) {
        PackageLabelCaptureGuidance()
      }
    }
  }
}

/**
 * Shows at most one item card, and the PLU row only for that same item.
 */
@Composable
private fun Header(
  state: ItemScanViewState,
  currencyUtil: CurrencyUtil,
) {
  val hubData = state.digitalScaleHubData
  // The mode alone decides which state field is read; the other item fields are ignored even when
  // set.
  when (state.screenLoadMode) {
    // Nothing is shown in this mode.
    ScreenLoadMode.NO_ITEM -> {}
    // replacementItem wins. The let block ends in an if statement, so it yields Unit and not null,
    // which means orderItem is read only when replacementItem itself is null.
    ScreenLoadMode.ORDER_ITEM -> {
      state.replacementItem?.let {
        FulfillmentItem(
          it.toFulfillmentItemSpec(currencyUtil, null, null, FulfillmentItemSpec.ImageSize.SMALL, false)
        )
        if (it.sortedPriceLookupCodes.isNotEmpty()) {
          AddPluMarkersMaybe(item = it, hubData?.pluDescriptor)
        }
      } ?: state.orderItem?.let {
        // Unlike the replacement and match cards, this one passes the order item's inner item and
        // a quantityIndex taken from rxIndexOrder.
        FulfillmentItem(
          it.toFulfillmentItemSpec(
            currencyUtil,
            null,
            it.item,
            FulfillmentItemSpec.ImageSize.SMALL,
            false,
            quantityIndex = state.rxIndexOrder
          )
        )
        // PLU codes come from the wrapped item, not the order item.
        if (it.item.sortedPriceLookupCodes.isNotEmpty()) {
          AddPluMarkersMaybe(item = it.item, hubData?.pluDescriptor)
        }
      }
    }
    // If matchItem is null, the header stays empty.
    ScreenLoadMode.ITEM -> {
      state.matchItem?.let {
        FulfillmentItem(
          it.toFulfillmentItemSpec(currencyUtil, null, null, FulfillmentItemSpec.ImageSize.SMALL, false)
        )
        if (it.sortedPriceLookupCodes.isNotEmpty()) {
          AddPluMarkersMaybe(item = it, hubData?.pluDescriptor)
        }
      }
    }
  }
}

/**
 * Always draws the row. The callers in this file call it only after checking that
 * sortedPriceLookupCodes is non-empty.
 */
@Composable
fun AddPluMarkersMaybe(item: ISItem, pluDescriptor: String?) {
  // padding comes before background, so the grey 12dp rounded box is inset by Keyline horizontally
  // and 8dp vertically, and the padding itself stays uncoloured.
  DsRow(
    spec = with(
      RowBuilder(
        leadingLabelStyle = TextStyleSpec.BodyEmphasized,
        trailingLabelStyle = TextStyleSpec.BodyRegular,
        remainingLabelStyle = TextStyleSpec.BodyRegular,
      )
    ) {
      // With descriptor "A" and codes [1, 2] the label reads "A: 1, 2". When
      // StringExt.isNotEmptyNorNull rejects the descriptor, the plu_prefix string resource is
      // formatted with "1, 2" instead.
      val text: RichTextSpec = pluDescriptor.takeIf { StringExt.isNotEmptyNorNull(it) }
        ?.let { desc ->
          ValueText("$desc: ${item.sortedPriceLookupCodes.joinToString(", ")}")
        }
        ?: ResourceTextWithFormatArgs(
          R.string.plu_prefix,
          listOf(item.sortedPriceLookupCodes.joinToString(", "))
        )
      leading(label(text))
      build("")
    },
    modifier = Modifier
      .padding(horizontal = Keyline, vertical = 8.dp)
      .background(
        ColorSpec.SystemGrayscale10.value,
        RoundedCornerShape(12.dp)
      )
  )
}

/**
 * Static content: a bold title followed by three confirm-icon rows for barcode, price and weight.
 * It reads no state and sends no events.
 */
@Composable
private fun PackageLabelCaptureGuidance() {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = Keyline, vertical = 8.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

    DsRow(
      spec = with(
        RowBuilder(
          leadingLabelStyle = TextStyleSpec.BodyRegular,
          trailingLabelStyle = TextStyleSpec.BodyRegular,
          remainingLabelStyle = TextStyleSpec.BodyRegular,
        )
      ) {
        leading(
          RowBuilder.Label(
            label = ResourceText(resource = R.string.ocr_guidance_title),
            fontWeight = FontWeight.Bold
          )
        )
        build("")
      },
    )

    DsRow(
      spec = with(
        RowBuilder(
          leadingLabelStyle = TextStyleSpec.BodyRegular,
          trailingLabelStyle = TextStyleSpec.BodyRegular,
          remainingLabelStyle = TextStyleSpec.BodyRegular,
        )
      ) {
        // These three rows differ only in their string resource; each has a Confirm icon with a
        // null content description.
        leading(
          label = RowBuilder.Label(label = ResourceText(resource = R.string.ocr_barcode)),
          option = DsRowSpec.LeadingOption.Icon(Icons.Confirm, null)
        )
        build("")
      },
    )

    DsRow(
      spec = with(
        RowBuilder(
          leadingLabelStyle = TextStyleSpec.BodyRegular,
          trailingLabelStyle = TextStyleSpec.BodyRegular,
          remainingLabelStyle = TextStyleSpec.BodyRegular,
        )
      ) {
        leading(
          label = RowBuilder.Label(label = ResourceText(resource = R.string.ocr_price)),
          option = DsRowSpec.LeadingOption.Icon(Icons.Confirm, null)
        )
        build("")
      },
    )

    DsRow(
      spec = with(
        RowBuilder(
          leadingLabelStyle = TextStyleSpec.BodyRegular,
          trailingLabelStyle = TextStyleSpec.BodyRegular,
          remainingLabelStyle = TextStyleSpec.BodyRegular,
        )
      ) {
        leading(
          label = RowBuilder.Label(label = ResourceText(resource = R.string.ocr_weight)),
          option = DsRowSpec.LeadingOption.Icon(Icons.Confirm, null)
        )
        build("")
      },
    )

  }
}
