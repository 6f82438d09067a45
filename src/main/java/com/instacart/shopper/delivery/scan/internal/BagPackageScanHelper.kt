/*
 * Builds the screen state for the delivery bag-scan step and the list of actions offered when a
 * shopper can't scan a bag. transform merges bag counts from the delivering RPC model with the
 * order delivery's client settings and scanned-out bags into a progress figure. It then assembles
 * a sheet with a title, a progress indicator, a warehouse line and item badges. cantScanReasons
 * pairs four reason strings with click handlers that track an analytics event and emit a
 * navigation effect through the caller's event consumer. Both methods read batchId and deliveryId
 * from the constructor and keep no state between calls.
 */
package com.instacart.shopper.delivery.scan.internal

import android.content.res.Resources
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.LabelSpec
import com.instacart.design.compose.atoms.text.internal.PluralsText
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivering.state.rpc.ext.formattedDisplayNameRichText
import com.instacart.shopper.delivering.state.rpc.ext.sortScannable
import com.instacart.shopper.delivering.util.WarehouseBagItemSpec
import com.instacart.shopper.delivering.util.scan.ScanType
import com.instacart.shopper.delivery.delivered.AlreadyDeliveredRoute
import com.instacart.shopper.delivery.scan.DeliveryScanEffect
import com.instacart.shopper.delivery.scan.DeliveryScanEvent
import com.instacart.shopper.delivery.scan.DeliveryScanSheet
import com.instacart.shopper.delivery.scan.DeliveryScanState
import com.instacart.shopper.delivery.scan.SheetTitle
import com.instacart.shopper.delivery.scan.analytics.DeliveryScanAnalyticsHandlerImpl
import com.instacart.shopper.delivery.scan.feedback.ScanFeedbackRoute
import com.instacart.shopper.delivery.scan.impl.R
import com.instacart.shopper.ids.compose.identifierIconsId
import com.instacart.shopper.ids.compose.identifiericons.getColors
import com.instacart.shopper.ids.compose.progressindicator.ProgressIndicatorSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.bagscan.BagScanFlowType
import com.instacart.shopper.picking.bagscan.ForceMarkBags
import com.instacart.shopper.picking.bagscan.ReportMissingBags
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec
import com.instacart.shopper.scan.BarcodeScanViewSpec
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.ISBarcodeIntent
import javax.inject.Named

/**
 * batchId and deliveryId are put into every navigation route built below, so one helper instance
 * serves a single delivery.
 */
