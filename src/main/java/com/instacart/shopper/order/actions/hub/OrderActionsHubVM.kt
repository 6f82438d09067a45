/*
 * Drives the order actions hub screen as an MVI view model. Events are mapped to results, results
 * are folded into OrderActionsHubState, and Effect results are split off as one-shot effects. A
 * screen load builds a fixed set of order categories in code and hands them to the transformer,
 * which renders them into UiState content. The raw screen details are also kept in state so later
 * category selections can re-render from them. Errors set an error spec whose action sends a
 * DismissError event back in, which clears it.
 */
package com.instacart.shopper.order.actions.hub

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.mvi.MviVM

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType

/**
 * Starts from a default OrderActionsHubState. The transformer is the only collaborator and is used
 * on load and on every category change.
 */
class OrderActionsHubVM(
    val transformer: OrderActionsHubTransformerImpl
): MviVM<OrderActionsHubEvent, OrderActionsHubResult, OrderActionsHubState, OrderActionsHubEffect>(OrderActionsHubState()) {

    /**
     * Wraps any thrown error as an Error result, so it goes through the same reducer branch as a
     * dismissal but with a non-null throwable.
     */
    override fun errorResult(e: Throwable): OrderActionsHubResult {
        return OrderActionsHubResult.Error(e)
    }

    override fun eventToResults(events: Observable<OrderActionsHubEvent>): Observable<OrderActionsHubResult> {
        // Each event type feeds its own branch, and the branches are merged into one result
        // stream.
        return Observable.mergeArray(
            // Screen load
            events
                .ofType<OrderActionsHubEvent.ScreenLoad>()
                .switchMap {
                    // Screen details are built in code rather than fetched. There are two
                    // categories: the first has five cards covering all four OrderCard kinds, and
                    // the second has one in-progress card.
                    val screenDetails = OrderActionsHubScreenDetails(
                        title = "Order pickup",
                        categories = listOf(
                            // "All"
                            CategorizedOrderList(
                                pillLabel = "All (5)",
                                orders = listOf(
                                    Order(
                                        OrderCard.InProgress(
                                            InProgressOrderCard(
                                                title = OrderActionsHubTestData.compositeTextSpec("Morgan R."),
                                                subtitle = OrderActionsHubTestData.compositeTextSpec("3 labels to scan"),
                                                action = RowBuilder(
                                                    TextStyleSpec.BodyEmphasized,
                                                    TextStyleSpec.BodyRegular,
                                                    TextStyleSpec.BodyRegular,
                                                ).apply {
                                                    // Only in-progress cards get an action row, made of
                                                    // a leading label plus a trailing chevron icon with
                                                    // no trailing content.
                                                    leading(label(ValueText("Start scan")))
                                                    trailing(trailing = null, option = DsRowSpec.TrailingOption.Icon(Icons.ChevronRight, null))
                                                }.build("")
                                            )
                                        )
                                    ),
                                    Order(
                                        OrderCard.Pending(
                                            PendingOrderCard(
                                                title = OrderActionsHubTestData.compositeTextSpec("Avery L"),
                                                subtitle = OrderActionsHubTestData.compositeTextSpec("3 labels to scan"),
                                            )
                                        )
                                    ),
                                    Order(
                                        OrderCard.Pending(
                                            PendingOrderCard(
                                                title = OrderActionsHubTestData.compositeTextSpec("Quinn H"),
                                                subtitle = OrderActionsHubTestData.compositeTextSpec("2 labels to scan"),
                                            )
                                        )
                                    ),
                                    Order(
                                        OrderCard.Completion(
                                            CompletionOrderCard(
                                                title = OrderActionsHubTestData.compositeTextSpec("Morgan R."),
                                                leadingIcon = Icons.Approved,
                                            )
                                        )
                                    ),
                                    Order(
                                        OrderCard.Cancelled(
                                            CancelledOrderCard(
                                                title = OrderActionsHubTestData.compositeTextSpec("Taylor W."),
                                                subtitle = OrderActionsHubTestData.compositeTextSpec("Taylor W."),
                                            )
                                        )
                                    ),
                                )
                            ),
                            // Test category
                            CategorizedOrderList(
                                pillLabel = "Test category (1)",
                                orders = listOf(
                                    Order(
                                        OrderCard.InProgress(
                                            InProgressOrderCard(
                                                title = OrderActionsHubTestData.compositeTextSpec("Test Customer"),
                                                subtitle = OrderActionsHubTestData.compositeTextSpec("1 label to scan"),
                                                action = RowBuilder(
                                                    TextStyleSpec.BodyEmphasized,
                                                    TextStyleSpec.BodyRegular,
                                                    TextStyleSpec.BodyRegular,
                                                ).apply {
                                                    // Same action row as the in-progress card in the
                                                    // first category.
                                                    leading(label(ValueText("Start scan")))
                                                    trailing(trailing = null, option = DsRowSpec.TrailingOption.Icon(Icons.ChevronRight, null))
                                                }.build("")
                                            )
                                        )
                                    ),
                                )
                            ),
                        ),
                        selectedIndex = 0,
                        serviceMessageSpec = null,
                    )

                    // Emits exactly one ScreenLoad result carrying both the rendered content and
                    // the raw details, which CategorySelected needs later to re-render.
                    // processInput is passed so the rendered content can push events back into
                    // this view model.
                    Observable.just(OrderActionsHubResult.ScreenLoad(
                        content = transformer.transform(screenDetails, this::processInput),
                        screenDetails = screenDetails,
                    ))
                },

            // Dismiss error
            events.ofType<OrderActionsHubEvent.DismissError>()
                .map { OrderActionsHubResult.Error(null) },

            // Navigate
            events.ofType<OrderActionsHubEvent.Navigate>()
                .map { OrderActionsHubResult.Effect(OrderActionsHubEffect.Navigate) },

            // Category selected
            events.ofType<OrderActionsHubEvent.CategorySelected>()
                .map { OrderActionsHubResult.CategorySelected(it.categoryIndex) },
        )
    }

    /**
     * Only Effect results become effects; every other result only changes state.
     */
    override fun resultsToEffects(results: Observable<OrderActionsHubResult>): Observable<OrderActionsHubEffect> {
        return results
            .ofType<OrderActionsHubResult.Effect>()
            .map { it.effect }
    }

    /**
     * ScreenLoad and Error both clear isLoading. An Error keeps any loaded content and only sets
     * or clears the error spec. With a throwable, the spec's primary action dispatches
     * DismissError. That event arrives as Error(null), and the safe call then yields a null spec,
     * which removes the error.
     */
    override fun updateStateWithResult(
        state: OrderActionsHubState,
        result: OrderActionsHubResult
    ): OrderActionsHubState {
        // Effect leaves state as it is, because its only purpose is the effect stream.
        return when (result) {
            is OrderActionsHubResult.ScreenLoad ->
                state.copy(
                    uiState = state.uiState.copy(isLoading = false, content = result.content),
                    screenDetails = result.screenDetails
                )
            is OrderActionsHubResult.Effect -> state
            is OrderActionsHubResult.Error ->
                state.copy(
                    uiState = state.uiState.copy(
                        isLoading = false,
                        errorContentSpec = result.throwable?.toErrorSpec(
                            onPrimaryAction = { processInput(OrderActionsHubEvent.DismissError) }
                        )
                    )
                )
            is OrderActionsHubResult.CategorySelected -> {
                // No categorized content
                if (state.screenDetails == null) {
                    // A selection made before any ScreenLoad has no details to re-render, so it is
                    // dropped and the state is returned unchanged.
                    state
                } else {
                    // Rebuilds the details with only selectedIndex changed; title, categories and
                    // service message come from the current details. For example, selecting index
                    // 1 keeps both categories but marks the second, one-card category as selected.
                    val updatedScreenDetails = OrderActionsHubScreenDetails(
                        title = state.screenDetails.title,
                        categories = state.screenDetails.categories,
                        selectedIndex = result.categoryIndex,
                        serviceMessageSpec = state.screenDetails.serviceMessageSpec,
                    )
                    // Content is re-rendered through the transformer so the UI reflects the new
                    // selection. The updated details are stored so a later selection starts from
                    // them.
                    state.copy(
                        uiState = state.uiState.copy(
                            content = transformer.transform(updatedScreenDetails, this::processInput)
                        ),
                        screenDetails = updatedScreenDetails,
                    )
                }
            }
        }
    }
}
