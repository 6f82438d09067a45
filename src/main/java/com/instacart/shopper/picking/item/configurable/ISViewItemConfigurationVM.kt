package com.instacart.shopper.picking.item.configurable

import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import com.instacart.shopper.picking.item.configurable.ISViewItemConfigurationEvent.LoadEvent
import com.instacart.shopper.picking.item.configurable.ISViewItemConfigurationResult.LoadResult
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

class ISViewItemConfigurationVM(
    @Named("order_item_id") private val orderItemId: Long,
    private val orderItemsRepo: ISOrderItemsRepoApi,
) : ISMviVM<ISViewItemConfigurationViewState, ISViewItemConfigurationEvent, ISViewItemConfigurationResult>(ISViewItemConfigurationViewState()) {

    override fun eventToResults(eventSource: Observable<ISViewItemConfigurationEvent>): Observable<Any> {
        return Observable.mergeArray(
            eventSource.ofType(LoadEvent::class.java).switchMap {
                // Errors complete the stream quietly, and an empty Maybe emits nothing; either way
                // no result is produced and the state keeps its previous item.
                return@switchMap orderItemsRepo.orderItemMaybe(orderItemId).onErrorComplete().toObservable().map { orderItem ->
                    ISLce.Content(LoadResult(orderItem))
                }
            },
        )
    }

    override fun updateStateWithResult(viewState: ISViewItemConfigurationViewState, result: ISLce<ISViewItemConfigurationResult>): ISViewItemConfigurationViewState {
        // Loading and Error results leave the state unchanged.
        return when (result) {
            is ISLce.Loading -> viewState
            is ISLce.Error -> viewState
            is ISLce.Content -> {
                when (val content = result.content()) {
                    is LoadResult -> viewState.copy(
                        orderItem = content.orderItem,
                    )
                    null -> viewState
                }
            }
        }
    }
}
