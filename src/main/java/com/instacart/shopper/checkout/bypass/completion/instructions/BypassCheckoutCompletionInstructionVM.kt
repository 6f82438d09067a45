/*
 * Drives the bypass-checkout handoff instruction screen. On screen load it reads the step metadata
 * and the instructions RPC response, then polls every second for whether handoff progression is
 * enabled, rebuilding every instruction row, image, button and optional sheet from each new flag.
 * Clicks inside the built specs call processInput, so UI taps come back into eventToResults as
 * events. Next moves the state machine forward and yields no result, while option, dismiss and
 * alert events only switch the sheet and error fields through updateStateWithResult.
 */
package com.instacart.shopper.checkout.bypass.completion.instructions

import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.ActionLabelStyle
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateBypassCheckoutHandoffInstructions
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutHandoffInstructionsResponse
import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.InstructionType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.withLatestFrom
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.rxSingle

/**
 * Starts from the state's default values until the first ScreenLoad result replaces the whole
 * state.
 */
class BypassCheckoutCompletionInstructionVM(
    private val omega: OmegaStateTransitioner,
    private val translator: BypassCheckoutCompletionInstructionsTranslator,
    private val progressionService: BypassHandoffProgressionServiceImpl,
    private val scheduler: Scheduler,
) : MviVM<BypassCheckoutCompletionInstructionEvent, BypassCheckoutCompletionInstructionResult, BypassCheckoutCompletionInstructionState, BypassCheckoutCompletionInstructionEffect>(
    BypassCheckoutCompletionInstructionState()
) {

    /**
     * Wraps a throwable as an Error result, which updateStateWithResult turns into an error spec
     * whose primary action dispatches DismissAlert.
     */
    override fun errorResult(throwable: Throwable): BypassCheckoutCompletionInstructionResult = BypassCheckoutCompletionInstructionResult.Error(throwable)

    override fun eventToResults(events: Observable<BypassCheckoutCompletionInstructionEvent>): Observable<BypassCheckoutCompletionInstructionResult> {
        // Merges five event streams. ScreenLoad, DismissSheet, NextClicked and DismissAlert use
        // switchMap, so a repeated event of the same type drops the previous one's work; for
        // ScreenLoad that cancels the running poll. OptionClicked uses flatMap instead.
        return Observable.mergeArray(
            events.ofType<BypassCheckoutCompletionInstructionEvent.ScreenLoad>().switchMap {
                // Pairs meta and RPC responses in arrival order, first with first and second with
                // second, and each pair starts its own polling stream.
                Observables.zip(
                    omega.meta<OmegaStateBypassCheckoutHandoffInstructions.MetaBypassCheckoutHandoffInstructions>(),
                    omega.stateRpcData<GetBypassCheckoutHandoffInstructionsResponse>()
                ).flatMap { (meta, response) ->
                    // Polls every second until handoff progression becomes enabled
                    Observable.interval(1L, TimeUnit.SECONDS, scheduler)
                        .flatMapSingle {
                            // Bridges the suspending progression check into a Single for each
                            // tick. The distinct and takeUntil below let at most two values
                            // through. For example, polls returning false, false, true emit false
                            // and then true, and the interval stops after true. If the first poll
                            // returns true, it emits once and stops.
                            rxSingle {
                                // Queried with the batch and order delivery IDs taken from the
                                // step metadata.
                                progressionService.progressionEnabled(
                                    meta.batchId(),
                                    meta.orderDeliveryId()
                                )
                            }.retryExponential(1)
                        }
                        .distinct()
                        .takeUntil { enabled: Boolean -> enabled }
                        .map { progressionEnabled ->
                            val input = BypassCheckoutCompletionInstructionsTranslator.TranslatorInput(
                                response = response,
                                currentIndex = meta.currentInstructionIndex,
                                scanCompleted = progressionEnabled,
                                eventHandler = ::processInput
                            )
                            // Rebuilt on every emission from the response's screen_title, so the
                            // title follows the latest response in this pair.
                            val title = SectionTitleSpec(
                                "title",
                                TextStyleSpec.Headline,
                                ValueText(input.response.screen_title),
                                null,
                                null,
                            )
                            // Styles each item by its position against currentIndex. With
                            // currentIndex 2, items 0 and 1 get a green approved icon. Item 2 gets
                            // an emphasized title, its subtitle and a dark badge "3". Item 3 gets
                            // a lighter badge "4".
                            val instructions = input.response.instructions.mapIndexed { index, instruction ->
                                val bodyStyle = TextStyleSpec.BodyRegular
                                // A fresh builder per row, since label and leading configure the
                                // builder before build.
                                val rowBuilder = RowBuilder(bodyStyle, bodyStyle, bodyStyle)
                                val label = rowBuilder.label(
                                    instruction.title,
                                    style = if (index == input.currentIndex) TextStyleSpec.BodyEmphasized else null,
                                )
                                // The subtitle is only shown for the current step
                                val subLabel = rowBuilder.label(instruction.subtitle)
                                    .takeIf { input.currentIndex == index }
                                val icon: IconSlot = if (index < input.currentIndex) {
                                    Icons.Approved.customize(ColorSpec.SystemSuccessRegular)
                                } else {
                                    BadgeCustomIcon(
                                        ValueText((index + 1).toString()),
                                        if (index == input.currentIndex) ColorSpec.SystemGrayscale99 else ColorSpec.SystemGrayscale60,
                                    )
                                }
                                rowBuilder.leading(label, subLabel, DsRowSpec.LeadingOption.Icon(icon, null))
                                val rowSpec = rowBuilder.build("")
                                // Cropped to fill its bounds, with ItemPlaceholderSpec as the
                                // placeholder argument.
                                val image = NetworkImage(
                                    instruction.image_url,
                                    null,
                                    ItemPlaceholderSpec(),
                                    contentScale = ContentScale.Crop,
                                )
                                // Disabled only on await-scan-label steps, until a poll reports
                                // progression enabled. Every other instruction type enables the
                                // button at once. Tapping it sends NextClicked back through
                                // processInput.
                                val primaryButton = ButtonSpec(
                                    ValueText(instruction.primary_button_title),
                                    { input.eventHandler(BypassCheckoutCompletionInstructionEvent.NextClicked()) },
                                    enabled = if (instruction.type == InstructionType.INSTRUCTION_TYPE_AWAIT_SCAN_LABEL) input.scanCompleted else true,
                                    type = ButtonType.Primary,
                                )
                                // The detrimental option exists only while the scan is not
                                // completed, so a true poll result removes it from every row. With
                                // no option on the current row, OptionClicked later emits nothing.
                                val option = instruction.detrimental_button
                                    ?.takeIf { !input.scanCompleted }
                                    ?.let { button ->
                                        val actionStyle = TextStyleSpec.BodyEmphasized
                                        // A separate builder with an action label style for the
                                        // clickable option row, so it does not share state with
                                        // the instruction row builder.
                                        val optionBuilder = RowBuilder(bodyStyle, actionStyle, bodyStyle, ActionLabelStyle)
                                        val optionLabel = optionBuilder.label(
                                            button.title,
                                            style = actionStyle,
                                            color = ColorSpec.SystemSuccessRegular,
                                        )
                                        optionBuilder.leading(
                                            optionLabel,
                                            DsRowSpec.LeadingOption.Clickable {
                                                // Only signals OptionClicked. The sheet is looked up
                                                // from the latest view state at the current index,
                                                // not captured here.
                                                input.eventHandler(BypassCheckoutCompletionInstructionEvent.OptionClicked())
                                            },
                                        )
                                        val optionRow = optionBuilder.build("")
                                        // Missing dialog fields fall back to no title and to empty
                                        // description and button text. The sheet's button
                                        // dispatches DismissSheet, while the dismiss request does
                                        // nothing.
                                        val sheet = SheetSpec.StandardSheet.InformationSheet(
                                            title = button.on_click_dialog?.title?.let { ValueText(it) },
                                            description = ValueText(button.on_click_dialog?.subtitle ?: ""),
                                            primaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                                                SheetSpec.Button(
                                                    ValueText(button.on_click_dialog?.primary_button_title ?: ""),
                                                    { input.eventHandler(BypassCheckoutCompletionInstructionEvent.DismissSheet()) },
                                                    false,
                                                )
                                            ),
                                            onDismissRequest = {},
                                        )
                                        // Carries analytics_key alongside the clickable row and
                                        // the sheet it opens.
                                        BypassCheckoutCompletionInstructionState.InstructionItem.Option(
                                            optionRow,
                                            sheet,
                                            button.analytics_key,
                                        )
                                    }
                                BypassCheckoutCompletionInstructionState.InstructionItem(rowSpec, image, primaryButton, option)
                            }
                            // The rebuilt state always has isLoading false and takes currentIndex
                            // from the meta's currentInstructionIndex.
                            BypassCheckoutCompletionInstructionState(
                                title = title,
                                isLoading = false,
                                instructions = instructions,
                                currentIndex = input.currentIndex,
                            )
                        }
                        .map {
                            // One ScreenLoad result per distinct progression value, so at most two
                            // per polling stream.
                            BypassCheckoutCompletionInstructionResult.ScreenLoad(
                                state = it
                            )
                        }
                }
            },
            events.ofType<BypassCheckoutCompletionInstructionEvent.DismissSheet>().switchMap {
                // Emits a result that clears both the sheet and any error.
                Observable.just(BypassCheckoutCompletionInstructionResult.DismissBottomSheet())
            },
            events.ofType<BypassCheckoutCompletionInstructionEvent.NextClicked>().switchMap {
                // Moves the state machine to its next state. The stream completes after the move
                // without emitting a result, so this screen's state is not changed here.
                omega.move(OmegaState.MoveType.NEXT)
                    .andThen(Observable.empty<BypassCheckoutCompletionInstructionResult>())
            },
            events.ofType<BypassCheckoutCompletionInstructionEvent.OptionClicked>().withLatestFrom(viewState).flatMap { (_, state) ->
                state.instructions.getOrNull(state.currentIndex)?.option?.let { option ->
                    Observable.just(BypassCheckoutCompletionInstructionResult.ShowBottomSheet(spec = option.onClickSheetSpec))
                } ?: Observable.empty()
            },
            events.ofType<BypassCheckoutCompletionInstructionEvent.DismissAlert>().switchMap {
                // Dispatched by the error spec's primary action, and clears only the error.
                Observable.just(BypassCheckoutCompletionInstructionResult.DismissAlert())
            },
        )
    }

    /**
     * Reduces each result into the next state. Both sheet branches also clear any error spec, so
     * after a sheet change no error is left set.
     */
    override fun updateStateWithResult(
        state: BypassCheckoutCompletionInstructionState,
        result: BypassCheckoutCompletionInstructionResult
    ) = when (result) {
        is BypassCheckoutCompletionInstructionResult.Error -> {
            // Copies the current state, so the instructions, title and sheet stay as they were and
            // only the error spec is set.
            state.copy(errorContentSpec = result.throwable.toErrorSpec(
                onPrimaryAction = { processInput(BypassCheckoutCompletionInstructionEvent.DismissAlert()) }
            ))
        }
        is BypassCheckoutCompletionInstructionResult.ScreenLoad -> {
            // The loaded state replaces the old one entirely. Its fields other than title,
            // isLoading, instructions and currentIndex come from the state's defaults, not from
            // the current state.
            result.state
        }
        is BypassCheckoutCompletionInstructionResult.ShowBottomSheet -> {
            // Converts the sheet spec stored in the current instruction's option into the delegate
            // the state holds.
            state.copy(
                errorContentSpec = null,
                sheetSpec = result.spec.toSheetDelegate(),
            )
        }
        is BypassCheckoutCompletionInstructionResult.DismissBottomSheet -> {
            // Clears the sheet together with any error spec.
            state.copy(
                errorContentSpec = null,
                sheetSpec = null,
            )
        }
        is BypassCheckoutCompletionInstructionResult.DismissAlert -> {
            // Leaves the sheet and instruction data unchanged.
            state.copy(errorContentSpec = null)
        }
    }
}
