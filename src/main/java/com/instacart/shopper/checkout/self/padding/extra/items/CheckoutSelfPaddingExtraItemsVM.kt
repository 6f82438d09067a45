/*
 * The view model runs a screen that loads extra-item details for one batch and delivery, lets the
 * shopper pick the top or bottom resolution, and navigates onward. Each incoming event type is
 * split into its own stream in eventToResults, mapped to results and merged back together.
 * updateStateWithResult folds every result into the state, while resultsToEffects turns only
 * navigation results into one-off effects. Callbacks handed to the service and to sheet buttons
 * re-enter through processInput, so the resulting clicks and dismissals travel the same pipeline
 * as screen events. Network calls retry with retryExponential, and a final failure becomes an
 * Error result instead of terminating the merged stream.
 */
package com.instacart.shopper.checkout.self.padding.extra.items

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.checkout.self.padding.common.CheckoutSelfPaddingRouterImpl
import com.instacart.shopper.checkout.self.padding.extra.items.ui.BannerSpec
import com.instacart.shopper.checkout.self.padding.impl.R
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.delivery.orderitems.OrderItemsRoute
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_self_paddingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.rxSingle

/**
 * batchId and orderDeliveryId are passed to every service call, router call and route built here;
 * eventScheduler serves both for observing events and as the clock of the click throttle.
 */
