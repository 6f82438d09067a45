package com.instacart.shopper.handoff.customer

import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.picking.item.search.ItemSearchActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 0 adds a [Disposable] to the handoff list VM's disposables;
 * any other kind shows the received error on an [ItemSearchActivity].
 */
data class BatchUpdatesConsumer(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            // A target or value that doesn't match the kind throws ClassCastException.
            0 -> (target as ISPSHandoffListVm).disposables.add(t as Disposable)
            else -> (target as ItemSearchActivity).showIDSError(t as Throwable)
        }
    }

}
