/*
 * Polls a banners endpoint on a self-rescheduling timer and exposes the results as a stream of
 * optional banners. A poll tick relay, gated by the app's foreground flag, is paired with the
 * latest request options and pause flag. Each tick either fetches banners or emits an empty value,
 * and every emission schedules the next tick. The pending timer lives in one shared field, which
 * dispose and logout cancel.
 */
package com.instacart.shopper.lfw.banner

import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.lfw.banner.analytics.BannersPollingTracker
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiConsumer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class BannersRepoImpl(
    private val endpoint: BannersEndpoint,
    private val bannersPollingTracker: BannersPollingTracker,
    private val appLifecycle: AppLifecycle,
) : BannersRepo, Disposable, UserLogoutCallback {
  /**
   * Read only when a tick arrives, so pausing or resuming takes effect at the next poll, not at
   * once.
   */
  private val pauseBannersPollRelay = BehaviorRelay.createDefault<Boolean>(false)
  /**
   * Seeded with Unit so the first subscription can fire a poll without waiting for the timer.
   */
  private val bannerPollRelay = BehaviorRelay.createDefault(Unit)
  private var bannerPollDisposable: Disposable? = null
  override fun bannersStream(options: Observable<BannerParams>): Observable<ISOptional<ISBanners?>> {
    // If the options stream fails, polling goes on with a null batch count instead of ending.
    val nextOptions =
        options.onErrorResumeWith(Observable.just(BannerParams(null)))
    val loInput = appLifecycle.isForeground()
    // A tick dropped while in the background schedules no further timer. When the foreground flag
    // turns true, combineLatest re-emits the last tick, so polling restarts with an immediate
    // fetch.
    val startWithInput =
        // Only let poll ticks through while the app is in the foreground
        Observable.combineLatest(
                bannerPollRelay,
                loInput,
                BiFunction { poll: Unit, foreground: Boolean -> Pair(poll, foreground) }
            )
            .filter { (_, foreground) -> foreground }
            .map { (poll, _) -> poll }
            .withLatestFrom(
                nextOptions,
                pauseBannersPollRelay,
                Function3 { _: Unit, optionsInput: BannerParams, paused: Boolean ->
                  Pair(optionsInput, paused)
                }
            )
            .switchMapSingle { (optionsInput, paused) ->
              if (paused) {
                // A paused tick still emits, with an empty value, so the timer below keeps running
                // at the 30 s default.
                Single.just(
                    ISOptional<ISBanners?>(
                        value = null
                    )
                )
              } else {
                // switchMapSingle cancels a request still in flight when a newer tick arrives.
                endpoint.getBatchesBanners(optionsInput.batchCount).map(FetchBannersMapper)
              }
            }
            .doOnEach { notification: Notification<ISOptional<ISBanners?>> ->
              // Schedule the next poll after every emission, error or completion
              val interval = notification.value?.value?.pollInterval ?: 30L
              // Cancelling the previous timer keeps at most one tick pending. For example, a
              // pollInterval of 60 schedules the next tick 60 s out, while a paused or failed
              // emission has no interval and falls back to 30 s.
              bannerPollDisposable?.dispose()
              bannerPollDisposable = (Single.timer(interval, TimeUnit.SECONDS, Schedulers.computation())
                  .subscribe { _: Long?, _: Throwable? ->
                    bannerPollRelay.accept(Unit)
                  }
                  )
            }
    return startWithInput
  }
  override fun pauseBannersPolling() {
    pauseBannersPollRelay.accept(true)
  }
  override fun resumeBannersPolling() {
    pauseBannersPollRelay.accept(false)
  }
  override fun isDisposed(): Boolean {
    // Reflects only the pending timer, not the stream from bannersStream, and is false before any
    // timer exists.
    return bannerPollDisposable?.isDisposed == true
  }
  override fun dispose() {
    // Stops further ticks, but an existing subscription to bannersStream is not closed.
    bannerPollDisposable?.dispose()
  }
  override fun logout() {
    dispose()
  }
}