class CheckoutSelfPaddingExtraItemsVM @Inject constructor(
    @Named("batch_id") private val batchId: Long,
    @Named("order_delivery_id") private val orderDeliveryId: Long,
    private val serviceApi: GetCheckoutSelfPaddingExtraItemsApiImpl,
    private val router: CheckoutSelfPaddingRouterImpl,
    private val analytics: CheckoutSelfPaddingAnalyticsImpl,
    private val eventScheduler: Scheduler,
) : MviVM<CheckoutSelfPaddingExtraItemsEvent, CheckoutSelfPaddingExtraItemsResult, CheckoutSelfPaddingExtraItemsState, CheckoutSelfPaddingExtraItemsEffect>(
    CheckoutSelfPaddingExtraItemsState()
) {

    override fun eventToResults(sharedEvents: Observable<CheckoutSelfPaddingExtraItemsEvent>): Observable<CheckoutSelfPaddingExtraItemsResult> {
        // compose hands one events stream to every ofType branch below, and observeOn puts all
        // event handling, analytics calls included, on eventScheduler.
        return sharedEvents.observeOn(eventScheduler).compose<CheckoutSelfPaddingExtraItemsResult> { events ->
            val onScreenLoad =
                events.ofType(CheckoutSelfPaddingExtraItemsEvent.ScreenLoad::class.java)
                    .switchMap {
                        // The service builds its buttons with this callback, turning top and
                        // bottom taps into OnButtonClick events that carry isTop plus the top and
                        // bottom values later sent to analytics.
                        val onEvents: (CheckoutSelfPaddingExtraItemsEvents) -> Unit = { event: CheckoutSelfPaddingExtraItemsEvents ->
                            when (event) {
                                is CheckoutSelfPaddingExtraItemsEvents.OnTopButtonClick -> {
                                    // Sending the tap back through processInput instead of calling
                                    // resolve directly makes it pass the throttle and switchMap in
                                    // onButtonClick.
                                    processInput(
                                        CheckoutSelfPaddingExtraItemsEvent.OnButtonClick(
                                            isTop = true,
                                            top = event.top,
                                            bottom = event.bottom
                                        )
                                    )
                                }

                                is CheckoutSelfPaddingExtraItemsEvents.OnBottomButtonClick -> {
                                    processInput(
                                        CheckoutSelfPaddingExtraItemsEvent.OnButtonClick(
                                            isTop = false,
                                            top = event.top,
                                            bottom = event.bottom
                                        )
                                    )
                                }
                            }
                        }

                        // Loading is emitted first so the state shows progress before the request;
                        // then one ScreenLoad or Error follows. Because the surrounding switchMap
                        // restarts on each ScreenLoad event, a repeated load cancels any request
                        // still running.
                        Observable.concatArray(
                            Observable.just(CheckoutSelfPaddingExtraItemsResult.Loading()),
                            rxSingle {
                                serviceApi.getScreenDetails(
                                    batchId = batchId,
                                    orderDeliveryId = orderDeliveryId,
                                    emitter = onEvents
                                )
                            }
                                .retryExponential()
                                .map<CheckoutSelfPaddingExtraItemsResult> { CheckoutSelfPaddingExtraItemsResult.ScreenLoad(it) }
                                .toObservable()
                                .onErrorReturn { CheckoutSelfPaddingExtraItemsResult.Error(it) }
                        )
                    }

            // A null throwable makes updateStateWithResult set errorSpec to null, so this result
            // clears the error shown on screen.
            val onDismissError =
                events.ofType(CheckoutSelfPaddingExtraItemsEvent.DismissError::class.java)
                    .map { CheckoutSelfPaddingExtraItemsResult.Error(null) }

            val onShowItems = events.ofType(CheckoutSelfPaddingExtraItemsEvent.ShowItems::class.java)
                .map {
                    // Analytics is recorded before building the result; closeOnRedirect false
                    // keeps this screen open, and forResult asks for a result coded ORDER_ITEMS.
                    analytics.trackExtraItems(ExtraItemsEvent.ShowItemsClick("show_items_click"))
                    CheckoutSelfPaddingExtraItemsResult.NavigateTo(
                        route = OrderItemsRoute(
                            deliveryId = orderDeliveryId,
                            batchId = batchId,
                            customerName = null
                        ),
                        closeOnRedirect = false,
                        forResult = ResultRequestCode.ORDER_ITEMS,
                    )
                }

            // Repeated taps within the throttle window collapse into the latest one
            val onButtonClick = events.ofType(CheckoutSelfPaddingExtraItemsEvent.OnButtonClick::class.java)
                .throttleLatest(600, TimeUnit.MILLISECONDS, eventScheduler, false)
                .switchMap {
                    // A click reaching here already passed throttleLatest: taps at 0, 100 and 400
                    // ms emit the 0 ms tap at once and the 400 ms tap at the 600 ms mark, dropping
                    // the 100 ms one. selected labels which button fired for analytics.
                    val selected = if (it.isTop) "top" else "bottom"
                    analytics.trackExtraItems(
                        ExtraItemsEvent.ResolveClick(
                            name = "resolve_click",
                            properties = mapOf(
                                "selected" to selected,
                                "top" to it.top,
                                "bottom" to it.bottom
                            )
                        )
                    )
                    // resolve returns a deep link that router.route turns into a Route; since this
                    // sits in switchMap, a later click that gets through the throttle cancels a
                    // resolve still in flight.
                    val resolveResults = rxSingle {
                        serviceApi.resolve(
                            batchId = batchId,
                            orderDeliveryId = orderDeliveryId,
                            isTop = it.isTop
                        )
                    }
                        .retryExponential()
                        .flatMap { resolve ->
                            analytics.trackExtraItems(ExtraItemsEvent.Redirect("redirect", mapOf("deep_link" to resolve)))
                            router.route(
                                batchId = batchId,
                                orderDeliveryId = orderDeliveryId,
                                deepLink = resolve
                            ).map<CheckoutSelfPaddingExtraItemsResult> { route ->
                                val team = Codeowner_sharedshopper_checkout_self_paddingimpl.CODEOWNER
                                // Log output goes to the team logger when a codeowner is set,
                                // otherwise to TimberLogger.
                                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                logger.d("Redirecting to $route")
                                // Only the route is given, so closeOnRedirect and forResult take
                                // their NavigateTo defaults.
                                CheckoutSelfPaddingExtraItemsResult.NavigateTo(route = route)
                            }
                        }
                        .toObservable()
                        .onErrorReturn { CheckoutSelfPaddingExtraItemsResult.Error(throwable = it) }

                    // As with the screen load, Loading precedes the single NavigateTo or Error
                    // from resolving; errors anywhere in resolve or routing end up as Error
                    // through onErrorReturn.
                    Observable.concatArray(
                        Observable.just(CheckoutSelfPaddingExtraItemsResult.Loading()),
                        resolveResults
                    )
                }

            val onOnBackClicked = events.ofType(CheckoutSelfPaddingExtraItemsEvent.OnBackClicked::class.java)
                .map {
                    // A back press does not leave directly; it records the close click and builds
                    // a confirmation sheet that is stored in state through ShowSheet.
                    analytics.trackExtraItems(ExtraItemsEvent.CloseClick("close_click"))
                    val title = ResourceText(R.string.shopper_checkout_sp_close_alert_title)
                    val description = ResourceText(R.string.shopper_checkout_sp_close_alert_description)
                    val cancelText = ResourceText(R.string.shopper_checkout_sp_close_alert_stay)
                    val cancelButton = SheetSpec.Button(
                        cancelText,
                        {
                            // Staying records ClosePopup(true) and hides the sheet through
                            // DismissAlert.
                            analytics.trackExtraItems(ExtraItemsEvent.ClosePopup(true))
                            processInput(CheckoutSelfPaddingExtraItemsEvent.DismissAlert())
                        },
                        false
                    )

                    val leaveText = ResourceText(R.string.shopper_checkout_sp_close_alert_leave)
                    val leaveButton = SheetSpec.Button(
                        leaveText,
                        {
                            // Leaving records ClosePopup(false) and sends Leave, which onLeave
                            // maps to a Home navigation.
                            analytics.trackExtraItems(ExtraItemsEvent.ClosePopup(false))
                            processInput(CheckoutSelfPaddingExtraItemsEvent.Leave())
                        },
                        false
                    )

                    // Leave is the primary action and stay the secondary one.
                    val button: SheetSpec.StandardSheet.ConfirmationSheet.Buttons =
                        SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
                            primaryButton = leaveButton,
                            secondaryButton = cancelButton
                        )

                    // onDismiss sends the same DismissAlert as the stay button but records no
                    // analytics.
                    CheckoutSelfPaddingExtraItemsResult.ShowSheet(
                        spec =
                        SheetSpec.StandardSheet.ConfirmationSheet(
                            title = title,
                            description = description,
                            buttons = button,
                            onDismiss = { processInput(CheckoutSelfPaddingExtraItemsEvent.DismissAlert()) }
                        ).toSheetDelegate()
                    )
                }

            val onLeave = events.ofType(CheckoutSelfPaddingExtraItemsEvent.Leave::class.java)
                .map {
                    // Route.Home is sent with the NavigateTo defaults for closeOnRedirect and
                    // forResult.
                    CheckoutSelfPaddingExtraItemsResult.NavigateTo(
                        route = Route.Home()
                    )
                }

            val onDismissAlert = events.ofType(CheckoutSelfPaddingExtraItemsEvent.DismissAlert::class.java)
                .map {
                    // A null spec clears sheetDelegate in state, hiding the sheet.
                    CheckoutSelfPaddingExtraItemsResult.ShowSheet(spec = null)
                }

            // Results from all branches interleave in arrival order; none of them blocks another.
            Observable.mergeArray(
                onScreenLoad,
                onDismissError,
                onShowItems,
                onButtonClick,
                onOnBackClicked,
                onLeave,
                onDismissAlert
            )
        }
    }

    /**
     * flatMap yields an effect only for NavigateTo; every other result changes state alone. The
     * when is exhaustive, so a new result type must be handled here too.
     */
    override fun resultsToEffects(sharedResults: Observable<CheckoutSelfPaddingExtraItemsResult>): Observable<CheckoutSelfPaddingExtraItemsEffect> =
        sharedResults.flatMap {
            when (it) {
                is CheckoutSelfPaddingExtraItemsResult.NavigateTo -> {
                    // The navigation fields are copied unchanged from the result into the effect.
                    Observable.just(CheckoutSelfPaddingExtraItemsEffect.NavigateTo(it.route, it.closeOnRedirect, it.forResult))
                }

                is CheckoutSelfPaddingExtraItemsResult.Error -> Observable.empty()
                is CheckoutSelfPaddingExtraItemsResult.Loading -> Observable.empty()
                is CheckoutSelfPaddingExtraItemsResult.ShowSheet -> Observable.empty()
                is CheckoutSelfPaddingExtraItemsResult.ScreenLoad -> Observable.empty()
            }
        }

    /**
     * Errors are reported as the same Error result used elsewhere, which updateStateWithResult
     * turns into an errorSpec.
     */
    override fun errorResult(throwable: Throwable): CheckoutSelfPaddingExtraItemsResult {
        return CheckoutSelfPaddingExtraItemsResult.Error(throwable)
    }

    /**
     * Each branch returns a copy of the given state with only the fields for that result changed,
     * so earlier fields such as the loaded content persist across later results.
     */
    override fun updateStateWithResult(
        state: CheckoutSelfPaddingExtraItemsState,
        result: CheckoutSelfPaddingExtraItemsResult
    ): CheckoutSelfPaddingExtraItemsState {
        return when (result) {
            is CheckoutSelfPaddingExtraItemsResult.ScreenLoad -> {
                // serviceModel carries the screen content returned by getScreenDetails.
                val serviceModel = result.result
                // A banner is kept only when it has a title; a banner without a title, or no
                // banner, gives a null bannerSpec.
                val bannerSpec = serviceModel.banner?.let {
                    val bannerTitle = it.title
                    if (bannerTitle != null) {
                        BannerSpec(icon = it.icon, title = bannerTitle, it.subtitle)
                    } else {
                        null
                    }
                }
                state.copy(
                    isLoading = false,
                    bannerSpec = bannerSpec,
                    title = serviceModel.title?.let {
                        // The title becomes a row whose single leading label uses the Title text
                        // style in SystemGrayscale80; a null title stays null.
                        val style = TextStyleSpec.BodyRegular
                        val builder = RowBuilder(style, style, style)
                        builder.leading(
                            builder.label(it, style = TextStyleSpec.Title, color = ColorSpec.SystemGrayscale80)
                        )
                        builder.build("")
                    },
                    subtitle = serviceModel.subtitle?.let {
                        // The subtitle is built like the title but its label keeps the BodyRegular
                        // style.
                        val style = TextStyleSpec.BodyRegular
                        val builder = RowBuilder(style, style, style)
                        builder.leading(
                            builder.label(it, style = style, color = ColorSpec.SystemGrayscale80)
                        )
                        builder.build("")
                    },
                    orderItems = serviceModel.orderItems,
                    topButton = serviceModel.topButton,
                    bottomButton = serviceModel.bottomButton,
                )
            }

            is CheckoutSelfPaddingExtraItemsResult.Error -> state.copy(
                isLoading = false,
                errorSpec = result.throwable?.toErrorSpec {
                    // Dismissing the error sends DismissError, which returns Error(null) and
                    // clears errorSpec; a null throwable here gives a null errorSpec directly.
                    processInput(CheckoutSelfPaddingExtraItemsEvent.DismissError())
                },
            )

            is CheckoutSelfPaddingExtraItemsResult.Loading -> state.copy(isLoading = true)
            is CheckoutSelfPaddingExtraItemsResult.NavigateTo -> state.copy(isLoading = false)
            is CheckoutSelfPaddingExtraItemsResult.ShowSheet -> {
                // Showing or clearing a sheet also stops any loading indicator.
                state.copy(isLoading = false, sheetDelegate = result.spec)
            }
        }
    }
}
