/*
 * Bridges a Play services task to an RxJava completable. On each subscription it attaches success
 * and failure listeners to the task, so the subscriber completes or errors when the task finishes.
 */
package com.instacart.shopper.geofence

import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

class CompletableTaskOnSubscribe(
    val task: Task<Void>
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        task.addOnSuccessListener(
            CompletableOnSuccessListener(emitter)
        )
        task.addOnFailureListener(CompletableOnFailureListener(emitter))
    }
}
