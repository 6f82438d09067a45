/*
 * Wraps a loaded batch as ISLce Content, so a success can share one stream with Loading and Error
 * values.
 */
package com.instacart.shopper.store_status.order_details

import com.instacart.shopper.data.batch.ISBatch
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

object ContentLceWrapper : Function<ISBatch, ISLce<ISBatch>> {
    override fun apply(t: ISBatch): ISLce<ISBatch> {
        return ISLce.Content(t)
    }
}
