/*
 * Builds, for one request, a stream pairing the latest banners with the latest map-layer
 * selection. Banners load only when the request has no action type. The banner repo then gets a
 * params stream that starts with the request's batch count and continues with params mapped from
 * view state. Errors are logged and each update is reported to analytics.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.lfw.banner.BannerParams
import com.instacart.shopper.lfw.banner.ISBanners
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Observables

class BannersStreamFunction(
    private val vm: BatchListSheetVM
) : Function<BannersRequestData, Observable<Pair<ISOptional<ISBanners?>, ISOptional<String>>>> {
  override fun apply(request: BannersRequestData): Observable<Pair<ISOptional<ISBanners?>, ISOptional<String>>> {
    return Observables.combineLatest(
        request.optionalActionType.let {
          if (it.isEmpty()) {
            vm.bannerRepo.bannersStream(
                Observable.concatArray(
                    Observable.just(BannerParams(request.batchesCount)),
                    vm.viewState.map(BannerParamsMapper)
                )
            ).doOnError(BannersLoadErrorLogger)
                .doOnNext(BannersUpdateAnalyticsConsumer(vm))
          } else {
            // An empty source makes combineLatest complete without emitting, so no pair comes out
            // while an action type is present.
            Observable.empty()
          }
        },
        vm.mapLayerInteractions.selections()
    )
  }
}
