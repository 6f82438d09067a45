package com.instacart.shopper.picking.orderitem

import io.reactivex.rxjava3.core.Single

/**
 * Emits 0 when the repo has no such item, never completing empty.
 */
internal fun orderItemIdSingle(orderItemId: Long, orderItemsRepo: ISOrderItemsRepoApi): Single<Long> =
    orderItemsRepo.orderItemMaybe(orderItemId)
        .map { it.orderItemId }
        .defaultIfEmpty(0L)
