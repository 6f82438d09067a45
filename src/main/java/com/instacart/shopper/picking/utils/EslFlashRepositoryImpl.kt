/*
 * Requests an ESL flash for one order item and reports progress through a shared relay of state
 * changes. Subscribing to turnOnFlash emits REQUESTING_FLASH, calls the flash service, then emits
 * FLASHING at once and NON_FLASHING 30 seconds later; a failure is logged and published as ERROR.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.log.Codeowner_sharedshopper_picking_utilsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.jakewharton.rxrelay3.PublishRelay
import instacart.fulfillment.public_apis.shopper_esl_flash.v1.FlashRequest
import instacart.fulfillment.public_apis.shopper_esl_flash.v1.FlashResponse
import instacart.fulfillment.public_apis.shopper_esl_flash.v1.ShopperEslFlashServiceApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle
import java.util.concurrent.TimeUnit

class EslFlashRepositoryImpl(
  private val shopperEslFlashServiceApi: ShopperEslFlashServiceApi,
  private val ioCoroutineDispatcher: CoroutineDispatcher,
  schedulerProviderImpl: SchedulerProviderImpl
) {

  /**
   * A PublishRelay replays nothing, so observers must subscribe before turnOnFlash runs to see
   * every state.
   */
  val eslFlashStateChange: PublishRelay<EslFlashStateChange> = PublishRelay.create()

  fun turnOnFlash(shopperOrderItemId: Long): Completable {

    // rxSingle is lazy, so the network call runs on the IO dispatcher only when concat reaches
    // this source.
    val singleObservable: Observable<FlashResponse> = rxSingle(ioCoroutineDispatcher) {
      val flashRequest = FlashRequest(shopperOrderItemId)
      shopperEslFlashServiceApi.Flash(flashRequest)
    }.toObservable()

    // Simulates the label flashing: flashing on the first tick, not flashing on the second.
    val statusPollingObservable = singleObservable.flatMap({ flashResponse ->
      Observable.intervalRange(
        0,
        2,
        0,
        30,
        TimeUnit.SECONDS,
        Schedulers.io()
      ).map {
        // Ticks 0 and 1 arrive at 0 s and 30 s after the response; the response body itself is not
        // read.
        val newState = if (it == 0L) EslFlashState.FLASHING else EslFlashState.NON_FLASHING
        eslFlashStateChange.accept(
          EslFlashStateChange(
            shopperOrderItemId,
            newState
          )
        )
      }
    }, false)

    // concat keeps the order, so REQUESTING_FLASH is published before the request starts, and the
    // Completable completes after the second tick.
    return Observable.concat(
      Completable.fromAction {
        eslFlashStateChange.accept(
          EslFlashStateChange(
            shopperOrderItemId,
            EslFlashState.REQUESTING_FLASH
          )
        )
      }.toObservable(),
      statusPollingObservable
    )
      .doOnError {
        val team = Codeowner_sharedshopper_picking_utilsimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.w(it, "[Esl Flash] Request fail")
        // ERROR is published, and the error still reaches the subscriber of the returned
        // Completable.
        eslFlashStateChange.accept(
          EslFlashStateChange(
            shopperOrderItemId,
            EslFlashState.ERROR
          )
        )
      }
      .ignoreElements()
  }
}
