/*
 * Turns each one-shot view effect from the item scan screen into an action on the hosting
 * ItemScanActivity. Depending on the effect, it shows a confirmation sheet, an information sheet
 * or an alert, or opens another screen through the activity's intent provider or result launchers.
 * Other effects hand the item to a newly created mark-found controller, or finish the activity
 * with a result. The consumer keeps no state of its own: the intent extras, launchers, disposables
 * and isCapturePaused it touches all live on the activity it was built with. Several branches read
 * the batch, delivery and order item ids from the activity's intent extras, accepting a Long or a
 * numeric String and falling back to -1. As an RxJava Consumer, it handles effects one at a time,
 * in the order the stream delivers them.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.design.alert.Alert
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.utils.android.R as coreR
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.picking.flows.navigation.core.getItemPickingType
import com.instacart.shopper.picking.item.forcemark.IncorrectItemRoute
import com.instacart.shopper.picking.item.scan.impl.R
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanRoute
import io.reactivex.rxjava3.functions.Consumer

/**
 * Holds only the activity passed in, and every branch acts on that activity, so the consumer
 * shares the activity's lifetime.
 */
class ItemScanEffectConsumer(
    private val activity: ItemScanActivity,
) : Consumer<ItemScanViewEffect> {

    /**
     * Dispatches on the effect's subtype and returns nothing. Each branch is self-contained, and
     * its only result is a side effect on the activity.
     */
    override fun accept(effect: ItemScanViewEffect) {
        when (effect) {
            is ItemScanViewEffect.ShowForceMarkConfirmationSheet -> {
                // Confirming runs ItemScanOnEffectConfirm with the activity, and a tap outside the
                // sheet may also close it.
                val builder = ConfirmationSheetBuilder()
                builder.description = Label(Text.fromResource(R.string.fm_is_this_the_correct_item_subtitle))
                builder.confirmAction(
                    label = Label(Text.fromResource(R.string.fm_item_is_correct)),
                    action = ItemScanOnEffectConfirm(activity),
                )
                // Try again only dismisses the sheet (the sheet closes itself before its actions run)
                // and leaves the scanner as it was.
                builder.cancelAction(
                    Label(Text.fromResource(R.string.fm_try_again)),
                    { _ -> },
                )
                builder.dismissOnOutsideTouch = true
                builder.title = Label(Text.fromResource(R.string.fm_is_this_the_correct_item_title))
                activity.showConfirmationSheet(builder.build())
            }
            is ItemScanViewEffect.ShowForceMarkConfirmationSheetForBypassCheckout -> {
                val builder = ConfirmationSheetBuilder()
                builder.description =
                    Label(Text.fromResource(R.string.fm_bypass_checkout_confirmation_sheet_description))
                // The confirm button has no action of its own. Only the close action carries
                // behaviour, through ItemScanOnEffectBypassCancel.
                builder.confirmAction(
                    label = Label(Text.fromResource(R.string.fm_bypass_checkout_confirmation_sheet_confirm)),
                    action = {},
                )
                // The close button's label and action are set apart from confirmAction, and
                // ItemScanOnEffectBypassCancel receives the activity so it can act on it.
                builder.closeLabel = Label(Text.fromResource(R.string.fm_bypass_checkout_confirmation_sheet_cancel))
                builder.closeAction = ItemScanOnEffectBypassCancel(activity)
                builder.title = Label(Text.fromResource(R.string.fm_bypass_checkout_confirmation_sheet_title))
                builder.dismissOnOutsideTouch = true
                activity.showConfirmationSheet(builder.build())
            }
            is ItemScanViewEffect.ShowDigitalScalesBypassSheetEffect -> {
                // Here "scan again" is the confirm action with an empty body, so it adds nothing
                // to what the sheet does itself, while the skip label runs
                // ItemScanOnEffectDigitalScaleSkip.
                val builder = ConfirmationSheetBuilder()
                builder.description =
                    Label(Text.fromResource(R.string.digital_scales_force_mark_warning_description))
                builder.confirmAction(
                    label = Label(Text.fromResource(R.string.scan_again)),
                    action = {},
                )
                builder.closeLabel = Label(Text.fromResource(R.string.skip_barcode_scan))
                builder.closeAction = ItemScanOnEffectDigitalScaleSkip(activity)
                builder.title = Label(Text.fromResource(R.string.digital_scales_force_mark_warning_title))
                // Unlike the other sheets in this class, outside taps do not close this one, which
                // leaves its two buttons as the way out.
                builder.dismissOnOutsideTouch = false
                activity.showConfirmationSheet(builder.build())
            }
            is ItemScanViewEffect.ForceMarkClickDisabledEffect -> {
                // Shown for a disabled force mark click. Its only action is Close with an empty
                // body, so nothing beyond the sheet changes.
                val builder = InformationSheetBuilder()
                builder.title = Label(Text.fromResource(R.string.fm_item_must_be_scanned))
                builder.description = Label(Text.fromResource(R.string.fm_item_must_be_scanned_description))
                builder.closeAction(Label(Text.fromResource(coreR.string.text_close))) {}
                builder.dismissOnOutsideTouch = true
                activity.showInformationSheet(builder.build())
            }
            is ItemScanViewEffect.ForceMarkNavigationWithResultEffect -> {
                // The cast requires the activity's intentProvider to be a DefaultIntentProvider;
                // otherwise this line throws ClassCastException. The same cast appears in every
                // branch that resolves a route.
                val fmIntent = (activity.intentProvider as DefaultIntentProvider)
                    .intentFor(effect.route)
                // Launched through forceMarkResult rather than startActivity, so what the force
                // mark screen returns reaches the callback registered with that launcher on the
                // activity.
                activity.forceMarkResult.launch(fmIntent)
            }
            is ItemScanViewEffect.FinishWithScanResult -> {
                // The first argument, which the FinishOkEffect branch fills with its action, is
                // null here, while the barcode and the weight extracted from the package come from
                // the scan.
                activity.finishOk(
                    null,
                    effect.barcode,
                    effect.replacementItem,
                    effect.weightExtractFromPackage,
                    effect.itemPickingType,
                )
            }
            is ItemScanViewEffect.BarcodeScanIncorrectItem -> {
                // Open the wrong item screen with the scan's warning messages
                val errorMessages = if (effect.warningMessages.isNotEmpty()) {
                    ArrayList(effect.warningMessages)
                } else {
                    // With an empty warning list, the screen gets one default message from
                    // resources instead, so validationMessages is never empty.
                    arrayListOf(activity.getString(R.string.default_incorrect_item_message))
                }
                // Each id comes from the activity's intent extras. A Long is used as is, a String
                // is parsed, and an absent extra, no extras bundle, or text that does not parse
                // gives -1. For example, "1234" becomes 1234L and "12a" becomes -1L.
                val route = WrongItemScanRoute(
                    batchId = run {
                        // Bundle.get is untyped, so the value is tried as a Long first and then as
                        // a String. The run blocks compute the same value as the let and when form
                        // used for orderItemId.
                        val explicit = activity.intent.extras?.get("batch_id")
                        val explicitLong = explicit as? Long
                            ?: (explicit as? String)?.toLongOrNull()
                        // -1 is the fallback when no id could be read, and the route is still
                        // built with it rather than the branch stopping.
                        val direct = (explicitLong ?: -1L)
                        direct
                    },
                    deliveryId = run {
                        val which = activity.intent.extras?.get("order_delivery_id")
                        val whichLong = which as? Long
                            ?: (which as? String)?.toLongOrNull()
                        val direct = (whichLong ?: -1L)
                        direct
                    },
                    orderItemId = activity.intent.extras?.get("order_item_id").let { value ->
                        when (value) {
                            is Long -> value
                            is String -> value.toLongOrNull()
                            else -> null
                        } ?: -1L
                    },
                    // The scanned item is the incorrect one; the looked-up item is the one expected.
                    originalItem = effect.lookupItem,
                    incorrectItem = effect.matchItem,
                    validationMessages = errorMessages
                )
                // Started with startActivity rather than a result launcher, so nothing the wrong
                // item screen returns reaches this activity.
                val intent = (activity.intentProvider as DefaultIntentProvider)
                    .intentFor(route)
                activity.startActivity(intent)
            }
            is ItemScanViewEffect.BarcodeScanItemError -> {
                val matchItem = effect.matchItem
                // With a matched item, open the incorrect item flow
                if (matchItem != null) {
                    // Takes allowForceMark from the effect and the picking type from the
                    // activity's intent, alongside the same three ids parsed as in the wrong item
                    // branch.
                    val route = IncorrectItemRoute(
                        batchId = activity.intent.extras?.get("batch_id").let { value ->
                            when (value) {
                                is Long -> value
                                is String -> value.toLongOrNull()
                                else -> null
                            } ?: -1L
                        },
                        deliveryId = activity.intent.extras?.get("order_delivery_id").let { value ->
                            when (value) {
                                is Long -> value
                                is String -> value.toLongOrNull()
                                else -> null
                            } ?: -1L
                        },
                        orderItemId = activity.intent.extras?.get("order_item_id").let { value ->
                            when (value) {
                                is Long -> value
                                is String -> value.toLongOrNull()
                                else -> null
                            } ?: -1L
                        },
                        allowForceMark = effect.allowForceMark,
                        scannedItem = matchItem,
                        itemPickingType = activity.intent.getItemPickingType()
                    )
                    val intent = (activity.intentProvider as DefaultIntentProvider)
                        .intentFor(route)
                    // Launched for a result through incorrectItemResult, so the activity's
                    // callback for that launcher handles what the incorrect item screen returns.
                    activity.incorrectItemResult.launch(intent)
                } else {
                    // Without a matched item, log and show the error dialog
                    val team = Codeowner_sharedshopper_picking_item_scanimpl.CODEOWNER
                    // Uses the team's logger when the code owner constant is non-null, and
                    // TimberLogger otherwise. With a non-null team, the !! requires
                    // teamTimberLoggers to hold an entry for it, or a NullPointerException is
                    // thrown.
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.w("Item scan force mark error - matchItem is null")
                    // Sets isCapturePaused on the activity before the alert appears.
                    // ErrorDialogDismissAction, given the same activity and errorState, runs when
                    // OK is selected.
                    activity.isCapturePaused = true
                    val errorState = effect.errorState
                    // Both the title and the message come from resource ids carried on errorState,
                    // so the effect decides the alert's text.
                    val builder = Alert.description(Text.fromResource(errorState.messageResId))
                    builder.primaryAction(
                        text = Text.fromResource(coreR.string.ok),
                        onSelected = ErrorDialogDismissAction(
                            activity,
                            errorState,
                        ),
                    )
                    builder.title(Text.fromResource(errorState.titleResId))
                    // Back presses and outside taps won't close the alert, so leaving it always
                    // goes through ErrorDialogDismissAction with this errorState.
                    builder.cancelable = false
                    builder.build().show(activity)
                }
            }
            is ItemScanViewEffect.MarkItemFoundOrReplaced -> {
                // A new mark-found controller is created for each effect, bound to the activity's
                // uiDisposables. Its ids come from the effect, and a null orderItem passes a null
                // order item id. The scanned item is reported as set via SCANNER along with the
                // scanned barcode.
                activity.itemMarkFoundControllerFactory
                    .create(
                        null,
                        activity.uiDisposables,
                        effect.batchId,
                        effect.deliveryId,
                        effect.orderItem?.id,
                        activity.omega,
                    )
                    .onBarcodeScanned(
                        activity = activity,
                        businessItem = effect.scannedItem,
                        via = ISOrderItem.OrderItemSetVia.SCANNER,
                        scannedBarcode = effect.barcode,
                        itemPickingType = activity.intent.getItemPickingType(),
                    )
            }
            is ItemScanViewEffect.BarcodeScanWithSmartScale -> {
                // Same steps as the MarkItemFoundOrReplaced branch, except the business item
                // passed is the effect's replacementItem.
                activity.itemMarkFoundControllerFactory
                    .create(
                        null,
                        activity.uiDisposables,
                        effect.batchId,
                        effect.deliveryId,
                        effect.orderItem?.id,
                        activity.omega,
                    )
                    .onBarcodeScanned(
                        activity = activity,
                        businessItem = effect.replacementItem,
                        via = ISOrderItem.OrderItemSetVia.SCANNER,
                        scannedBarcode = effect.barcode,
                        itemPickingType = activity.intent.getItemPickingType(),
                    )
            }
            is ItemScanViewEffect.NavigateToItemSearch -> {
                // Unlike the controller branches, a null orderItem here becomes -1L. The search
                // screen's result comes back through itemSearchResult.
                activity.pickingRouter.showItemSearchActivity(
                    activity.itemSearchResult,
                    effect.batchId,
                    effect.deliveryId,
                    effect.orderItem?.id ?: -1L,
                    effect.searchIntent,
                    null,
                    false,
                )
            }
            is ItemScanViewEffect.DigitalScalesIncorrectItemScanned -> {
                // Both digital scale sheets show a single Got it button with an empty action and
                // close on an outside tap. Only their text differs.
                val builder = InformationSheetBuilder()
                builder.title = Label(Text.fromResource(R.string.digital_scales_wrong_barcode_sheet_title))
                builder.description =
                    Label(Text.fromResource(R.string.digital_scales_wrong_barcode_sheet_description))
                builder.closeAction(Label(Text.fromResource(coreR.string.got_it))) {}
                builder.dismissOnOutsideTouch = true
                activity.showInformationSheet(builder.build())
            }
            is ItemScanViewEffect.DigitalScalesPLUMismatchScanned -> {
                // Same shape as the sheet above, with the PLU mismatch title and description.
                val builder = InformationSheetBuilder()
                builder.title = Label(Text.fromResource(R.string.digital_scales_plu_mismatch_sheet_title))
                builder.description =
                    Label(Text.fromResource(R.string.digital_scales_plu_mismatch_sheet_description))
                builder.closeAction(Label(Text.fromResource(coreR.string.got_it))) {}
                builder.dismissOnOutsideTouch = true
                activity.showInformationSheet(builder.build())
            }
            is ItemScanViewEffect.DigitalScalesEnterManuallyEffect -> {
                // Unlike MarkItemFoundOrReplaced, the ids come from the intent extras (falling
                // back to -1) instead of the effect. The item is set via FORCE_BUTTON with a null
                // barcode.
                activity.itemMarkFoundControllerFactory
                    .create(
                        null,
                        activity.uiDisposables,
                        activity.intent.extras?.get("batch_id").let { value ->
                            when (value) {
                                is Long -> value
                                is String -> value.toLongOrNull()
                                else -> null
                            } ?: -1L
                        },
                        activity.intent.extras?.get("order_delivery_id").let { value ->
                            when (value) {
                                is Long -> value
                                is String -> value.toLongOrNull()
                                else -> null
                            } ?: -1L
                        },
                        activity.intent.extras?.get("order_item_id").let { value ->
                            when (value) {
                                is Long -> value
                                is String -> value.toLongOrNull()
                                else -> null
                            } ?: -1L
                        },
                        activity.omega,
                    )
                    .onBarcodeScanned(
                        activity = activity,
                        businessItem = effect.viewState.replacementItem,
                        via = ISOrderItem.OrderItemSetVia.FORCE_BUTTON,
                        scannedBarcode = null,
                        itemPickingType = activity.intent.getItemPickingType(),
                    )
            }
            is ItemScanViewEffect.FinishOkEffect -> {
                // Passes the effect's action first, with the barcode and weight arguments left
                // null.
                activity.finishOk(
                    effect.action,
                    null,
                    effect.replacementItem,
                    null,
                    effect.itemPickingType,
                )
            }
            is ItemScanViewEffect.ScreenLoadErrorEffect -> {
                val presentableError = effect.presentableError
                val throwable = effect.throwable
                // A presentable error takes precedence over the throwable; when both are null,
                // nothing is shown.
                if (presentableError != null) {
                    activity.showError(presentableError)
                } else if (throwable != null) {
                    activity.showError(throwable)
                }
            }
            is ItemScanViewEffect.Navigation -> {
                // Navigation and TimerSheetInstructionClicked are handled the same way: resolve
                // the route and start the screen without expecting a result.
                val intent = (activity.intentProvider as DefaultIntentProvider)
                    .intentFor(effect.route)
                activity.startActivity(intent)
            }
            is ItemScanViewEffect.TimerSheetInstructionClicked -> {
                val intent = (activity.intentProvider as DefaultIntentProvider)
                    .intentFor(effect.route)
                activity.startActivity(intent)
            }
            is ItemScanViewEffect.NavigateToSourcedImageOrientation -> {
                val intent = (activity.intentProvider as DefaultIntentProvider)
                    .intentFor(effect.route)
                // Uses sourcedImagesOrientationLauncher, so the orientation screen's result
                // returns to that launcher's callback on the activity.
                activity.sourcedImagesOrientationLauncher.launch(intent)
            }
            is ItemScanViewEffect.ForwardNavigationEvent -> {
                // Hands the event unchanged to the activity's picking flow navigation view model.
                activity.pickingFlowNavigationVM.processInput(effect.navigationEvent)
            }
            is ItemScanViewEffect.MoveToQuantifyScreen -> {
                // Builds the controller from the intent extra ids, as in the manual entry branch,
                // then opens the quantity step for the picked item via FORCE_BUTTON. The picking
                // type comes from the effect rather than the intent.
                activity.itemMarkFoundControllerFactory
                    .create(
                        null,
                        activity.uiDisposables,
                        activity.intent.extras?.get("batch_id").let { value ->
                            when (value) {
                                is Long -> value
                                is String -> value.toLongOrNull()
                                else -> null
                            } ?: -1L
                        },
                        activity.intent.extras?.get("order_delivery_id").let { value ->
                            when (value) {
                                is Long -> value
                                is String -> value.toLongOrNull()
                                else -> null
                            } ?: -1L
                        },
                        activity.intent.extras?.get("order_item_id").let { value ->
                            when (value) {
                                is Long -> value
                                is String -> value.toLongOrNull()
                                else -> null
                            } ?: -1L
                        },
                        activity.omega,
                    )
                    .moveToQuantifyScreen(
                        activity = activity,
                        item = effect.pickedItem,
                        via = ISOrderItem.OrderItemSetVia.FORCE_BUTTON,
                        itemPickingType = effect.itemPickingType,
                    )
            }
        }
    }
}