class BagPackageScanHelper(

  val batchId: BatchId,
  @Named("order_delivery_id") val deliveryId: Long,

  private val res: Resources,
  private val currencyUtil: CurrencyUtil,
  private val analyticsHandler: DeliveryScanAnalyticsHandlerImpl,
) {
  /**
   * Resource ids supplied by the caller so transform can take its title plural, progress label and
   * warehouse-bag title from different strings.
   */
  data class StringResources(
    val titlePluralRes: Int,
    val progressTextRes: Int,
    val warehouseBagTitleRes: Int,
  )

  /**
   * Actions appear in the order of reason strings 1 to 4. Each lambda runs only when its action is
   * clicked, and none of them changes this helper's state.
   */
  fun cantScanReasons(
    isLMD: Boolean,
    type: ScanType,
    eventConsumer: (DeliveryScanEvent) -> Unit,
  ): List<SheetSpec.Action> = listOf(
    R.string.ds_cant_bag_scan_reason1 to {
      analyticsHandler.track("bag_scan.cant_scan.missing_bag.tapped", null)

      /**
       * For LMD the missing-bag reason opens the delivery-details help center screen. Otherwise it
       * opens the missing-bags report in the SCANOUT flow.
       */
      if (isLMD) {
        val helpCenter = BatchSupportType.DELIVERY_DETAILS
        val route = Route.HelpCenter.Screen(helpCenter.screen, helpCenter.accessPoint)
        eventConsumer(DeliveryScanEvent.Effect(DeliveryScanEffect.Navigate(route)))
      } else {
        val route = ReportMissingBags(
          batchId = batchId.value,
          deliveryId = deliveryId,
          flow = BagScanFlowType.SCANOUT,
          omegaScreenKey = OmegaState.Screen.Delivery.key
        )
        eventConsumer(DeliveryScanEvent.Effect(DeliveryScanEffect.Navigate(route)))
      }
    },
    R.string.ds_cant_bag_scan_reason2 to {
      analyticsHandler.track("bag_scan.cant_scan.barcode_not_scannable.tapped", null)
      // Force-marking bags uses the LMD_BAG_SCANOUT flow for LMD and the plain SCANOUT flow
      // otherwise, so the target screen knows which scan-out it is finishing.
      val route = ForceMarkBags(
        batchId = batchId.value,
        deliveryId = deliveryId,
        flow = if (isLMD) BagScanFlowType.LMD_BAG_SCANOUT else BagScanFlowType.SCANOUT,
        omegaScreenKey = OmegaState.Screen.Delivery.key
      )
      eventConsumer(DeliveryScanEvent.Effect(DeliveryScanEffect.Navigate(route)))
    },
    R.string.ds_cant_bag_scan_reason3 to {
      analyticsHandler.track("bag_scan.cant_scan.already_delivered.tapped", null)
      // The scan type is passed on so the already-delivered screen knows which kind of scan was
      // being attempted.
      val route = AlreadyDeliveredRoute(
        batchId = batchId.value,
        deliveryId = deliveryId,
        scanType = type
      )
      eventConsumer(DeliveryScanEvent.Effect(DeliveryScanEffect.Navigate(route)))
    },
    R.string.ds_cant_bag_scan_reason4 to {
      analyticsHandler.track("bag_scan.cant_scan.other.tapped", null)
      val route = ScanFeedbackRoute(
        batchId = batchId.value,
        deliveryId = deliveryId,
        scanType = type
      )

      eventConsumer(DeliveryScanEvent.Effect(DeliveryScanEffect.Navigate(route)))
    },
  ).map { (reason, action) ->
    SheetSpec.Action(text = ResourceText(reason), onClick = action)
  }

  fun transform(
    delivery: ISOrderDelivery,
    deliveringDelivery: DeliveringOrderDelivery,
    showBarcodes: Boolean,
    eventConsumer: (DeliveryScanEvent) -> Unit,
    resources: StringResources
  ): DeliveryScanState.UIState {
    // A missing deliveringBag, a null numOfBags or a count of 0 all fall back to 1, so the
    // divisions below never divide by zero; only the fallback path is logged.
    val maxProgress: Int = deliveringDelivery.deliveringBag?.numOfBags?.takeIf { it != 0 } ?: run {
      val team = Codeowner_sharedshopper_delivery_scanimpl.CODEOWNER
      // Uses the owning team's logger when a codeowner is set and the shared TimberLogger
      // otherwise.
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.i("bagscan max progress is 0, setting to 1")
      1
    }

    // Verified bag indices and the indices stored in client settings are simply concatenated here,
    // so the same index can appear twice.
    val bagScannedInIndices =
      deliveringDelivery.deliveringBag?.bags.orEmpty().filter { it.isVerified }.map { it.index } +
        delivery.clientSettings.deliveryScannedBagIndices

    val bagScannedOutIndices = delivery.bags.filter { it.isScannedOut() }.map { it.index }

    // distinct counts a bag once even if it is both scanned in and scanned out, and reported
    // missing bags are then added on top. Example: verified [0,1], settings [1], scanned out [2]
    // gives {0,1,2} = 3, plus 1 missing = 4. This count also feeds the developer success barcode
    // as "deliveryId-(scannedCount+1)-maxProgress", for example "42-3-4".
    val scannedCount = (bagScannedInIndices + bagScannedOutIndices).distinct().size +
      delivery.clientSettings.deliveryBagScanMissingBagsCount

    val stageMap = ISBarcodeIntent.BagScan

    // Test barcodes are only provided when showBarcodes is set
    val developer = BarcodeScanViewSpec.Developer(
      successBarcode = ISBarcode("${delivery.id}-${scannedCount + 1}-$maxProgress", BarcodeEncoding.CODE_128.key)
        .takeIf { showBarcodes },
      failureBarcode = ISBarcode("random-code", BarcodeEncoding.CODE_128.key).takeIf { showBarcodes }
    )

    // maxProgress is both the plural quantity and the single format argument of the title, and
    // tapping the help icon emits HelpMenu.
    val stageSheet = SheetTitle(
      icons = Icons.Help,
      title = PluralsText(resources.titlePluralRes, maxProgress, listOf(maxProgress), null),
      onClick = { eventConsumer(DeliveryScanEvent.HelpMenu) }
    )

    // Five bags or fewer get the bag-style indicator coloured by the batch's identifier icons, and
    // larger counts get a standard bar. Example: 3 of 4 scanned gives progress 0.75 with the label
    // built from (3, 4).
    val progressBar = if (maxProgress <= 5) {
      val icons = identifierIconsId(deliveringDelivery.batchRank)

      // The identifier icon is drawn only for multi-batch deliveries, but its colours are applied
      // to the label and bar in every case.
      ProgressIndicatorSpec.BagScan(
        progress = scannedCount / maxProgress.toFloat(),
        label = LabelSpec(
          ResourceTextWithFormatArgs(resources.progressTextRes, listOf(scannedCount, maxProgress)),
          color = icons.getColors().textColor
        ),
        color = icons.getColors().iconColor,
        icon = if (deliveringDelivery.isMultiBatch) identifierIconsId(deliveringDelivery.batchRank) else null
      )
    } else {
      // Shows a plain text label, for example 7 scanned of 8 bags gives "7/8" at progress 0.875.
      ProgressIndicatorSpec.Standard(
        progress = scannedCount / maxProgress.toFloat(),
        label = ValueText("$scannedCount/$maxProgress")
      )
    }

    // Describes the warehouse row from the delivering delivery, with the logo left null when there
    // is no warehouse.
    val supplierItemSpec = WarehouseBagItemSpec(
      line1 = WarehouseBagItemSpec.WarehouseBagItemLine1(
        deliveringOrderDelivery = deliveringDelivery,
        titleRes = resources.warehouseBagTitleRes
      ),
      line2 = WarehouseBagItemSpec.WarehouseBagItemLine2(deliveringDelivery),
      warehouseLogo = deliveringDelivery.warehouse?.logoUrl
    )

    // Items come in sortScannable order, and items without a finalItem are dropped from the
    // badges.
    val sheet = DeliveryScanSheet(
      sheetTitle = stageSheet,
      progressIndicatorSpec = progressBar,
      warehouseBagItemSpec = supplierItemSpec,
      imageBadges = deliveringDelivery.deliveringItem.items.sortScannable()
        .mapNotNull { liteItem ->
          liteItem.finalItem?.let { finalItem ->
            val richTexts = liteItem.formattedDisplayNameRichText(res, finalItem)
            // Badges use small images with the rich-text display name as their title.
            finalItem.toFulfillmentItemSpec(
              util = currencyUtil,
              size = FulfillmentItemSpec.ImageSize.SMALL,
              titleSpec = richTexts
            )
          }
        },
      cantScanClick = { eventConsumer(DeliveryScanEvent.CantScanBarcode) }
    )

    // Loading is always false here, and every call yields a fresh state with the bag-scan barcode
    // intent.
    return DeliveryScanState.UIState(isLoading = false, barcodeIntent = stageMap, scanDeveloper = developer, shopperBottomSheetDelegate = sheet)
  }
}
