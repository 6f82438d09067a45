/*
 * Storage contract for photo status records keyed by photo id: observe all records as a list,
 * write one record, or load one record wrapped in an optional.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoStatusCacheData.PhotoStatus

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface TaskPhotoStatusCache {

  fun observeStatuses(): Observable<List<PhotoStatus>>
  fun updateStatus(status: PhotoStatus): Completable
  fun loadStatus(photoId: String): Single<ISOptional<PhotoStatus>>
}
