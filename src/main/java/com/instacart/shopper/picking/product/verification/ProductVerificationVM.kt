/*
 * Runs photo verification of a force-marked item and maps its single outcome to either continuing
 * the flow or a navigation effect. On screen load, screen details and force-mark data are zipped
 * through ForcemarkTripleZipper, the first pair is passed to VerifyItemFlow, and its Output
 * chooses the next result. The back icon, the back sheet's buttons and error dismissal each become
 * their own small result. Those results reach updateStateWithResult, and resultsToEffects passes
 * on only the Effect ones.
 */
package com.instacart.shopper.picking.product.verification

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationRepo
import com.instacart.shopper.picking.forcemark.product.verification.result.ForcemarkVerificationResultRoute
import com.instacart.shopper.picking.product.verification.ProductVerificationProto.Output
import com.instacart.shopper.picking.product.verification.impl.R
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

/**
 * Runs the photo verification of the force-marked item: on screen load it uploads the item photo
 * and polls the match status (VerifyItemFlow), then continues the picking flow for the same item
 * or opens the verification result screen for a wrong one. Back asks first through a sheet.
 */
class ProductVerificationVM internal constructor(
    private val batchId: BatchId,
    @Named("order_delivery_id") private val orderDeliveryId: Long,
    @Named("order_item_id") private val orderItemId: Long,
    private val omega: OmegaStateTransitioner,
    private val proto: ProductVerificationProtoImpl,
    private val transformer: ProductVerificationTransformer,
    private val analyticsApi: AnalyticsApi,
    private val forceMarkNavigationRepo: ForceMarkNavigationRepo,
    private val matchSameItemUseCase: MatchSameItemUseCase,
) : MviVM<ProductVerificationEvent, ProductVerificationResult, ProductVerificationState, ProductVerificationEffect>(
    ProductVerificationState()
) {

    /**
     * switchMap means a repeated ScreenLoad drops any verification still running and starts a new
     * one.
     */
    override fun eventToResults(events: Observable<ProductVerificationEvent>): Observable<out ProductVerificationResult> {
        // The five event types are handled on independent branches merged into one result stream,
        // so results keep their arrival order across branches.
        return Observable.mergeArray(
            events.ofType(ProductVerificationEvent.ScreenLoad::class.java).switchMap {
                // Screen details and the force-mark data are read once, then the verification runs
                // to its single outcome.
                Observable.zip(
                    omega.stateRpcData(GetScreenDetailsResponse::class, false),
                    forceMarkNavigationRepo.forceMarkData().map(ForcemarkDataUnwrapper),
                    ForcemarkTripleZipper(proto)
                ).firstOrError()
                    .flatMap(VerifyItemFlow(proto))
                    .toObservable()
                    .flatMap { output ->
                        when (output) {
                            is Output.SameItem -> matchSameItemUseCase.continueFlow()
                            is Output.WrongItem -> Observable.just<ProductVerificationResult>(
                                ProductVerificationResult.Effect(
                                    ProductVerificationEffect.Navigate(
                                        ForcemarkVerificationResultRoute(
                                            batchId = batchId.value,
                                            deliveryId = orderDeliveryId,
                                            orderItemId = orderItemId,
                                            expectedItem = output.itemInForceMark,
                                            screenContent = output.screenContent
                                        )
                                    )
                                )
                            )
                        }
                    }
            },
            events.ofType(ProductVerificationEvent.NavIconClicked::class.java).map {
                // The back icon does not leave straight away; it puts the confirmation sheet into
                // state first.
                ProductVerificationResult.ModalSheet(backSheet())
            },
            events.ofType(ProductVerificationEvent.ModalSheet::class.java).map {
                // A ModalSheet event clears the sheet delegate, which closes whatever sheet is
                // shown.
                ProductVerificationResult.ModalSheet(null)
            },
            events.ofType(ProductVerificationEvent.GoBack::class.java).map {
                // Going back is only an effect, so the state is left as it was, including any
                // sheet still set.
                ProductVerificationResult.Effect(ProductVerificationEffect.GoBack)
            },
            events.ofType(ProductVerificationEvent.DismissError::class.java).map {
                // A null throwable makes the reducer clear errorContentSpec instead of setting
                // one.
                ProductVerificationResult.Error(null)
            },
        )
    }

    /**
     * Leaving mid-verification is confirmed first: the primary button goes back, the secondary one
     * closes the sheet.
     */
    private fun backSheet() = SheetSpec.StandardSheet.ConfirmationSheet(
        title = ResourceText(R.string.ppv_back_sheet_title),
        description = ResourceText(R.string.ppv_back_sheet_description),
        onDismiss = ProductVerificationTransformerBackSheetNoOp,
        buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
            secondaryButton = SheetSpec.Button(
                text = ResourceText(R.string.ppv_back_sheet_secondary),
                loading = false,
                onClick = ProductVerificationTransformerBackSheetModal(::processInput)
            ),
            primaryButton = SheetSpec.Button(
                text = ResourceText(R.string.ppv_back_sheet_primary),
                loading = false,
                onClick = ProductVerificationTransformerBackSheetGoBack(::processInput)
            )
        )
    ).toSheetDelegate()

    /**
     * A Throwable is wrapped as an Error result, which the reducer turns into an error spec and a
     * stopped loading flag.
     */
    override fun errorResult(t: Throwable): ProductVerificationResult = ProductVerificationResult.Error(t)

    /**
     * Only Effect results become effects; all others affect state alone.
     */
    override fun resultsToEffects(results: Observable<ProductVerificationResult>): Observable<out ProductVerificationEffect> {
        return results.ofType(ProductVerificationResult.Effect::class.java).map { it.effect }
    }

    /**
     * ScreenLoad replaces the whole state with the one it carries, while ModalSheet and Error each
     * change only their fields of uiState.
     */
    override fun updateStateWithResult(
        state: ProductVerificationState,
        result: ProductVerificationResult
    ): ProductVerificationState = when (result) {
        is ProductVerificationResult.ScreenLoad -> result.state
        is ProductVerificationResult.ModalSheet -> state.copy(
            uiState = state.uiState.copy(sheetDelegate = result.sheetDelegate)
        )
        is ProductVerificationResult.Error -> state.copy(
            uiState = state.uiState.copy(
                isLoading = false,
                errorContentSpec = result.throwable?.toErrorSpec {
                    // Dismissing the error sends DismissError, which comes back as Error(null) and
                    // clears the spec set here.
                    processInput(ProductVerificationEvent.DismissError)
                }
            )
        )
        is ProductVerificationResult.Effect -> state
    }
}
