/*
 * Turns each ShoppingListEffect into a one-off action on the ShoppingListActivity it holds:
 * showing a bottom sheet, starting an activity from an intent built by activity.intentProvider,
 * passing an event to another view model, or moving to the next step. Every collaborator comes
 * from the activity's fields, so those fields must be set before an effect arrives. The sheet
 * branches create and show views directly, which Android allows only on the main thread. Only
 * ClickNextStepEffect starts asynchronous work, and its subscription is tied to
 * activity.disposables. Any effect without its own branch falls into the empty else branch and is
 * ignored.
 */
package com.instacart.shopper.shopping.list

import android.widget.ImageView
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.design.sheet.standard.StandardSheetView
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.startActivityForResult
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.orientation.OrientationData
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.item.ItemDetailRoute
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.shopping.list.impl.R
import com.instacart.shopper.shopping.list.views.BatchEarningsUpdateSheet
import com.instacart.shopper.shopping.list.views.showAddItemOrderSelectionSheet
import com.telvaren.coreui.design.LocalImage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Implements Function1, so an instance can be passed wherever a (ShoppingListEffect) -> Unit
 * callback is expected; it keeps the same activity reference for its whole life.
 */
class HandleEffectsFunction(val activity: ShoppingListActivity)
    : Function1<ShoppingListEffect, Unit> {
        override fun invoke(effect: ShoppingListEffect) {
            when (effect) {
                is ShoppingListEffect.EarningsUpdateEffect -> {
                    // A new sheet is built and shown each time, so two earnings effects in a row
                    // show two sheets; TrackUpdatedEarningsViewDisappear is given the same
                    // activity.
                    BatchEarningsUpdateSheet(activity, effect.earnings, activity.currencyUtil, TrackUpdatedEarningsViewDisappear(activity)).bottomSheet.show()
                }
                is ShoppingListEffect.AddItemEffect -> {
                    // The deliveries come from the effect itself, not the activity, so the sheet
                    // lists the ones captured when the effect was created.
                    showAddItemOrderSelectionSheet(
                            activity,
                            activity.demoModeApi,
                            activity.router,
                            activity.batchId,
                            effect.currentPickingDeliveries
                    )
                }
                is ShoppingListEffect.ClickNextStepEffect -> {
                    // These values are read once, when the effect is handled, and the chain built
                    // below keeps them; later changes to the activity's fields do not reach it.
                    val transitionHelper = activity.transitionHelper
                    val batchId = activity.batchId
                    val omega = activity.omega
                    // Resolves the commando mode state before the transition is attempted
                    val startWith = transitionHelper.commandoApi.commandoModeEnabledStream()
                        .firstOrError()
                        .subscribeOn(Schedulers.io())
                        .flatMapCompletable(TransitionStartWithMapper(omega, transitionHelper, batchId))
                    // The commando check runs on the io scheduler. firstOrError turns an empty
                    // stream into an error instead of a skipped transition. Errors reach
                    // GoToNextStepErrorHandler on the main thread, and completion has no handler. The
                    // subscription is held in activity.disposables, so it ends when they are
                    // disposed.
                    omega.move(
                        OmegaState.MoveType.NEXT,
                        completable = startWith
                    ).observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onError = GoToNextStepErrorHandler(activity))
                        .addTo(activity.disposables)
                }
                is ShoppingListEffect.CancelOrderEffect -> {
                    // The CancelOrder route takes the batch id, the delivery id from the effect
                    // and the key of the current screen.
                    activity.startActivity(
                            activity.intentProvider.intentFor(
                                    Route.Picking.CancelOrder(
                                            activity.batchId,
                                            effect.deliveryId,
                                            activity.getScreen().key
                                    )
                            )
                    )
                }
                is ShoppingListEffect.TrainingCheck -> {
                        // A newly added lifecycle observer is brought up to the activity's current
                        // state at once. If the effect arrives again, the same observer instance
                        // is passed, and the lifecycle registry ignores an observer that is
                        // already registered.
                        activity.lifecycle.addObserver(activity.trainingLifecycleObserver)
                }
                is ShoppingListEffect.Back -> {
                    // Going through the dispatcher lets any registered OnBackPressedCallback take
                    // the back press before the default behaviour runs.
                    activity.onBackPressedDispatcher.onBackPressed()
                }
                is ShoppingListEffect.ShowPickingInstructionsSheetEffect -> {
                    val name = effect.name
                    val onGotIt = ShowPickingInstructionsEffect(activity)
                    // effect.name fills the first placeholder of the format string and
                    // effect.instructions the second; the title below reuses the same name.
                    val description = activity.getString(R.string.picking_instructions_from, name, effect.instructions)
                    val builder = InformationSheetBuilder()
                    builder.description = Label(Text.value(description))
                    // The close label uses a string from the fulfillment utils resources, and
                    // tapping it runs ShowPickingInstructionsEffect for this activity.
                    builder.closeAction(
                            Label(Text.fromResource(com.telvaren.fulfillment_utils.R.string.is_got_it)),
                            onGotIt
                    )
                    // illustration returns a more general builder type, so the result is cast back
                    // to InformationSheetBuilder before build. The sheet is built only after the
                    // description, close action and title are all set.
                    builder.title = Label(Text.value(activity.getString(R.string.picking_instructions_how_to_prepare, name)))
                    (builder.illustration(LocalImage(R.drawable.customer_picking_instructions_image)) as InformationSheetBuilder)
                            .build()
                            .show(activity)
                }
                is ShoppingListEffect.NavigateToHelpScreen -> {
                    // The help route uses a fixed screen name and the ShoppingList grouping, so
                    // this branch reads nothing from the effect.
                    activity.startActivity(
                            activity.intentProvider.intentFor(
                                    Route.HelpCenter.Screen(
                                            "shopping_list",
                                            ISHelpCenterScreen.ShoppingList.grouping
                                    )
                            )
                    )
                }
                is ShoppingListEffect.ShowBaggingTemperatureSortingOrientation -> {
                    // With skipCompletedCheck = true, the sheet shows even if the orientation was
                    // completed before.
                    activity.orientations.show(
                            activity = activity,
                            orientationId = "picking_bag_temperature_sorting",
                            orientationDataOverride = OrientationData.Sheet(
                                    illustration = OrientationData.Image.Resource(
                                            R.drawable.temp_sorting_cooler_bag,
                                            ImageView.ScaleType.CENTER_INSIDE
                                    ),
                                    title = activity.getString(R.string.orientation_bag_temperature_sorting_title),
                                    description = activity.getString(R.string.orientation_bag_temperature_sorting_description),
                                    closeText = activity.getString(R.string.is_got_it),
                                    closeAction = MarkBagTemperatureSeenEffect(activity)
                            ),
                            skipCompletedCheck = true
                    )
                }
                is ShoppingListEffect.OrderItemSelectedEffect -> {
                    effect.orderItem.let { orderItem ->
                        // Fails early when the router has not been injected yet
                        activity.router
                        // The change screen opens only when the item has a non-empty
                        // orderItemChanges and is still waiting for a shopper response. Any other
                        // item, including one whose changes were already answered, opens
                        // ItemDetailRoute with the item itself.
                        val intent = if (orderItem.orderItemChanges.isNotEmptyNorNull() && orderItem.isPendingShopperResponse()) {
                            activity.intentProvider.intentFor(
                                    Route.Picking.OrderItemChange(
                                            activity.batchId,
                                            orderItem.orderDeliveryId,
                                            orderItem.id
                                    )
                            )
                        } else {
                            activity.intentProvider.intentFor(
                                    ItemDetailRoute(
                                            activity.batchId,
                                            orderItem.orderDeliveryId,
                                            orderItem.id,
                                            orderItem.item
                                    )
                            )
                        }
                        // The screen is started for a result with request code 24 and a bottom-in
                        // transition, so its result comes back to the activity under that code.
                        activity.startActivityForResult(
                                intent,
                                24,
                                Direction.BOTTOM_IN
                        )
                    }
                }
                is ShoppingListEffect.ShowAddOnItemInfoSheet -> {
                    // A new sheet view is created for each effect and configured from
                    // activity.addOnInfoSheet before its bottom sheet is shown.
                    StandardSheetView(activity).apply {
                        setConfiguration(activity.addOnInfoSheet)
                    }.bottomSheet.show()
                }
                is ShoppingListEffect.OrderItemLoadedEffect -> {
                    // Only signals that an order item has loaded; the event carries no data from
                    // the effect.
                    activity.pickToLightViewModel.processInput(PickToLightEvent.OrderItemLoaded())
                }
                is ShoppingListEffect.Navigate -> {
                    // Any route carried by the effect is resolved by the intent provider and
                    // started without waiting for a result.
                    activity.startActivity(
                            activity.intentProvider.intentFor(
                                    effect.route
                            )
                    )
                }
                is ShoppingListEffect.RenderNotification -> {
                    // Both resource ids are resolved to text here, so the renderer gets plain
                    // strings under the keys title and message; effect.notificationId goes in as
                    // requestNumber.
                    val title = activity.getString(effect.titleResId)
                    val message = activity.getString(effect.messageResId)
                    activity.pushRenderer.showNotification(
                            mapOf("title" to title, "message" to message),
                            requestNumber = effect.notificationId)
                }
                is ShoppingListEffect.StartUnfoundFlow -> {
                    // ReloadDataEffect(activity) is passed into the flow together with the item
                    // identifier and flow type taken from the effect; the fourth argument is null.
                    activity.pickingFlowNavigationVM.processInput(
                            NavigationEvent.StartFlow(
                                    effect.itemIdentifier,
                                    effect.flowType,
                                    ReloadDataEffect(activity),
                                    null
                            )
                    )
                }
                else -> {}
            }
        }
    }
