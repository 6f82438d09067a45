/*
 * Builds the stream of results for a screen-load event. Four sources are zipped into one partial
 * state, which then passes through a fixed chain of stages, each taking the previous stage's
 * output, with the last stage producing the ScreenLoad result. Subscribers see Loading(true)
 * first, then the stage results, and any failure ends in either Finish or an Error result.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.omega.state.OmegaStateDelivery
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ScreenLoadFlow(private val vm: ActiveDeliveryVM) : Function<Event.ScreenLoad, ObservableSource<Result>> {
    override fun apply(action: Event.ScreenLoad): ObservableSource<Result> {
        // Single.zip emits only once all four sources succeed, and firstOrError fails if the meta
        // or screen-details stream completes empty. Each flatMap stage passes false for
        // delayErrors, so the first inner error ends the chain. The not-found handler sits before
        // startWith and the error mapper after it, so a missing delivery yields Finish and every
        // other error yields Result.Error.
        return Single.zip(
            vm.deliveryRepo.deliveryOnce(vm.deliveryId)
                .flatMap(
                    LoadPartialLoadStateFunction(
                        vm.deliveryId,
                        action.restoreType
                    )
                ),
            vm.driverProvider.singleDriver(),
            vm.omega._helper.meta(OmegaStateDelivery.MetaDelivery::class).firstOrError(),
            vm.omega.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError(),
            PartialLoadStateCombiner
        )
        .flatMapObservable(
            ScreenLoadCertifiedStatus(vm)
        )
        .map(WithOrientationIdentifiers)
        .flatMap(
            ScreenLoadMoveItems(vm),
            false
        )
        .flatMap(
            ScreenLoadTranslations(vm),
            false
        )
        .flatMap(
            ScreenLoadUnattendedTransition(vm),
            false
        )
        .flatMap(
            ScreenLoadInstructSteps(vm),
            false
        )
        .flatMap(
            ScreenLoadStep6(vm),
            false
        )
        .onErrorResumeNext(ScreenLoadNotFoundHandler)
        .startWith(Observable.just(Result.Loading(true)))
        .onErrorReturn(ScreenLoadErrorMapper)
    }
}
