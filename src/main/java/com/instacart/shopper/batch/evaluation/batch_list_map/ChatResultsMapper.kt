/*
 * Wraps the unread-chat flag in a one-item observable whose single result sets chat icon
 * visibility directly from that flag.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ChatResultsMapper : Function<Boolean, Observable<ISLce<BatchListMapResult>>> {
    override fun apply(hasUnreadChat: Boolean): Observable<ISLce<BatchListMapResult>> {
        return Observable.just(ISLce.Content(UpdateChatIconVisibilityResult(hasUnreadChat)))
    }
}
