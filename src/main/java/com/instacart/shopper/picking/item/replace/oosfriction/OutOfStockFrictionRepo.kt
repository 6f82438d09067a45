/*
 * Declares the store for photos taken when an item is out of stock: processing a new image, a
 * per-item list of cached image paths that can be read once, observed, trimmed or cleared, and
 * flagging the item once photos are sent.
 */
package com.instacart.shopper.picking.item.replace.oosfriction

import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable

interface OutOfStockFrictionRepo {

    fun processImage(orderItemId: Long, imagePath: String): SingleFlatMapCompletable<String>

    fun markOutOfStockPhotosSent(orderItemId: Long): Completable

    fun removeImage(orderItemId: Long, uri: String): Completable

    fun getCachedImages(orderItemId: Long): ObservableElementAtSingle<List<String>>

    fun clearAllImages(orderItemId: Long): CompletableFromAction

    fun observeCachedImages(orderItemId: Long): Relay<List<String>>
}
