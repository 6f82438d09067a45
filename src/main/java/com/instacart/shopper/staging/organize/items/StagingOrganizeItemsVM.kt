/*
 * Drives the staging organize-items screen as an MVI view model: incoming events become results,
 * results are folded into OrganizeItemsState, and some results also become one-shot effects. A
 * ScreenLoad event fetches screen data through the proto with exponential retry, logs a
 * view-appear analytics event, and maps the data into a UIState holding a title, a next button, an
 * optional description row and location rows. Error results only change the error spec and the
 * loading flag. Navigation-type results leave state as it is and are turned into navigation or
 * finish effects.
 */
package com.instacart.shopper.staging.organize.items

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventBagStagingOrganizeItemsViewAppear
import com.instacart.shopper.bag.staging.core.toBagStagingOrderItemSpecs
import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.staging.organize.items.OrganizeItemsState.UIState
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxSingle

/**
 * Starts from a default OrganizeItemsState. The proto supplies the data, the dispatcher and the
 * retry scheduler, the transformer builds the button and back specs, and the params supply the
 * analytics ids.
 */
class StagingOrganizeItemsVM(
    private val transformer: StagingOrganizeItemsTransformer,
    private val proto: StagingOrganizeItemsProtoImpl,
    private val analyticsApi: AnalyticsApi,
    private val bagStagingSingleOrderParams: BagStagingSingleOrderParams,
) : MviVM<StagingOrganizeItemsEvent, StagingOrganizeItemsResult, OrganizeItemsState, StagingOrganizeItemsEffect>(
    OrganizeItemsState()
) {
    /**
     * Wraps any throwable in the same Error result that updateStateWithResult turns into an error
     * spec.
     */
    override fun errorResult(e: Throwable): StagingOrganizeItemsResult = StagingOrganizeItemsResult.Error(e)

    override fun eventToResults(events: Observable<StagingOrganizeItemsEvent>) = Observable.mergeArray(
        events.ofType(StagingOrganizeItemsEvent.ScreenLoad::class.java)
            .switchMap {
                // switchMap drops an in-flight load when a newer ScreenLoad arrives. proto.invoke
                // runs on the proto's IO dispatcher and is retried up to 3 times with exponential
                // delays on the computation scheduler before an error reaches onErrorReturn.
                rxSingle(proto.ioDispatcher) { proto.invoke() }
                    .retryExponential(
                        retryCount = 3,
                        scheduler = proto.computationScheduler,
                        retriable = null
                    )
                    .toObservable()
                    .map<StagingOrganizeItemsResult> {
                        // Fires only after a successful load, once per loaded result, using the
                        // batch and delivery ids from the navigation params.
                        with(bagStagingSingleOrderParams) {
                            analyticsApi.trackEvent(
                                StructuredEventBagStagingOrganizeItemsViewAppear(
                                    batchId = batchId,
                                    orderDeliveryId = deliveryId
                                )
                            )
                        }
                        StagingOrganizeItemsResult.ScreenLoad(
                            with(it) {
                                // Makes the processInput function reference an implicit receiver
                                // for everything built inside, so the nested builders can use it
                                // without it being passed explicitly.
                                with(::processInput) {
                                    UIState(
                                        batchRankIcon = batchRank,
                                        title = ValueText(title),
                                        nextButtonSpec = with(transformer) {
                                            createNextButtonSpec(nextButton)
                                        },
                                        bodyContent = UIState.BodyContent(
                                            // Optional description shown as a body-regular row above the locations
                                            description?.let { description ->
                                                val style = TextStyleSpec.BodyRegular
                                                // The same BodyRegular style fills all three style
                                                // slots. When description is null, no row is built
                                                // and the body gets null instead.
                                                RowBuilder(style, style, style).apply {
                                                    leading(label(description))
                                                }.build("")
                                            },
                                            locationRows.map { row ->
                                                UIState.BodyContent.StagingLocationSpec(
                                                    row.locationType,
                                                    row.name,
                                                    row.totalItemCount,
                                                    row.orderItems.toBagStagingOrderItemSpecs()
                                                )
                                            }
                                        ),
                                        onBackClicked = with(transformer) {
                                            // A null prevNavigation yields a null onBackClicked,
                                            // so no back handler is attached.
                                            prevNavigation?.let { createBackNavigationHandler(it) }
                                        },
                                    )
                                }
                            }
                        )
                    }.onErrorReturn {
                        // Catching here, inside switchMap, turns a final load failure into a
                        // result rather than terminating the merged event stream.
                        StagingOrganizeItemsResult.Error(it)
                    }
            },
        events.ofType(StagingOrganizeItemsEvent.DismissError::class.java)
            .map { StagingOrganizeItemsResult.Error(null) },
        events.ofType(StagingOrganizeItemsEvent.Navigate::class.java)
            .map { StagingOrganizeItemsResult.Navigate(it.route) },
        events.ofType(StagingOrganizeItemsEvent.BackendDrivenBackNavigation::class.java)
            .map { StagingOrganizeItemsResult.BackendDrivenBackNavigation(it.route) },
        events.ofType(StagingOrganizeItemsEvent.FinishActivity::class.java)
            .map { StagingOrganizeItemsResult.FinishActivity() }
    )

    /**
     * Only ScreenLoad and Error change state. The three navigation results return the state
     * untouched because they act only through resultsToEffects.
     */
    override fun updateStateWithResult(
        state: OrganizeItemsState,
        result: StagingOrganizeItemsResult
    ): OrganizeItemsState = when (result) {
        is StagingOrganizeItemsResult.ScreenLoad -> {
            // Replaces the whole uiState with the freshly built one rather than merging fields
            // into the old one.
            state.copy(uiState = result.uiState)
        }
        is StagingOrganizeItemsResult.Error -> {
            // A null throwable, as sent for DismissError, gives a null spec and so clears the
            // error. Otherwise, the spec's dismiss action feeds DismissError back into this VM,
            // which closes that loop.
            val errorSpec = result.throwable?.toErrorSpec {
                processInput(StagingOrganizeItemsEvent.DismissError)
            }
            // Keeps the loaded content and only stops loading and sets or clears the error.
            state.copy(
                uiState = state.uiState.copy(
                    isLoading = false,
                    errorContentSpec = errorSpec,
                )
            )
        }
        is StagingOrganizeItemsResult.Navigate -> state
        is StagingOrganizeItemsResult.BackendDrivenBackNavigation -> state
        is StagingOrganizeItemsResult.FinishActivity -> state
    }

    override fun resultsToEffects(result: Observable<StagingOrganizeItemsResult>) =
        result.switchMap {
            // Each result maps to at most one effect; Error and ScreenLoad produce none. Navigate
            // becomes NavigateAndFinish, and backend-driven back navigation uses the
            // RIGHT_OUT_LEFT_IN transition.
            when (it) {
                is StagingOrganizeItemsResult.Error -> Observable.empty()
                is StagingOrganizeItemsResult.Navigate -> Observable.just(
                    StagingOrganizeItemsEffect.NavigateAndFinish(
                        route = it.route,
                    )
                )
                is StagingOrganizeItemsResult.BackendDrivenBackNavigation -> Observable.just(
                    StagingOrganizeItemsEffect.BackendDrivenBackNavigation(
                        route = it.route,
                        transition = Direction.RIGHT_OUT_LEFT_IN
                    )
                )
                is StagingOrganizeItemsResult.FinishActivity -> Observable.just(
                    StagingOrganizeItemsEffect.FinishActivity()
                )
                is StagingOrganizeItemsResult.ScreenLoad -> Observable.empty()
            }
        }
}
