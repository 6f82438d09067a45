/*
 * Completes an RxJava completable emitter when a Play services task with no result succeeds,
 * ignoring the null result.
 */
package com.instacart.shopper.geofence

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.rxjava3.core.CompletableEmitter

class CompletableOnSuccessListener(
    val emitter: CompletableEmitter
) : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        emitter.onComplete()
    }
}
