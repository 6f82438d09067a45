/*
 * Builds a Completable that watches the LiveData of all work tagged for the config's batch and
 * completes once every tagged entry has finished, or errors through BatchFailureMapper if any
 * entry failed. The LiveData observer is added and removed on the main thread. take(1) ends the
 * watch after the first fully finished snapshot.
 */
package com.instacart.shopper.batch.offer.exclusivity.workers

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Supplier

internal class AwaitTerminalStateSupplier(
  private val workManager: WorkManagerImpl,
  private val config: BatchOfferExclusivityWorker.Config
) : Supplier<Completable> {
  override fun get(): Completable {
    val batchId = config.batchId
    val tag = "batch-offer-exclusivity-tag-$batchId"
    val workInfos = workManager.getWorkInfosByTagLiveData(tag)
    return Observable.create<List<WorkInfo>> { emitter ->
      val observer = Observer<List<WorkInfo>> { infos ->
        if (!emitter.isDisposed) {
          emitter.onNext(infos)
        }
      }
      // Set before observing so that disposal at any point removes the forever-observer; the check
      // below skips registering when the subscriber has already cancelled.
      emitter.setCancellable { workInfos.removeObserver(observer) }
      if (emitter.isDisposed) {
        return@create
      }
      workInfos.observeForever(observer)
    }
      .subscribeOn(AndroidSchedulers.mainThread())
      .unsubscribeOn(AndroidSchedulers.mainThread())
      .filter(AllFinishedPredicate)
      .flatMap(BatchFailureMapper(batchId))
      .take(1)
      .ignoreElements()
  }
}
