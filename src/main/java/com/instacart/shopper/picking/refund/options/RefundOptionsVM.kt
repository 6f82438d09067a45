/*
 * Turns refund-options screen events into results, folds those results into RefundOptionsState,
 * and re-emits Effect results as one-off effects. A ScreenLoad event switches to the repository's
 * refund-with-options flow combined with the pick-to-light view state, and builds the item
 * section, an optional replacement-options header and a footer refund button into Content. The
 * refund button click and the error dialog's primary action call processInput with RefundItemClick
 * and DismissError events, so they run through the same event-to-result pipeline as screen events.
 */
package com.instacart.shopper.picking.refund.options

import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.RefundReason
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowRepoImpl
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.picking.refund.options.RefundOptionsResult.Effect
import com.instacart.shopper.picking.refund.options.RefundOptionsResult.Error
import com.instacart.shopper.picking.refund.options.RefundOptionsResult.ScreenLoad
import com.instacart.shopper.picking.ui.components.toCompactItemSpec
import com.instacart.shopper.picking.utils.toButtonSpec
import com.instacart.shopper.ids.compose.text.toAttributedTextSpec
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.rows.specs.ActionRowSpec
import com.telvaren.mvi.ISViewModelFactory
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

class RefundOptionsVM(
    id: BatchId,
    @Named("order_delivery_id") val deliveryId: Long,
    @Named("order_item_id") val orderItemId: Long,
    private val flowType: FlowType,
    private val pickingFlowRepo: PickingFlowRepoImpl,
    private val transformer: RefundOptionsTransformerImpl,
    private val pickToLightVmFactory: ISViewModelFactory<PickToLightVM>,
) : MviVM<RefundOptionsEvent, RefundOptionsResult, RefundOptionsState, RefundOptionsEffect>(RefundOptionsState()) {
    /**
     * Unwrapped batch id value, reused in every ItemIdentifier built below.
     */
    val batchId = id.value

    /**
     * Created through the factory on first access and reused afterwards; the first ScreenLoad is
     * what triggers it here.
     */
    val pickToLightVM: PickToLightVM by lazy {
        pickToLightVmFactory.create(PickToLightVM::class.java)
    }

    /**
     * The Error result built here goes through updateStateWithResult, which clears isLoading and
     * builds an error spec whose primary action dismisses it.
     */
    override fun errorResult(throwable: Throwable): RefundOptionsResult = Error(throwable)

    override fun eventToResults(shared: Observable<RefundOptionsEvent>): Observable<out RefundOptionsResult> {
        // Each event type has its own branch, and merging them passes results on in the order
        // events arrive.
        return Observable.mergeArray(
            shared.ofType(RefundOptionsEvent.ScreenLoad::class.java)
                .switchMap { _ ->
                    val flowObservable = pickingFlowRepo.refundWithOptionsFlow(orderItemId, flowType).toObservable()

                    // Falls back to a default pick-to-light state if that stream completes empty
                    // or fails, so neither case fails the screen load; combineLatest needs one
                    // value from each side before it emits.
                    val p2lState = pickToLightVM.viewState
                        .defaultIfEmpty(PickToLightViewState())
                        .onErrorReturnItem(PickToLightViewState())

                    // Rebuilds the whole Content from the latest pair whenever either source
                    // emits; the enclosing switchMap drops this subscription when another
                    // ScreenLoad arrives.
                    Observable.combineLatest(flowObservable, p2lState) { flow, p2lState ->
                        val identifier = ItemIdentifier(batchId, deliveryId, orderItemId)

                        // Item row
                        val item = flow.itemRow?.let {
                            // The row gets the current pick-to-light state and sends its input to
                            // the pick-to-light VM's processInput, not this VM's.
                            it.toCompactItemSpec(
                                transformer.idsTransformer,
                                p2lState,
                                pickToLightVM::processInput,
                                EmptyItemSpec,
                            )
                        }

                        // Item section
                        val itemRefundSectionTitle = flow.itemRefundSectionTitle?.toAttributedTextSpec(TextStyleSpec.BodyEmphasized, ColorSpec.SystemGrayscale80)
                        // A section exists only when there is an item row: a title with no item is
                        // dropped, while an item with a null title still yields a section.
                        val itemSection = item?.let { RefundSection(itemRefundSectionTitle, it) }

                        // Replacement options section
                        val replacementOptionsSection = if (flow.replacementOptionsSectionTitle != null) {
                            // The title's presence only gates the section; the row itself is built
                            // from the whole flow, this VM's processInput, the identifier and the
                            // flow type.
                            ReplacementOptionsSection(
                                sectionHeader = ActionRowSpec(
                                    ReplacementOptionsActionRow(flow, ::processInput, identifier, flowType)
                                ),
                            )
                        } else {
                            null
                        }

                        // Refund button
                        val refundButton = flow.footer?.let { option ->
                            option.toButtonSpec(true) {
                                // Sending the click back as an event lets the RefundItemClick
                                // branch below build the Refund effect.
                                processInput(RefundOptionsEvent.RefundItemClick)
                            }
                        }

                        // A null title or description stays null in Content, and isLoading is
                        // cleared when this result is applied.
                        ScreenLoad(
                            Content(
                                title = flow.title?.toAttributedTextSpec(TextStyleSpec.Title, ColorSpec.SystemGrayscale80),
                                description = flow.description?.toAttributedTextSpec(TextStyleSpec.BodyRegular, ColorSpec.SystemGrayscale60),
                                refundSection = itemSection,
                                replacementOptionsSection = replacementOptionsSection,
                                footerButton = refundButton,
                            ),
                        )
                    }
                },
            shared.ofType(RefundOptionsEvent.DismissError::class.java)
                .map {
                    // A null throwable makes updateStateWithResult set errorContentSpec to null,
                    // which clears the shown error.
                    Error(null)
                },
            shared.ofType(RefundOptionsEvent.RefundItemClick::class.java)
                .map {
                    // Every refund click from this screen uses the fixed reason
                    // CustomerRequestedRefund.
                    val identifier = ItemIdentifier(batchId, deliveryId, orderItemId)
                    Effect(
                        RefundOptionsEffect.Refund(
                            itemIdentifier = identifier,
                            reason = RefundReason.CustomerRequestedRefund,
                        ),
                    )
                },
            shared.ofType(RefundOptionsEvent.Navigate::class.java)
                .map {
                    // The navigation event is passed through unchanged as an effect.
                    Effect(
                        RefundOptionsEffect.ForwardFlowNavigationEvent(it.navigationEvent),
                    )
                },
        )
    }

    /**
     * Only ScreenLoad and Error change state, and both clear isLoading; Effect results return the
     * state as is.
     */
    override fun updateStateWithResult(state: RefundOptionsState, result: RefundOptionsResult): RefundOptionsState {
        return when (result) {
            is ScreenLoad -> state.copy(content = result.content, isLoading = false)
            is Error -> state.copy(
                isLoading = false,
                errorContentSpec = result.throwable?.toErrorSpec(
                    onPrimaryAction = {
                        processInput(RefundOptionsEvent.DismissError)
                    },
                ),
            )
            is Effect -> state
        }
    }

    override fun resultsToEffects(shared: Observable<RefundOptionsResult>): Observable<out RefundOptionsEffect> {
        // Only Effect results produce effects, each unwrapped to its payload.
        val effect = shared.ofType(Effect::class.java)
            .map { it.effect }

        return Observable.mergeArray(
            effect,
        )
    }
}
