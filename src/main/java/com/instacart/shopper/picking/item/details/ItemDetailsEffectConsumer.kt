/*
 * Turns each ItemDetailsEffect for the item details screen into an action on the hosting
 * ItemDetailsActivity: showing sheets, dialogs and toasts, starting activities, or handing picking
 * actions to a controller or view model. The consumer keeps no state of its own. Everything it
 * reads or writes lives on the activity, such as the router, intentProvider, disposables, bohSheet
 * and the pick-to-light and flow view models. Several branches build a controller with
 * activity.markFoundController(effect.data) and call one method on it, so the effect's data
 * decides which order item is acted on.
 */
package com.instacart.shopper.picking.item.details

import android.content.Intent
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.core.utils.android.ext.toBundleBestEffort
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.delivery.CallerType
import com.instacart.shopper.dialog.ISDialogManager
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.item.configurable.ISViewItemConfigurationActivity
import com.instacart.shopper.picking.item.details.impl.R
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.utils.OrderItemAction
import com.instacart.shopper.toast.ToastUtil
import com.instacart.shopper.util.delivery.customer.ISCallCustomerController
import com.telvaren.coreui.design.LocalImage
import com.telvaren.fulfillment_utils.R as FulfillmentR
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Holds only the activity reference, and each branch of accept works through that activity rather
 * than through fields here.
 */
class ItemDetailsEffectConsumer(val activity: ItemDetailsActivity) : Consumer<ItemDetailsEffect> {

