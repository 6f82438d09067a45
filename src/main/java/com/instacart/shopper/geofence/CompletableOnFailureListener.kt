/*
 * Forwards a failed Play services task's exception to an RxJava completable emitter as an error.
 */
package com.instacart.shopper.geofence

import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.rxjava3.core.CompletableEmitter

class CompletableOnFailureListener(
    val emitter: CompletableEmitter
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        emitter.onError(e)
    }
}
