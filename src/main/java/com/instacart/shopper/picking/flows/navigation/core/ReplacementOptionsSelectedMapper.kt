package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.ComplianceLoadingContent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Mapper that resolves the replacements compliance action for the selected replacement options,
 * showing the compliance loading bottom sheet first when loading content is given.
 */
class ReplacementOptionsSelectedMapper(
    private val vm: PickingFlowNavigationVMImpl
) : Function<NavigationEvent.ReplacementOptionsSelectionDone, Observable<NavigationResult>> {

    override fun apply(
        input: NavigationEvent.ReplacementOptionsSelectionDone
    ): Observable<NavigationResult> = with(input) {
        val selectionDoneAction = ReplacementOptionsScreenContinuation(vm, input)

        // The loading action is inserted before flatMapMaybe, so it passes through
        // ReplacementOptionsResultMapper like any resolved action. With delayErrors false, an error in
        // any inner effect stream ends the output at once.
        vm.navigationManager
            .resolveReplacementsComplianceAction(itemIdentifier, flowType, selectionDoneAction)
            .toObservable()
            .startWithComplianceCheckLoading(itemIdentifier, complianceCheckLoadingContent)
            .flatMapMaybe(ReplacementOptionsResultMapper(vm, input))
            .flatMap(ComplianceResultMapper(input), false)
    }

    // Emits the compliance loading bottom sheet before the upstream actions, if there is content for it.
    private fun Observable<PickingFlowNavigationAction>.startWithComplianceCheckLoading(
        itemId: ItemIdentifier,
        loadingTitle: ComplianceLoadingContent?
    ): Observable<PickingFlowNavigationAction> {
        // Null loading content gives an empty source, so startWith adds nothing and only the
        // resolved actions are emitted.
        val loadingEffect = loadingTitle
            ?.run {
                Observable.just<PickingFlowNavigationAction>(
                    PickingFlowNavigationAction.ShowBottomSheet(
                        PickingFlowScreen.BottomSheetScreen.ComplianceLoading(itemId, this@run)
                    )
                )
            }
            ?: Observable.empty()

        // startWith emits the bottom sheet before anything the compliance resolution produces.
        return startWith(loadingEffect)
    }
}
