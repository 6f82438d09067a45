/*
 * Declares a call that sends a picking photo, given by file path, for an order item, returning a
 * Completable.
 */
package com.instacart.shopper.picking.item.replace

import io.reactivex.rxjava3.core.Completable

interface SendPickingImageWorkerApi {
    enum class PhotoType(val key: String) {
        ITEM_OUT_OF_STOCK("item_out_of_stock"),
        /**
         * The key is plu_validation, not a form of the constant's name, so renaming the constant
         * does not change it.
         */
        PLU_FORCE_MARK("plu_validation"),
        ITEM_FORCE_MARK("item_force_mark"),
        PREFERENCE_PICKER("picked_preference"),
    }

    fun sendPickingImage(orderItemId : Long, type: PhotoType, imagePath : String): Completable
}
