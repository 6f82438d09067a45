package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchOptionalData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.PrimaryActionData
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.NoOpResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.instacart.shopper.data.util.SoundData
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Emits the batch's accept action, or nothing when it has none.
 */
internal class SoundPresentFlatMapper : Function<BatchOptionalData.BatchPresentModel, Observable<PrimaryActionData>> {
    override fun apply(model: BatchOptionalData.BatchPresentModel): Observable<PrimaryActionData> =
        model.sheetAcceptAction?.let { Observable.just(it) } ?: Observable.empty()
}

/**
 * Emits the timer's sound, or nothing when the timer has none.
 */
internal class SoundTimerFlatMapper : Function<PrimaryActionData.TimerActionData, Observable<SoundData>> {
    override fun apply(timer: PrimaryActionData.TimerActionData): Observable<SoundData> =
        timer.timeToAcceptModel.soundData?.let { Observable.just(it) } ?: Observable.empty()
}

/**
 * Starts playing the offer's sound.
 */
internal class SoundStartConsumer(private val vm: BatchAcceptanceVM) : Consumer<SoundData> {
    override fun accept(soundData: SoundData) {
        vm.mediaPlayerApi.playSound(soundData)
    }
}

/**
 * Emits the sound again once its duration has passed.
 */
internal class SoundDataFlatMapper(private val vm: BatchAcceptanceVM) : Function<SoundData, Observable<SoundData>> {
    override fun apply(soundData: SoundData): Observable<SoundData> =
        Observable.timer(soundData.durationMilliseconds, TimeUnit.MILLISECONDS, vm.computationScheduler)
            .map { soundData }
}

/**
 * Stops the sound when its duration is over.
 */
internal class SoundDoneConsumer(private val vm: BatchAcceptanceVM) : Consumer<SoundData> {
    override fun accept(soundData: SoundData) {
        vm.mediaPlayerApi.stopPlaying()
    }
}

/**
 * Playing a sound changes no state.
 */
internal object SoundDataResultMapper : Function<SoundData, ISLce<ViewResult>> {
    override fun apply(soundData: SoundData): ISLce<ViewResult> = ISLce.Content(NoOpResult)
}