    /**
     * Runs once for each effect it receives. Each effect type maps to exactly one branch, and
     * nothing is returned.
     */
    override fun accept(effectIn: ItemDetailsEffect) {
        when (effectIn) {
            is ItemDetailsEffect.ShowOrientationStandard -> {
                // Passes the effect's orientation ids, with the activity as context, to the
                // activity's orientations helper.
                activity.orientations.show(activity, effectIn.orientationIds)
            }
            is ItemDetailsEffect.ShowOrientationActionBottomSheet -> {
                val data = effectIn.actionSheetData
                // A read-only sheet with no eyebrow and no primary button. Both actions are empty
                // lambdas, so pressing dismiss only closes the sheet.
                InformationSheet(
                    eyebrowText = null,
                    title = Label(Text.value(data.title)),
                    description = Label(Text.value(data.subTitle)),
                    primaryLabel = null,
                    primaryAction = { },
                    closeLabel = Label(Text.fromResource(CoreR.string.text_dismiss)),
                    closeAction = {}
                ).show(activity)
            }
            is ItemDetailsEffect.ItemFound -> {
                // The controller is built from this effect's data, so it marks found whichever
                // item that data describes.
                activity.markFoundController(effectIn.data).markFound(activity)
            }
            is ItemDetailsEffect.RefundItem -> {
                // Refunds by the id of the order item inside the effect data, always tagged
                // OrderItemAction.REFUNDED.
                activity.markFoundController(effectIn.data).refundOrderItem(activity, effectIn.data.orderItem.id, OrderItemAction.REFUNDED)
            }
            is ItemDetailsEffect.ReplacementFound -> {
                // This flag chooses the path. When true, the scan screen opens in "replace" mode
                // for the replacement item. When false, the flow goes straight to quantifying the
                // replacement.
                if (effectIn.showItemScanActivity) {
                    with(activity) {
                        // Inside with(activity), batchId, orderDeliveryId and itemId are the
                        // activity's own properties.
                        activity.router.showItemScanActivity(
                            activity,
                            "replace",
                            batchId,
                            orderDeliveryId,
                            itemId,
                            effectIn.replacementItem,
                            itemPickingType = effectIn.itemPickingType)
                    }
                } else {
                    // This path fixes via as BUTTON and passes no barcode. The general quantify
                    // branch below takes both values from the effect instead.
                    activity.markFoundController(effectIn.data)
                        .moveToQuantifyScreen(activity, item = effectIn.replacementItem, via = ISOrderItem.OrderItemSetVia.BUTTON, type = effectIn.itemPickingType)
                }
            }
            is ItemDetailsEffect.Navigate -> {
                // The route is resolved to an Intent by the activity's intentProvider and then
                // started.
                activity.startActivity(activity.intentProvider.intentFor(effectIn.route))
            }
            is ItemDetailsEffect.NavigateToQuantifyScreen -> {
                // Forwards the effect's via and barcode unchanged, so a scanned entry keeps its
                // barcode.
                activity.markFoundController(effectIn.data).moveToQuantifyScreen(activity, item = effectIn.item, via = effectIn.via, barcode = effectIn.barcode, type = effectIn.itemPickingType)
            }
            is ItemDetailsEffect.ConfigurableItemDetailsClick -> {
                // The extra holds the activity's itemId, not an id carried by the effect.
                activity.startActivity(Intent(activity, ISViewItemConfigurationActivity::class.java).putExtra("order_item_id", activity.itemId))
            }
            is ItemDetailsEffect.ContextualCommsClick -> {
                // The dialog is attached to the activity's supportFragmentManager, scoped to the
                // activity's batch and delivery plus the effect's order item.
                activity.router.showContextualCommsDialog(activity.supportFragmentManager, activity.batchId, activity.orderDeliveryId, effectIn.orderItem)
            }
            is ItemDetailsEffect.ContactCustomerClick -> {
                // The call's disposable is added to activity.disposables, so it is disposed
                // together with the activity's other subscriptions.
                ISCallCustomerController(
                    activity,
                    effectIn.deliveryId
                ).call(CallerType.CUSTOMER).addTo(activity.disposables)
            }
            is ItemDetailsEffect.OnActivityResult -> {
                // A new controller is built from the effect's data to receive the result.
                val markFoundController = activity.markFoundController(effectIn.data)
                // The rebuilt Intent copies only the action and the extras of the incoming intent,
                // not its data, flags or component. When the incoming extras are null, the new
                // intent carries the action alone.
                val intent = with (effectIn.intent) {
                    val pickingExtras = extras
                    Intent(action).apply { pickingExtras?.let {
                        // The extras are converted through toBundleBestEffort before being
                        // attached.
                        putExtras(it.toBundleBestEffort())
                    }}
                }
                // Passes the request and result codes through unchanged, with the rebuilt intent.
                markFoundController.onActivityResult(activity, effectIn.requestCode, effectIn.resultCode, intent)
            }
            is ItemDetailsEffect.ShowItemRecentlyFoundPrompt -> {
                // The prompt shows only when the recently found info, its title and its
                // description are all non-null. If any one is null, this effect does nothing.
                effectIn.orderItem.recentlyFoundItemInfo?.let { recentlyFoundItemInfo ->
                    recentlyFoundItemInfo.title?.let { title ->
                        recentlyFoundItemInfo.description?.let { description ->
                            ConfirmationSheetBuilder().apply {
                                this.description = Label(Text.value(description))
                                // Confirming opens the quantify screen for the effect's order
                                // item. Closing runs an empty action.
                                confirmAction(
                                    Label(Text.fromResource(FulfillmentR.string.button_found_item)),
                                    action = { activity.navigateFromItemDetailsToQuantifyScreen(effectIn.orderItem) }
                                )
                                closeLabel = Label(Text.fromResource(CoreR.string.text_close))
                                closeAction = { }
                                this.title = Label(Text.value(title))
                            }.build().show(activity)
                        }
                    }
                }
            }
            is ItemDetailsEffect.ShowRefundDialog -> {
                // When dialogManager is null, no dialog is shown and the refund is never
                // requested. Confirming refunds as the plain RefundItem effect does.
                ISDialogManager.Builder(activity, activity.dialogManagerLifecycle)
                    .message(FulfillmentR.string.text_alert_refunditem)
                    .positiveButton(FulfillmentR.string.is_txt_refundCustomer) { _, _ ->
                        activity.markFoundController(effectIn.data).refundOrderItem(activity, effectIn.data.orderItem.id, OrderItemAction.REFUNDED)
                    }
                    .negativeButton(FulfillmentR.string.button_cancel, null)
                    .show()
            }
            is ItemDetailsEffect.ShowBohPrompt -> {
                // A non-null newBalanceOnHandPrompt gives a sheet built from its text. Otherwise
                // the fallback below uses resource strings only. Each button label also falls back
                // on its own. For example, a null primaryButtonText with secondaryButtonText "X"
                // shows keep_looking on the primary button and "X" on the close button.
                val sheet = effectIn.newBalanceOnHandPrompt?.let { info ->
                    val primaryButtonText = info.primaryButtonText?.let { Text.value(it) } ?: Text.fromResource(R.string.keep_looking)
                    val secondaryButtonText = info.secondaryButtonText?.let { Text.value(it) } ?: Text.fromResource(R.string.spid_text_cant_find_item)
                    // Both branches use the same illustration and the same button roles, but they
                    // wire different action classes.
                    InformationSheetBuilder().apply {
                        description = Label(Text.value(info.description))
                        title = Label(Text.value(info.title))
                        illustration(LocalImage(R.drawable.boh_prompt_illustration))
                        closeLabel = Label(secondaryButtonText)
                        // Both branches wire close to can't-find-item and primary to keep looking;
                        // keep them in step if the events change.
                        closeAction = BohCantFindItemAction(activity)
                        primaryLabel = Label(primaryButtonText)
                        primaryAction = BohKeepLookingDismissAction(activity)
                        // The prompt's subtitle fills the eyebrow in the secondary text color.
                        eyebrowText = Label(Text.value(info.subtitle), TextColor.SECONDARY)
                    }
                } ?: InformationSheetBuilder().apply {
                    description = Label(Text.fromResource(R.string.boh_prompt_description))
                    title = Label(Text.fromResource(R.string.boh_prompt_title))
                    illustration(LocalImage(R.drawable.boh_prompt_illustration))
                    closeLabel = Label(Text.fromResource(R.string.spid_text_cant_find_item))
                    closeAction = BohCantFindItemSheetAction(activity)
                    primaryLabel = Label(Text.fromResource(R.string.keep_looking))
                    primaryAction = BohKeepLookingDismissSheetAction(activity)
                    eyebrowText = Label(Text.fromResource(R.string.boh_prompt_link), TextColor.SECONDARY)
                }
                // Keeps a reference to the shown sheet on activity.bohSheet, whichever branch
                // built it.
                activity.bohSheet = sheet.build().show(activity)
            }
            is ItemDetailsEffect.ShowToast -> ToastUtil.show(
                activity, activity.resources.getString(effectIn.stringRes)
            )
            is ItemDetailsEffect.FinishActivity -> activity.finish()
            is ItemDetailsEffect.ShowViewAllCodeSheet -> {
                // Places each code on its own bulleted line, so ["123", "456"] becomes " • 123\n •
                // 456". An empty list yields just " • ".
                val formatted = effectIn.allCodes.joinToString(prefix = " \u2022 ", separator = "\n \u2022 ")
                // Like the orientation sheet, it is read-only: it has no primary button, and close
                // does nothing beyond dismissing.
                InformationSheet(
                    description = Label(Text.value(formatted)),
                    title = Label(Text.fromResource(R.string.available_codes)),
                    eyebrowText = null,
                    closeLabel = Label(Text.fromResource(CoreR.string.text_close)),
                    closeAction = { },
                    primaryLabel = null,
                    primaryAction = { }
                ).show(activity) }
            is ItemDetailsEffect.PickToLightAutoFlash -> {
                // The product id goes to the pick-to-light view model as an auto-flash event for
                // item detail.
                val productId = effectIn.productId
                activity.pickToLightVM.processInput(PickToLightEvent.AutoFlashItemDetail(
                    productId = productId
                ))
            }
            is ItemDetailsEffect.DeferItem -> {
                val data = effectIn.data
                // Defers by the order item id from the same data used to build the controller.
                activity.markFoundController(data).deferItem(activity, effectIn.data.orderItem.id)
            }
            is ItemDetailsEffect.StartFlow -> {
                // The flow reports a found item back through activity::onDoneFlowWithResult, a
                // bound reference to this activity. The picked item and the flow type come from
                // the effect.
                activity.pickingFlowNavigationVM.processInput(
                    NavigationEvent.StartFlow(
                        itemIdentifier = effectIn.itemIdentifier,
                        flowType = effectIn.flowType,
                        onItemFound = activity::onDoneFlowWithResult,
                        pickedItem = effectIn.pickedItem
                    )
                )
            }
            is ItemDetailsEffect.NavigateToHelpCenter -> {
                // Builds a help center route for the effect's screen, then starts the resolved
                // intent.
                activity.intentProvider.intentFor(
                    route = Route.HelpCenter.Screen(effectIn.screen)
                ).also {
                    activity.startActivity(it)
                }
            }
            is ItemDetailsEffect.NavigateToCameraRoute -> {
                // The camera route is started through the activity's cameraLauncher with null
                // options, not through startActivity.
                activity.cameraLauncher.launch(
                    input = activity.intentProvider.intentFor(route = effectIn.route),
                    options = null
                )
            }
        }
    }
}
