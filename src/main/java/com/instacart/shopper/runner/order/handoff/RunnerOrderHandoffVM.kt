/*
 * Drives the runner order handoff screen as an MVI view model. Events come in through
 * processInput, eventToResults turns them into results, updateStateWithResult folds those results
 * into RunnerOrderHandoffState, and resultsToEffects forwards one-off effects. On ScreenLoad it
 * reads handoff metadata and the screen's RPC response from the Omega state transitioner,
 * validates the response into service models, and then builds one UI spec per card. The buttons,
 * sliders and sheets in those specs call processInput with new events. Action events either ask
 * the transitioner to move to another Omega state, emit a call effect, or store a confirmation
 * sheet in the content.
 */
package com.instacart.shopper.runner.order.handoff

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.buttons.CircleButtonsSpec
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.timer.TimerData
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.MoveArguments
import com.instacart.shopper.omega.state.OmegaStateRunnerOrderHandoff
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.rpc.RpcValidationException
import com.instacart.shopper.rpc.ValidationScope
import instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.FooterButton
import instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.SecondaryButton
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * The initial state sets only startTimeMs, taken from trueTimeImpl.safeNow() when the view model
 * is constructed. Every other state field keeps its default until a result arrives.
 */
class RunnerOrderHandoffVM @Inject constructor(
    private val omega: OmegaStateTransitioner,
    private val dataTransformer: RunnerOrderHandoffDataTransformerImpl,
    trueTimeImpl: ISTrueTimeImpl,
    stateTransformer: RunnerOrderHandoffStateTransformer.Factory,
) : MviVM<RunnerOrderHandoffEvent, RunnerOrderHandoffResult, RunnerOrderHandoffState, RunnerOrderHandoffEffect>(
    RunnerOrderHandoffState(
        startTimeMs = trueTimeImpl.safeNow().time,
    )
) {

    /**
     * Built from the factory with processInput, so specs this transformer produces can send events
     * back into this view model. The property shadows the constructor parameter of the same name.
     * It is later cast to StateTransformerImpl to reach idsTransformer and the row and button
     * builders.
     */
    private val stateTransformer = stateTransformer.create(::processInput)

    /**
     * Wraps a throwable in the same Error result that DismissError and the CallCustomer branch
     * produce, so every error display goes through errorContentSpec in updateStateWithResult.
     */
    override fun errorResult(throwable: Throwable) = RunnerOrderHandoffResult.Error(throwable)

    override fun eventToResults(events: Observable<RunnerOrderHandoffEvent>): Observable<RunnerOrderHandoffResult> {
        // Each event type gets its own branch, and all results are merged into one stream.
        // CustomerNotFound, RefundItems, CompleteHandoff and VerifyId each call omega.move with
        // the event's order delivery ids and emit no result, so the screen changes only through
        // the Omega transition. Their switchMap disposes a pending move when a newer event of the
        // same type arrives. DismissError, CallCustomer and RestageOrder each map to exactly one
        // result.
        return Observable.mergeArray(
            events.ofType(RunnerOrderHandoffEvent.ScreenLoad::class.java)
                .switchMap { event ->
                    omega.meta<OmegaStateRunnerOrderHandoff.MetaOrderHandoff>()
                        .flatMap { meta ->
                            if (meta.runnerHandoffsRemaining == 0) {
                                // When no handoffs remain the load emits nothing, so isLoading and
                                // content keep their earlier values and no RPC data is requested.
                                // Any other count, including a negative one, goes on to load.
                                return@flatMap Observable.empty<RunnerOrderHandoffResult>()
                            }
                            // Handle screen load by getting data from RPC
                            omega.stateRpcData(GetScreenDetailsResponse::class, false)
                                .take(1)
                                .flatMap { response ->
                                    // Validate the RPC data and map it to service models
                                    val content = response.content
                                        ?: throw RpcValidationException(
                                            "Runner order handoff screen content is required but was null",
                                            "order_handoff",
                                        )
                                    // handoff_cards is read as a non-null list, and an empty list
                                    // fails the whole load. A throw for any single card below also
                                    // ends this load, so no partial screen is ever built.
                                    val handoffCards = content.handoff_cards
                                    if (handoffCards.isEmpty()) {
                                        throw RpcValidationException("Handoff cards list cannot be empty", "order_handoff")
                                    }
                                    // A fresh ValidationScope is created for each card. Required
                                    // fields go through scope.requireNotNull with a label naming
                                    // the field. Its non-null return is why title.label1,
                                    // footerButton.text and circleButton.text can be read
                                    // directly.
                                    val serviceCards = handoffCards.map { card ->
                                        val scope = ValidationScope("order_handoff", GetScreenDetailsResponse::class.java.name)
                                        val title = scope.requireNotNull(card.title, "Handoff card title row")
                                        val footerButton = scope.requireNotNull(card.footer_button, "Footer button")
                                        val orderDeliveryIds = card.order_delivery_ids
                                        // label1 is required, but label2 is passed through as is,
                                        // so a card may have no subtitle; its subtitle spec is
                                        // then null.
                                        val titleText = scope.requireNotNull(title.label1, "Handoff card title")
                                        val subtitleText = title.label2
                                        // The timer is optional, but when present its start_time
                                        // is required. Example: a start_time 1000 seconds after
                                        // the epoch becomes 1000000 in TimerData via toEpochMilli,
                                        // while the warning and critical thresholds are copied
                                        // unchanged.
                                        val timer = card.timer?.let { timer ->
                                            val startTime = scope.requireNotNull(timer.start_time, "Timer start time")
                                            TimerData(
                                                startTime.toEpochMilli(),
                                                timer.warning_threshold_seconds,
                                                timer.critical_threshold_seconds,
                                            )
                                        }
                                        // Bag rows and the parking description are taken without
                                        // checks. An empty bag list later yields no bag row specs,
                                        // and a null parking description yields a null
                                        // parkingSpec.
                                        val bagRows = card.bags_info
                                        val parkingDescription = card.parking_description
                                        val vehicleDescription = scope.requireNotNull(card.vehicle_description, "Vehicle description")
                                        // The vehicle description is required, unlike the parking
                                        // description and bag rows.
                                        // The vehicle image is optional. If it is present, the
                                        // image itself is required, while the tint stays optional.
                                        val vehicleImage = card.vehicle_image?.let { vehicleImage ->
                                            val image = scope.requireNotNull(vehicleImage.image, "Vehicle image")
                                            // The tint stays a raw hex string here. It is parsed
                                            // only when the vehicle image spec is built, so a bad
                                            // value fails there rather than during validation.
                                            RunnerOrderHandoffServiceModel.VehicleImage(image, vehicleImage.tint_color_html_hex)
                                        }
                                        // Every secondary button must carry a circle button with
                                        // text. Icon, type and action are copied as they are,
                                        // including actions that the spec mapping later drops.
                                        val secondaryButtons = card.secondary_buttons.map { secondaryButton ->
                                            val circleButton = scope.requireNotNull(secondaryButton.button, "Secondary button")
                                            val text = scope.requireNotNull(circleButton.text, "Secondary button text")
                                            RunnerOrderHandoffServiceModel.SecondaryButton(
                                                RunnerOrderHandoffServiceModel.CircleButton(text, circleButton.icon, circleButton.type),
                                                secondaryButton.action,
                                            )
                                        }
                                        // Footer text is required. Style and action are not
                                        // checked here, so an unknown style only fails later, when
                                        // the footer spec is chosen.
                                        val footerText = scope.requireNotNull(footerButton.text, "Footer button text")
                                        val serviceFooterButton = RunnerOrderHandoffServiceModel.FooterButton(
                                            footerText,
                                            footerButton.style,
                                            footerButton.action,
                                        )
                                        // Arguments are positional and must follow the HandoffCard
                                        // constructor order. customer_not_found_sheet is passed
                                        // through unvalidated and is read only when building the
                                        // restage button.
                                        RunnerOrderHandoffServiceModel.HandoffCard(
                                            orderDeliveryIds,
                                            titleText,
                                            subtitleText,
                                            timer,
                                            bagRows,
                                            parkingDescription,
                                            vehicleDescription,
                                            vehicleImage,
                                            secondaryButtons,
                                            serviceFooterButton,
                                            card.customer_not_found_sheet,
                                        )
                                    }

                                    // Map the service models to UI specs
                                    val transformer = stateTransformer as StateTransformerImpl
                                    // Each service card becomes one HandoffCardSpec, keeping the
                                    // card order of the response. Every callback built below
                                    // captures this card's orderDeliveryIds, so an action on one
                                    // card sends only that card's ids.
                                    val cardSpecs = serviceCards.map { card ->
                                        val orderDeliveryIds = card.orderDeliveryIds
                                        val idsTransformer = transformer.idsTransformer
                                        val titleSpec = card.title.toRichTextSpec(idsTransformer, null)
                                        val subtitleSpec = card.subtitle?.toRichTextSpec(idsTransformer, null)
                                        // One ContentRowSpec is built per bag row.
                                        // BagRowContentBuilder is constructed and invoked inside
                                        // the lambda given to ContentRowSpec, with that lambda's
                                        // receiver as its argument.
                                        val bagRowSpecs = card.bagRows.map { row ->
                                            ContentRowSpec { BagRowContentBuilder(row, transformer)(this) }
                                        }
                                        val parkingSpec = card.parkingDescription?.let { row ->
                                            ContentRowSpec { ParkingContentBuilder(row, transformer)(this) }
                                        }
                                        // The vehicle row is always built, because the vehicle
                                        // description is required. VehicleContentBuilder receives
                                        // the whole card rather than just the description.
                                        val vehicleRowSpec = ContentRowSpec {
                                            VehicleContentBuilder(card, transformer)(this)
                                        }
                                        // The tint uses BlendMode.SrcIn, which keeps the image's
                                        // alpha and replaces its colour. Example: a tint of
                                        // #FF0000 turns every visible pixel red. parseColor throws
                                        // IllegalArgumentException for a string it cannot parse,
                                        // and that fails the whole screen load.
                                        val vehicleImage = card.vehicleImage?.let { vehicleImage ->
                                            val colorFilter = vehicleImage.tintColorHtmlHex?.let { hex ->
                                                ColorFilter.tint(Color(android.graphics.Color.parseColor(hex)), BlendMode.SrcIn)
                                            }
                                            NetworkImage(vehicleImage.image.image_url, "".toTextSpec(), colorFilter = colorFilter)
                                        }
                                        // VehicleSpec pairs the row with an image that is null
                                        // when the response had no vehicle image.
                                        val vehicleSpec = VehicleSpec(vehicleRowSpec, vehicleImage)

                                        // mapNotNull drops buttons whose action is not one of the
                                        // three handled ones. Example: CALL, an unrecognised
                                        // action and REFUND_ITEMS give two circle buttons, in that
                                        // order.
                                        val circleButtons = card.secondaryButtons.mapNotNull { button ->
                                            when (button.action) {
                                                // The call goes through a CallCustomer event, which
                                                // later uses only the first order delivery id.
                                                SecondaryButton.ButtonAction.BUTTON_ACTION_CALL ->
                                                    transformer.toCircleButtonSpec(
                                                        button,
                                                        RunnerOrderHandoffEvent.CallCustomer(orderDeliveryIds),
                                                    )

                                                // Restage does not move state by itself. It carries
                                                // a prebuilt confirmation sheet, which the
                                                // RestageOrder branch turns into a ShowSheet result.
                                                // With no customer_not_found_sheet the delegate is
                                                // null, and tapping the button stores a null sheet.
                                                SecondaryButton.ButtonAction.BUTTON_ACTION_RESTAGE_ORDER -> {
                                                    val sheetDelegate = card.customerNotFoundSheet?.let { sheet ->
                                                        val callCustomer = RunnerOrderHandoffEvent.CallCustomer(orderDeliveryIds)
                                                        val customerNotFound = RunnerOrderHandoffEvent.CustomerNotFound(orderDeliveryIds)
                                                        // The sheet's secondary button calls the customer.
                                                        // Its primary button reports the customer as not
                                                        // found, which moves to RUNNER_RECIPIENT_NOT_FOUND
                                                        // with this card's ids.
                                                        val secondaryButton = SheetSpec.Button(
                                                            sheet.secondary_button_title.toTextSpec(),
                                                            { processInput(callCustomer) },
                                                            false,
                                                        )
                                                        val primaryButton = SheetSpec.Button(
                                                            sheet.primary_button_title.toTextSpec(),
                                                            { processInput(customerNotFound) },
                                                            false,
                                                        )
                                                        val sheetTitle = sheet.title.toTextSpec()
                                                        val sheetDescription = sheet.description.toTextSpec()
                                                        // is_primary_button_detrimental only chooses between
                                                        // the Detrimental and Primary button sets. The same
                                                        // two buttons go in, in the same order, either way.
                                                        val buttons = if (sheet.is_primary_button_detrimental) {
                                                            SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Detrimental(
                                                                secondaryButton,
                                                                primaryButton,
                                                            )
                                                        } else {
                                                            SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
                                                                secondaryButton,
                                                                primaryButton,
                                                            )
                                                        }
                                                        // The confirmation sheet is wrapped as a sheet
                                                        // delegate so that it can be stored in content by
                                                        // ShowSheet.
                                                        SheetSpec.StandardSheet.ConfirmationSheet(sheetTitle, sheetDescription, buttons, null)
                                                            .toSheetDelegate()
                                                    }
                                                    transformer.toCircleButtonSpec(
                                                        button,
                                                        RunnerOrderHandoffEvent.RestageOrder(sheetDelegate),
                                                    )
                                                }

                                                // Refund goes through RefundItems, which moves to
                                                // RUNNER_REFUND_ITEMS with this card's ids.
                                                SecondaryButton.ButtonAction.BUTTON_ACTION_REFUND_ITEMS ->
                                                    transformer.toCircleButtonSpec(
                                                        button,
                                                        RunnerOrderHandoffEvent.RefundItems(orderDeliveryIds),
                                                    )

                                                else -> null
                                            }
                                        }
                                        // The trailing lambda is empty, so the container adds no
                                        // behaviour of its own. Each circle button already carries
                                        // its own event.
                                        val circleButtonsSpec = CircleButtonsSpec("circle buttons", circleButtons) { }

                                        val footerButton = card.footerButton
                                        // Only VERIFY_ID is checked. Every other action, including
                                        // an unknown one, sends CompleteHandoff with this card's
                                        // ids.
                                        val footerOnClick = {
                                            when (footerButton.action) {
                                                FooterButton.ButtonAction.BUTTON_ACTION_VERIFY_ID ->
                                                    processInput(RunnerOrderHandoffEvent.VerifyId(orderDeliveryIds))

                                                else ->
                                                    processInput(RunnerOrderHandoffEvent.CompleteHandoff(orderDeliveryIds))
                                            }
                                        }
                                        // Style picks a tap button or a slider, and both run
                                        // footerOnClick; the slider runs it when the slide
                                        // completes. Any other style throws during the load, so
                                        // one card with an unknown style fails the whole screen
                                        // rather than just hiding that footer.
                                        val footerSpec = when (footerButton.style) {
                                            FooterButton.ButtonStyle.BUTTON_STYLE_TAP -> HandoffFooterSpec.Button(
                                                ButtonSpec(footerButton.text.toTextSpec(), footerOnClick, type = ButtonType.Primary)
                                            )

                                            FooterButton.ButtonStyle.BUTTON_STYLE_SLIDE -> HandoffFooterSpec.Slider(
                                                SliderSpec(footerButton.text.toTextSpec(), onSlideCompleted = footerOnClick)
                                            )

                                            else -> throw RpcValidationException(
                                                "Footer button type should never be unknown",
                                                "runner_order_handoff",
                                            )
                                        }

                                        HandoffCardSpec(
                                            orderDeliveryIds,
                                            titleSpec,
                                            subtitleSpec,
                                            card.timer,
                                            bagRowSpecs,
                                            parkingSpec,
                                            vehicleSpec,
                                            circleButtonsSpec,
                                            footerSpec,
                                        )
                                    }
                                    // The second Content argument is null on load. Because
                                    // ScreenLoad replaces the whole content, a sheet stored
                                    // earlier by ShowSheet is not kept after a reload.
                                    Observable.just(RunnerOrderHandoffResult.ScreenLoad(Content(cardSpecs, null)))
                                }
                        }
                },

            events.ofType(RunnerOrderHandoffEvent.DismissError::class.java)
                .map {
                    // A null throwable makes errorContentSpec null in updateStateWithResult, which hides
                    // the error.
                    RunnerOrderHandoffResult.Error(null)
                },

            events.ofType(RunnerOrderHandoffEvent.CustomerNotFound::class.java)
                .switchMap { event ->
                    omega.move(OmegaState.MoveType.RUNNER_RECIPIENT_NOT_FOUND, MoveArguments(orderDeliveryIds = event.orderDeliveryIds))
                        .andThen(Observable.empty())
                },

            events.ofType(RunnerOrderHandoffEvent.CallCustomer::class.java)
                .map { event ->
                    val orderDeliveryId = event.orderDeliveryIds.firstOrNull()
                    // Only the first order delivery id is used, so for ids [a, b] the call goes to
                    // a. An empty list produces an Error result, shown through errorContentSpec,
                    // instead of an effect.
                    if (orderDeliveryId != null) {
                        RunnerOrderHandoffResult.Effect(RunnerOrderHandoffEffect.CallCustomer(orderDeliveryId))
                    } else {
                        RunnerOrderHandoffResult.Error(Throwable("No delivery ID provided for call customer"))
                    }
                },

            events.ofType(RunnerOrderHandoffEvent.RestageOrder::class.java)
                .map { event ->
                    RunnerOrderHandoffResult.ShowSheet(event.customerNotFoundSheet)
                },

            events.ofType(RunnerOrderHandoffEvent.RefundItems::class.java)
                .switchMap { event ->
                    omega.move(OmegaState.MoveType.RUNNER_REFUND_ITEMS, MoveArguments(orderDeliveryIds = event.orderDeliveryIds))
                        .andThen(Observable.empty())
                },

            events.ofType(RunnerOrderHandoffEvent.CompleteHandoff::class.java)
                .switchMap { event ->
                    omega.move(OmegaState.MoveType.RUNNER_HANDOFF_ORDERS, MoveArguments(orderDeliveryIds = event.orderDeliveryIds))
                        .andThen(Observable.empty())
                },

            events.ofType(RunnerOrderHandoffEvent.VerifyId::class.java)
                .switchMap { event ->
                    omega.move(OmegaState.MoveType.RUNNER_VERIFY_ID, MoveArguments(orderDeliveryIds = event.orderDeliveryIds))
                        .andThen(Observable.empty())
                },
        )
    }

    /**
     * Only Effect results become effects, and their wrapped effect passes through unchanged.
     * updateStateWithResult leaves state untouched for these results.
     */
    override fun resultsToEffects(results: Observable<RunnerOrderHandoffResult>): Observable<RunnerOrderHandoffEffect> {
        return Observable.mergeArray(
            results.ofType(RunnerOrderHandoffResult.Effect::class.java)
                .map { it.effect },
        )
    }

    override fun updateStateWithResult(
        state: RunnerOrderHandoffState,
        result: RunnerOrderHandoffResult
    ): RunnerOrderHandoffState {
        // The when covers all four result types. ShowSheet uses a safe call, so a sheet requested
        // before any content has loaded is dropped and content stays null.
        return when (result) {
            is RunnerOrderHandoffResult.Effect -> state
            is RunnerOrderHandoffResult.Error -> state.copy(
                errorContentSpec = result.throwable?.toErrorSpec {
                    // Dismissing the error sends DismissError, which clears errorContentSpec again.
                    processInput(RunnerOrderHandoffEvent.DismissError)
                }
            )

            is RunnerOrderHandoffResult.ScreenLoad -> state.copy(
                isLoading = false,
                content = result.content
            )

            is RunnerOrderHandoffResult.ShowSheet -> state.copy(
                content = state.content?.copy(sheetDelegate = result.sheetDelegate)
            )
        }
    }

}
