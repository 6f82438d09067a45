package com.instacart.shopper.picking.item.replace

import com.instacart.shopper.picking.item.replace.oosfriction.workers.SendPickingImageWorkerApiImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction

interface SendPickingImageWorkerApi {
    /**
     * The key, not the constant name, is the string used; e.g. PLU_FORCE_MARK uses
     * "plu_validation".
     */
    enum class PhotoType(val key: String) {
        ITEM_OUT_OF_STOCK("item_out_of_stock"),
        PLU_FORCE_MARK("plu_validation"),
        ITEM_FORCE_MARK("item_force_mark"),
        PREFERENCE_PICKER("picked_preference"),
    }

    /**
     * Nothing runs until subscription; each subscription runs the action again and an exception
     * from it becomes onError.
     */
    fun sendPickingImage(orderItemId : Long, type: PhotoType, workerApiImpl : SendPickingImageWorkerApiImpl, imagePath : String): Completable {
        return CompletableFromAction { workerApiImpl.pickingImageAction(orderItemId, type, imagePath) }
    }
}
