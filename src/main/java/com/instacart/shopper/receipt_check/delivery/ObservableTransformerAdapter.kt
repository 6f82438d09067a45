/*
 * Wraps a plain Kotlin function as an RxJava ObservableTransformer, so a lambda from receipt check
 * events to results can be passed wherever compose expects a transformer.
 */
package com.instacart.shopper.receipt_check.delivery

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

internal class ObservableTransformerAdapter(
    private val function: (Observable<ReceiptCheckEvent>) -> ObservableSource<ReceiptCheckResult>
): ObservableTransformer<ReceiptCheckEvent, ReceiptCheckResult> {
    override fun apply(upstream: Observable<ReceiptCheckEvent>): ObservableSource<ReceiptCheckResult> {
        return function.invoke(upstream)
    }
}
