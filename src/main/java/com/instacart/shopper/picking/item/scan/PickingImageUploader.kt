/*
 * Contract for uploading a photo saved at a path for an order item, tagged with a photo type, as a
 * Completable.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.picking.item.replace.SendPickingImageWorkerApi

import io.reactivex.rxjava3.core.Completable

interface PickingImageUploader {
    fun processImage(
        path: String,
        orderItemId: Long,
        photoType: SendPickingImageWorkerApi.PhotoType
    ): Completable
}
