package com.instacart.shopper.batch.details.usecase

import io.reactivex.rxjava3.core.Observable

/**
 * Going back needs no work before the screen closes: one value is emitted at once.
 */
class DefaultGoBack {
    operator fun invoke(): Observable<Unit> = Observable.just(Unit)
}
