/*
 * Decides on each timer value whether to fetch replacement-timer data, and returns a stream of
 * footer-loading results. It receives the remaining time and the picking items. Only when time has
 * run out and all picking is done does it build a fetch from the repo's meta. Otherwise it just
 * reports loading on.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.omega.state.meta.OmegaMeta
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable

class ShoppingListViewModelFetchReplacementTimerFlatMapper<T, R>(
    val viewModel: ShoppingListViewModel
) : Function<Pair<Number, PickingListItems>, ObservableSource<ShoppingListResult.UpdateFooterLoading>> {

    override fun apply(timeLeftAndPickingItems: Pair<Number, PickingListItems>): ObservableSource<ShoppingListResult.UpdateFooterLoading> {
        val timeLeft = timeLeftAndPickingItems.first.toInt()
        val pickingItems = timeLeftAndPickingItems.second

        // toInt truncates, so 0.9 counts as 0 and starts a fetch, while 1.2 becomes 1 and does
        // not. Both conditions must hold; time out with picking unfinished takes the else branch.
        return if (timeLeft < 1 && pickingItems.itemCount.isAllPickingDone) {
            val replacementTimerRepoApi = viewModel.replacementTimerRepoApi
            val omegaMeta = replacementTimerRepoApi.omega._helper.meta(OmegaMeta::class)
            // Each OmegaMeta value from the repo is mapped to a Completable by
            // ReplacementTimerMetaMapper. The false flag means errors are not delayed. Errors
            // reach ReplacementTimerLoadErrorConsumer before propagating.
            val fetchRequest: Completable = ObservableFlatMapCompletableCompletable(
                omegaMeta,
                ReplacementTimerMetaMapper(replacementTimerRepoApi),
                false
            ).doOnError(ReplacementTimerLoadErrorConsumer)

            // Concat emits the loading-on item, then subscribes to the fetch, which emits no
            // items. The flatMap replaces every item with loading off, so the loading-on item
            // reaches downstream as loading off. A fetch error is turned into loading off by the
            // error mapper.
            Observable.concat(
                Observable.wrap(
                    Observable.just(
                        ShoppingListResult.UpdateFooterLoading(
                            isFooterLoading = true
                        )
                    )
                ),
                fetchRequest.toObservable<ShoppingListResult.UpdateFooterLoading>()
            )
                .flatMap(ShoppingListViewModelFetchReplacementTimerLoadingMapper.INSTANCE, false)
                .onErrorReturn(ShoppingListViewModelFetchReplacementTimerErrorMapper.INSTANCE)
        } else {
            val loadingResult = ShoppingListResult.UpdateFooterLoading(
                isFooterLoading = true
            )
            Observable.just(loadingResult)
        }
    }
}
