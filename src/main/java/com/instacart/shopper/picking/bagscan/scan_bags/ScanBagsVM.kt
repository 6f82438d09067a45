/*
 * Drives the bag scanning screen as an MVI view model: each incoming event type is split into its
 * own stream, mapped to results, and merged into one stream of loading, content and error
 * wrappers. updateStateWithResult folds those wrappers into State, and resultsToEffects turns the
 * same results into one-off effects. Many mapper and function objects are built with this view
 * model as their argument, so they can reach its dependencies and helpers such as
 * getBagInformation and isScanOut. State carries the delivery, found and total bag counts and the
 * missing bag count between events.
 */
package com.instacart.shopper.picking.bagscan.scan_bags

import com.instacart.shopper.picking.bagscan.TotePickingRouletteImpl
import android.content.res.Resources
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.core.errors.toAlertSpec
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.getAllByType
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.firstpartydelivery.FirstPartyDeliveryApi
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.shopper.bag.BagLabelSpec
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_bagscanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.packages.consolidation.PackageConsolidationRoute
import com.instacart.shopper.picking.bagscan.BagScanFlowType
import com.instacart.shopper.picking.bagscan.BagScanRouterImpl
import com.instacart.shopper.picking.bagscan.impl.R
import com.instacart.shopper.picking.bagscan.utils.BagScanAnalyticsImpl
import com.instacart.shopper.picking.bagscan.utils.OrderDeliveryHelper
import com.instacart.shopper.runner.addon.order.push.handling.LoadAddonOrderDetailsImpl
import com.instacart.shopper.runner.addon.order.push.handling.RunnerAddonOrderPushHelper
import com.instacart.shopper.runner.addon.order.push.handling.RunnerAddonOrderSheetDelegateFactoryImpl
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import com.telvaren.mvi.wrapWithLce
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named
import com.instacart.shopper.data.R as DataR

/**
 * The starting state is built from flowType alone. Delivery and bag data arrive later through
 * ScreenLoad and DeliveryUpdate results.
 */
