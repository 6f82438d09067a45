/*
 * Schedules orientation work through WorkManager. A completion is first saved to the local
 * database through the repo, and a network-constrained post job is then appended to one unique
 * chain. The returned Completable finishes when WorkManager reports that enqueue operation as
 * succeeded or failed. A separate fetch job runs under its own unique name and is replaced on each
 * request. Queued posts are found by a per-identifier tag, which the query method builds the same
 * way the mapper adds it.
 */
package com.instacart.telvaren.v2.orientation.worker

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.data.orientation.Orientation
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.log.TimberLogger
import dagger.Lazy
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Supplier
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The repo is wrapped in Lazy, so it is only created when a completion is first saved.
 */
class ISOrientationWorkerApiImpl constructor(
    val workManager: WorkManagerImpl,
    val orientationRepoApi: Lazy<ISOrientationCompletedRepoApi>
) {
    /**
     * Saves the completion locally, then queues its post to the server; completes once the post
     * is enqueued.
     */
    fun executeOrientationCompletedWorker(identifier: String, completedAt: Date): Completable {
        // If the save fails, the error passes straight through and no post is enqueued, because
        // the mapper runs only after a successful save.
        return orientationRepoApi.get()
            .saveCompletedOrientationToDb(identifier, completedAt)
            .flatMapCompletable(PostCompletionMapper(identifier, completedAt, this))
    }

    /**
     * Queues a fetch of the completed orientations, replacing any fetch still pending.
     */
    fun startOrientationCompletedWorker(): Completable {
        // Enqueueing happens on each subscription, not when this method is called. The Completable
        // finishes as soon as the supplier returns, without waiting for the operation's result.
        return Completable.fromSupplier(FetchOrientationSupplier(this))
    }

    /**
     * Whether a post of this orientation's completion is still queued or running.
     */
    fun hasOrientationCompleteQueuedJob(identifier: String): Single<Boolean> {
        // For identifier abc the tag is tag_mark_orientation_complete:post:abc, the same tag
        // PostCompletionMapper adds. fromFuture blocks the subscribing thread until WorkManager
        // answers.
        return Single.fromFuture(workManager.getWorkInfosByTag("$TAG_PREFIX_POST_ORIENTATION_COMPLETE:$identifier"))
            .map(ActiveJobsFilter)
            .map(HasActiveJobsCheck)
    }

    companion object {
        private const val SAVE_OPERATION_CHAIN_NAME = "orientation_save_operations"
        private const val POST_OPERATION_CHAIN_NAME = "orientation_get_operations"

        // tag prefix used for posting orientation completion
        private const val TAG_PREFIX_POST_ORIENTATION_COMPLETE = "tag_mark_orientation_complete:post"

        /**
         * Shared by the fetch and post requests, so neither runs until a network connection is
         * available.
         */
        val networkRequiredConstraint = Constraints(
            requiredNetworkType = NetworkType.CONNECTED
        )
    }

    class FetchOrientationSupplier(private val workerApi: ISOrientationWorkerApiImpl) : Supplier<Operation> {
        override fun get(): Operation {
            val fetchOrientationWorkRequest = OneTimeWorkRequestBuilder<ISOrientationFetchWorker>()
                    .setConstraints(networkRequiredConstraint)
                    .build()

            // REPLACE cancels any fetch still queued or running under this name, so at most one
            // fetch is pending at a time.
            return workerApi.workManager.enqueueUniqueWork(POST_OPERATION_CHAIN_NAME, ExistingWorkPolicy.REPLACE, fetchOrientationWorkRequest)
        }
    }

    class PostCompletionMapper(
        private val orientationIdentifier: String,
        private val completedAt: Date,
        private val workerApi: ISOrientationWorkerApiImpl
    ) : Function<Orientation, Completable> {

        /**
         * The work input comes from the constructor values, not from the saved Orientation passed
         * in.
         */
        override fun apply(input: Orientation): Completable {
            // data to set
            val data = workDataOf(
                "identifier" to orientationIdentifier,
                "completed_at" to DateExt.toStringServerFormat(completedAt)
            )

            // Retries back off linearly from 10 seconds: the first retry waits 10 seconds, the
            // second 20 and the third 30.
            val postOrientationCompleteWorkRequest =
                OneTimeWorkRequestBuilder<ISOrientationPostCompletionToServerWorker>()
                    .setInputData(data)
                    .addTag("$TAG_PREFIX_POST_ORIENTATION_COMPLETE:$orientationIdentifier")
                    .setConstraints(networkRequiredConstraint)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                    .build()

            TimberLogger.v("enqueueing orientation save and post workers for $orientationIdentifier")

            // APPEND adds this post after any work already in the chain, so posts run one at a
            // time in the order they were enqueued.
            val workContinuation =
                workerApi.workManager.beginUniqueWork(SAVE_OPERATION_CHAIN_NAME, ExistingWorkPolicy.APPEND, postOrientationCompleteWorkRequest)
            val operation = workContinuation.enqueue()

            // Operation.state starts as in progress and later becomes success or failure; the
            // observer acts only on those last two states.
            val saveCompletableOnSubscribe = SaveCompletableOnSubscribe(operation.state)

            // Subscribing on the main thread is needed because LiveData.observeForever must be
            // called there.
            return Completable.create(saveCompletableOnSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
        }
    }

    class CancelCompletableOnSubscribe(private val state: LiveData<Operation.State>) : CompletableOnSubscribe {
        override fun subscribe(emitter: CompletableEmitter) {
            val observer = CancelCompletableObserver(emitter)
            val disposable = CancelCompletableDisposable(state, observer)
            emitter.setDisposable(disposable)
            if (emitter.isDisposed) {
                return
            }
            state.observeForever(observer)
        }
    }

    class CancelCompletableDisposable(
        private val state: LiveData<Operation.State>,
        private val observer: Observer<Operation.State>
    ) : MainThreadDisposable() {
        override fun onDispose() {
            state.removeObserver(observer)
        }
    }

    class CancelCompletableObserver(private val completableEmitter: CompletableEmitter) :
        Observer<Operation.State> {
        override fun onChanged(state: Operation.State) {
            if (state is Operation.State.SUCCESS) {
                completableEmitter.onComplete()
            } else if (state is Operation.State.FAILURE) {
                completableEmitter.tryOnError(state.throwable)
            }
        }
    }

    class SaveCompletableOnSubscribe(private val state: LiveData<Operation.State>) : CompletableOnSubscribe {
        override fun subscribe(emitter: CompletableEmitter) {
            val observer = SaveCompletableObserver(emitter)
            val disposable = SaveCompletableDisposable(state, observer)
            // The disposable is set before observing, so a later disposal removes the observer. If
            // the subscriber has already disposed, no observer is registered at all.
            emitter.setDisposable(disposable)
            if (emitter.isDisposed) {
                return
            }
            state.observeForever(observer)
        }
    }

    class SaveCompletableDisposable(
        private val state: LiveData<Operation.State>,
        private val observer: Observer<Operation.State>
    ) : MainThreadDisposable() {
        /**
         * MainThreadDisposable runs this on the main thread, where removeObserver must be called.
         */
        override fun onDispose() {
            state.removeObserver(observer)
        }
    }

    class SaveCompletableObserver(private val completableEmitter: CompletableEmitter) :
        Observer<Operation.State> {
        override fun onChanged(state: Operation.State) {
            if (state is Operation.State.SUCCESS) {
                completableEmitter.onComplete()
            } else if (state is Operation.State.FAILURE) {
                // tryOnError drops the error if the subscriber has already disposed, rather than
                // sending it to the global error handler.
                completableEmitter.tryOnError(state.throwable)
            }
        }
    }

    object ActiveJobsFilter : Function<Any, Any> {
        override fun apply(workInfos: Any): Any {
            // The cast is unchecked; the future yields a list of WorkInfo. isFinished is true for
            // succeeded, failed and cancelled jobs, so enqueued, blocked and running jobs are
            // kept.
            workInfos as MutableList<WorkInfo>
            return workInfos.filter { workInfo -> !workInfo.state.isFinished }
        }
    }

    object HasActiveJobsCheck : Function<Any, Boolean> {
        override fun apply(workInfos: Any): Boolean {
            // True when at least one tagged job is still unfinished; an empty list gives false.
            return (workInfos as Collection<Any>).isNotEmpty()
        }
    }
}
