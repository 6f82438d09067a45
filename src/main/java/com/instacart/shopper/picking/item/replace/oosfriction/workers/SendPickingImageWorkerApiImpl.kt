/*
 * Exposes photo upload as a Completable. Subscribing runs a SendPickingImageAction that enqueues
 * the upload job with this instance's work manager, so nothing is queued until subscription.
 */
package com.instacart.shopper.picking.item.replace.oosfriction.workers

import androidx.work.impl.WorkManagerImpl
import com.instacart.shopper.picking.item.replace.SendPickingImageWorkerApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction

class SendPickingImageWorkerApiImpl(val workManager: WorkManagerImpl) :
    SendPickingImageWorkerApi {

    override fun sendPickingImage(orderItemId : Long, type: SendPickingImageWorkerApi.PhotoType, imagePath : String): Completable {
        return CompletableFromAction(SendPickingImageAction(orderItemId, type, this, imagePath))
    }
}