class ScanBagsVM(
  val batchId: BatchId,
  @Named("order_delivery_id")
  val deliveryId: Long,
  @Named("bag_scan_flow_type")
  val flowType: BagScanFlowType,
  val batchRepo: ISBatchRepoApi,
  val driverRepo: ISDriverRepoApi,
  val resources: Resources,
  val scanBagsHandlerIFace: ScanBagsHandlerIFace,
  val orientationCompleteRepo: ISOrientationCompletedRepoApi,
  val bagScanRouter: BagScanRouterImpl,
  val analytics: BagScanAnalyticsImpl,
  val trueTime: ISTrueTimeImpl,
  val omegaScreen: ISOptional<OmegaState.Screen>,
  val deliveryRepo: OrderDeliveryApi,
  val addonPushHelper: RunnerAddonOrderPushHelper,
  val loadOrder: LoadAddonOrderDetailsImpl,
  val sheetDelegateFactory: RunnerAddonOrderSheetDelegateFactoryImpl,
  val omega: OmegaStateTransitioner,
  val firstPartyDeliveryApi: FirstPartyDeliveryApi,
  val transformer: ScanBagsTransformerImpl,
  val totePickingRoulette: TotePickingRouletteImpl,
  val shoppingConfiguration: ShoppingConfiguration,
) : ISMviVM<Event, Result, State, Effect>(
  State(flowType = flowType),
) {

  // Groups the delivery's bags by location type; returns the total bag count and one item per non-empty type.
  fun getBagInformation(delivery: ISOrderDelivery): Pair<Int, List<BagItems>> {
    // Items are added in the declaration order of BagLocationType.entries, so the list order
    // follows the enum rather than the order of delivery.bags.
    val bagItems = ArrayList<BagItems>()
    var totalBags = 0
    for (type in ISBagLocation.BagLocationType.entries) {
      val bags = type.getAllByType(delivery.bags)
      if (bags.isNotEmpty()) {
        // bags is non-empty here, so first() cannot fail, but the !! throws if that bag has no
        // locationType. The title comes from the bag's own locationType, not from the loop's type.
        val locationType = bags.first().locationType!!
        val title = resources.getString(locationType.labelResId)
        // The SCAN_LOAD_PACKAGE flow counts items with this module's labels plural, and every
        // other flow uses the data module's bags plural. Both get bags.size as the count and as
        // the format argument.
        val quantityText = if (flowType == BagScanFlowType.SCAN_LOAD_PACKAGE) {
          resources.getQuantityString(R.plurals.scan_bags_num_labels, bags.size, bags.size)
        } else {
          resources.getQuantityString(DataR.plurals.is_num_bags, bags.size, bags.size)
        }
        val labels = bags.map { location ->
          BagLabelSpec(location.locationName, location.isFound, location.locationType, location.index)
        }
        bagItems.add(BagItems(title, quantityText, labels))
        totalBags += bags.size
      }
    }
    // For example, three bags of one type, none of a second and two of a third gives 5 paired with
    // two items, one per non-empty type.
    return totalBags to bagItems
  }

  /**
   * An absent omega screen gives null, and null == true is false, so the result is true only when
   * the roulette flag is on and a present screen reports it is scanning bags for running.
   */
  fun isTotePickingRunnerFlow(): Boolean {
    return totePickingRoulette.isTotePickingRunnerCopyEnabled() &&
      omegaScreen.value?.isScanBagsForRunning() == true
  }

  /**
   * Both scanout flavours count as scan out, which changes how OrderDeliveryHelper counts found
   * bags in ScreenLoad.
   */
  fun isScanOut(): Boolean {
    return flowType == BagScanFlowType.SCANOUT || flowType == BagScanFlowType.LMD_BAG_SCANOUT
  }

  /**
   * Streams using switchMap drop the previous inner stream when a new event of the same type
   * arrives, so only the latest one reports. flatMap streams keep every inner stream running. The
   * ScreenLoad, BarcodeScanned, ForceMarkActivityResult, AcceptOrder and DeclineOrder branches are
   * not wrapped here, so their functions must emit ISLce values themselves.
   */
  override fun eventToResults(observable: Observable<Event>): Observable<ISLce<Result>> {
    return Observable.mergeArray(
      observable.ofType(Event.MissingBags::class.java)
        .map<Result> {
          // The missing-bag tap is tracked before the result is chosen, so it is recorded in every
          // flow.
          analytics.track(
            AnalyticsEvent(
              event = "delivery.scan_bags.report_missing_bag",
              properties = mapOf(
                "batch_id" to batchId.value,
                "order_delivery_id" to deliveryId,
              ),
            ),
          )
          // In the LMD scanout flow, reporting a missing bag opens help instead of the
          // missing-bags result.
          if (flowType == BagScanFlowType.LMD_BAG_SCANOUT) {
            Result.GoToHelp()
          } else {
            Result.MissingBags()
          }
        }
        .wrapWithLce(),

      observable.ofType(Event.UnableToLocate::class.java)
        .map(UnableToLocateResultMapper(this))
        .wrapWithLce(),

      observable.ofType(Event.CallDispatch::class.java)
        .map<Result> { EventToResultsCallDispatchMapper.apply(it) as Result }
        .wrapWithLce(),

      observable.ofType(Event.UnableToScan::class.java)
        .map(UnableToScanMapper(this))
        .wrapWithLce(),

      observable.ofType(Event.ScreenLoad::class.java)
        .switchMap(ScreenLoadStreamFunction(this)),

      observable.ofType(Event.BarcodeScanned::class.java)
        .switchMap(BarcodeScannedFunction(this)),

      observable.ofType(Event.ScanningComplete::class.java)
        .switchMap(ScanningCompleteFunction(this))
        .wrapWithLce(),

      observable.ofType(Event.ConsolidateOrder::class.java)
        .map<Result> {
          // Navigation carries the delivery id and the raw batch id value to the package
          // consolidation screen.
          Result.Navigate(PackageConsolidationRoute(deliveryId, batchId.value))
        }
        .wrapWithLce(),

      observable.ofType(Event.ForceMarkActivityResult::class.java)
        .switchMap(ForceMarkActivityResultFunction(this)),

      observable.ofType(Event.MissingBagActivityResult::class.java)
        .flatMap(MissingBagActivityResultFunction(this))
        .wrapWithLce(),

      observable.ofType(Event.OverflowMenuItemSelected::class.java)
        .flatMap(OverflowMenuItemFunction())
        .wrapWithLce(),

      observable.ofType(Event.RemoveAlert::class.java)
        .map(RemoveAlertFunction)
        .wrapWithLce(),

      observable.ofType(Event.AcceptOrder::class.java)
        .switchMap { OnAcceptOrderMapper.apply(it) as Observable<ISLce<Result>> },

      observable.ofType(Event.DeclineOrder::class.java)
        .switchMap(DeclineOrderFunction),

      addonPushHelper.notifications
        .flatMap { ObservePushNotificationFlattenMapper(this).apply(it) as Observable<Result> }
        .wrapWithLce(),
    )
  }

  override fun resultsToEffects(results: Observable<ISLce<Result>>): Observable<Effect> {
    // concatMap handles results one at a time, so all effects from one result are emitted before
    // any from the next, keeping effects in result order.
    return results.concatMap(ResultsToEffectsMapper)
  }

  override fun updateStateWithResult(state: State, result: ISLce<Result>): State {
    return when (result) {
      is ISLce.Loading -> {
        // Only the loading flag changes, and all other fields keep their previous values while
        // work is in flight.
        state.copy(
          loading = true,
        )
      }
      is ISLce.Content -> {
        when (val r = result.content()) {
          is Result.ScreenLoad -> {
            // A delivery with no bags is logged as an error, but the state below is still updated
            // with the zero count.
            if (r.totalBags == 0) {
              val team: Team? = Codeowner_sharedshopper_picking_bagscanimpl.CODEOWNER
              // When CODEOWNER is null the plain TimberLogger is used. Otherwise the !! throws if
              // teamTimberLoggers has no entry for that team.
              val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
              logger.e(
                "ScanBagsController got 0 bags. \n" +
                  "flowType=$flowType \n" +
                  "bagItems=${r.bagItems} \n" +
                  "delivery.bags=${r.delivery.bags} \n",
              )
            }

            // The found count is worked out again from the delivery instead of coming from the
            // result. For example, 4 found of 4 total hides the unable-to-scan option, and 0 of 0
            // hides it too.
            val currentBags = OrderDeliveryHelper(r.delivery).foundBagsOrManual(isScanOut())

            // missingBagsDuringScanout is read from the current state, so a count stored by an
            // earlier MissingBagActivityResult reaches the transformer here.
            state.copy(
              loading = false,
              delivery = r.delivery,
              bagItems = r.bagItems,
              hasAdminRoles = r.hasAdminRoles,
              headerText = r.headerText,
              foundBags = currentBags,
              totalBags = r.totalBags,
              showMultiBatchUI = r.showMultiBatchUI,
              runnerToolbarViewState = r.runnerToolbarViewState,
              barcodeScanViewSpec = r.barcodeScanViewSpec,
              shouldHideUnableToScan = currentBags == r.totalBags,
              unableToScanText = r.unableToScanText,
              reportMissingBagText = r.reportMissingBagText,
              uiState = transformer.transform(
                ScanBagsScreenDetails(
                  flowType = flowType,
                  delivery = r.delivery,
                  foundBags = currentBags,
                  totalBags = r.totalBags,
                  missingBagsDuringScanout = state.missingBagsDuringScanout
                ),
                UiStateEventHandler1(this)
              )
            )
          }

          is Result.DeliveryUpdate -> {
            // Unlike ScreenLoad, this result supplies the found count and the hide flag directly.
            // Header text, admin roles and toolbar fields keep their earlier values.
            state.copy(
              loading = false,
              delivery = r.delivery,
              bagItems = r.bagItems,
              foundBags = r.foundBags,
              totalBags = r.totalBags,
              shouldHideUnableToScan = r.shouldHideUnableToScan,
              uiState = transformer.transform(
                ScanBagsScreenDetails(
                  flowType = flowType,
                  delivery = r.delivery,
                  foundBags = r.foundBags,
                  totalBags = r.totalBags,
                  missingBagsDuringScanout = state.missingBagsDuringScanout
                ),
                UiStateEventHandler2(this)
              )
            )
          }
          is Result.MissingBagActivityResult -> {
            // Only the count is stored here. uiState keeps its old value until
            // the next ScreenLoad or DeliveryUpdate passes this count to the transformer.
            state.copy(
              missingBagsDuringScanout = r.missingBagCount,
            )
          }
          is Result.PresentError -> {
            // The alert's action is wired to remove the alert, which leads to the RemoveAlert
            // branch clearing alertSpec.
            state.copy(
              alertSpec = r.error.toAlertSpec(RemoveAlertOnAction(this)),
            )
          }
          is Result.RemoveAlert -> {
            // Clearing alertSpec removes the alert from the state.
            state.copy(
              alertSpec = null,
            )
          }
          is Result.ScrollToTop -> {
            // Counters are used so two identical requests in a row still produce distinct states.
            state.copy(
              // counter changes on every request so the UI sees a new value
              scrollToTop = state.scrollToTop + 1
            )
          }
          is Result.BarcodeScanPosted -> {
            state.copy(
              // counter changes on every scan so the UI sees a new value
              vibrationEffect = state.vibrationEffect + 1,
            )
          }
          is Result.ShowSheet -> {
            // A new sheet replaces any sheet already held in the state.
            state.copy(
              modelSheetDelegate = r.sheet,
            )
          }
          else -> state
        }
      }
      is ISLce.Error -> {
        // The throwable may be null, and in that case the alert branch below sets alertSpec to
        // null.
        val t = result.throwable
        // A ScanBagsException becomes an information sheet built from its title, description and
        // close text, and alertSpec is left as it was. Any other error becomes an alert. Both
        // paths turn loading off.
        if (t is ScanBagsException) {
          val modelSheetDelegate = SheetSpec.StandardSheet.InformationSheet(
            title = ResourceText(t.title),
            description = ResourceText(t.description),
            closeButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
              SheetSpec.Button(ResourceText(t.closeActionText), ModelSheetEmptyAction1, false),
            ),
            onDismissRequest = ModelSheetEmptyAction2,
          ).toSheetDelegate()
          state.copy(
            loading = false,
            modelSheetDelegate = modelSheetDelegate,
          )
        } else {
          // The alert built here is wired to remove itself when dismissed.
          state.copy(
            loading = false,
            alertSpec = t?.toAlertSpec(RemoveAlertOnDismiss(this)),
          )
        }
      }
    }
  }
}
