/*
 * Drives a screen shown after a batch is completed, which names the customer just finished and the
 * customer of the batch to resume, and counts down to an automatic resume. Three sources are
 * merged into one stream of Result values: batch loads, a one-second timer, and user resume
 * events. A scan folds these results into an InternalViewState, which is exposed only through the
 * ViewState interface. Resuming pushes a ResumeEffect onto viewEffects once the batch to resume is
 * known. If the batch has not loaded yet, a flag defers the effect until the next Batch result.
 */
package com.instacart.telvaren.v2.batch.postshopping.delivering.handoff

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.instacart.telvaren.R
import com.instacart.rx.CacheRelay
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.omega.transitioner.BatchId
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Named

/**
 * The countdown is measured from startTimeMillis rather than from subscription time, so a later
 * subscriber sees the same deadline.
 */
class ISPSBatchResumeViewModel(
    val res: Resources,
    api: ISBatchRepoApi,
    @Named("batch_id")
    id: BatchId,
    val batchIdToResume: BatchId,
    @Named("START_TIME_MILLIS")
    val startTimeMillis: Long
) : ViewModel() {

    companion object {
        /**
         * This is five minutes, or 300000 ms; JvmField exposes it to Java as a static field.
         */
        @JvmField
        val RESUME_TIMESPAN_MILLIS = TimeUnit.MINUTES.toMillis(5)
    }

    object ResumeEvent

    data class ResumeEffect(val batchToResume: ISBatch)

    /**
     * Extends ViewState with fields used only inside the scan. shouldEmitResumeOnBatchLoad is set
     * when a Resume arrives before any batch has loaded.
     */
    data class InternalViewState(
        override val title: String? = null,
        override val subtitle: String? = null,
        override val resumeButtonText: String? = null,
        override val isLoading: Boolean = true,
        val completedBatch: ISBatch? = null,
        val batchToResume: ISBatch? = null,
        val shouldEmitResumeOnBatchLoad: Boolean = false
    ) : ViewState

    interface ViewState {
        val title: String?
        val subtitle: String?
        val resumeButtonText: String?
        val isLoading: Boolean
    }

    /**
     * Each case comes from one of the three merged sources.
     */
    sealed class Result {
        class Batch(val completedBatch: ISBatch?, val batch: ISBatch) : Result()
        class Timer(val timeToResumeMillis: Long) : Result()
        object Resume : Result()
    }

    val currentTimeMillis: () -> Long = { System.currentTimeMillis() }
    val disposables = CompositeDisposable()
    /**
     * Every ResumeEvent accepted here is turned into a Result.Resume, so each tap can trigger its
     * own effect.
     */
    val events = PublishRelay.create<ResumeEvent>()
    val viewEffects = CacheRelay<ResumeEffect>()

    /**
     * combineLatest emits only after both the stream and the one-shot load have produced a value,
     * and a null resume batch ends the stream with an error. The timer's takeUntil still emits the
     * tick that reaches zero, and Resume is appended after it. For example, starting two minutes
     * in, the first tick carries 300000 - 120000 = 180000 ms.
     */
    val viewState: Observable<ViewState> =
        Observable.merge(
            Observables.combineLatest(
                api.batchStream(batchIdToResume.value, true),
                api.batchOnce(id.value, true).toObservable()
            ) { resumeBatch, completedBatch ->
                Result.Batch(
                    completedBatch = completedBatch.value,
                    batch = resumeBatch.value ?: throw IllegalStateException("Missing batch for batchIdToResume $batchIdToResume")
                )
            },

            // Count down once per second; when the countdown runs out, resume automatically.
            Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                .map { Result.Timer(RESUME_TIMESPAN_MILLIS - (currentTimeMillis() - startTimeMillis)) }
                .takeUntil(Predicate { it.timeToResumeMillis <= 0 })
                .cast(Result::class.java)
                .concatWith(Observable.just(Result.Resume)),

            events.map { Result.Resume }
        )
            .scan(InternalViewState()) { current, result ->
                when (result) {
                    is Result.Batch -> {
                        val completedBatch = result.completedBatch
                        // If there is no completed batch, delivery or user, a generic customer
                        // string is used instead.
                        val nameOfCustomerJustFinished = completedBatch?.orderDeliveries?.firstOrNull()?.user?.safeFirstName
                            ?: res.getString(com.instacart.shopper.shopping.list.R.string.is_customer)
                        val batchToResume = result.batch

                        current.copy(
                            title = res.getString(
                                R.string.batch_resume_title,
                                nameOfCustomerJustFinished
                            ),
                            subtitle = res.getString(
                                R.string.batch_resume_subtitle,
                                batchToResume.orderDeliveries[0].user?.safeFirstName ?: run {
                                    // A missing user is logged, and an empty name is shown.
                                    TimberLogger.a("Missing user for batch $batchToResume")
                                    ""
                                }
                            ),
                            isLoading = false,
                            batchToResume = result.batch,
                            shouldEmitResumeOnBatchLoad = false
                        ).apply {
                            // This reads the previous state's flag, not the copy (which resets it
                            // to false). The deferred resume therefore fires only on the first
                            // batch load after a Resume.
                            if (current.shouldEmitResumeOnBatchLoad) {
                                viewEffects.accept(ResumeEffect(batchToResume))
                            }
                        }
                    }
                    is Result.Timer -> {
                        // Only the button text changes. On the final tick the remaining time can
                        // be zero or negative.
                        current.copy(
                            resumeButtonText = res.getString(
                                R.string.batch_resume_button,
                                DateExt.millisToMinutesSeconds(result.timeToResumeMillis)
                            )
                        )
                    }
                    is Result.Resume -> {
                        val batchToResume = current.batchToResume
                        // When the batch has already loaded, the effect is emitted at once and the
                        // state is left unchanged.
                        if (batchToResume != null) {
                            viewEffects.accept(ResumeEffect(batchToResume))
                            current
                        } else {
                            // Otherwise, loading is shown and the effect waits for the next Batch
                            // result.
                            current.copy(isLoading = true, shouldEmitResumeOnBatchLoad = true)
                        }
                    }
                }

            }
            .cast(ViewState::class.java)

    override fun onCleared() {
        // Disposes anything held in disposables before the ViewModel is cleared.
        disposables.dispose()
        super.onCleared()
    }
}
