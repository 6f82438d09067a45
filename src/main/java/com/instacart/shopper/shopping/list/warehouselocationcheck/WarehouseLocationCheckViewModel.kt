/*
 * Sends each shopping-location-check event to the warehouse location check API on the IO scheduler
 * and passes the response on as a one-time effect. Events flow through eventToResults into content
 * or error results. resultsToEffects then turns content into the effect it carries, and turns
 * errors into a logged Error effect. The view state never changes.
 */
package com.instacart.shopper.shopping.list.warehouselocationcheck

import com.instacart.shopper.log.Codeowner_sharedshopper_shopping_listimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.shopping.list.WarehouseLocationCheckApiImpl
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class WarehouseLocationCheckViewModel(
  val warehouseLocationCheckApi: WarehouseLocationCheckApiImpl,
) : ISMviVM<WarehouseLocationCheckEvent, WarehouseLocationCheckResult, WarehouseLocationCheckViewState, WarehouseLocationCheckEffect>(WarehouseLocationCheckViewState.EMPTY) {

  override fun eventToResults(eventObservable: Observable<WarehouseLocationCheckEvent>): Observable<ISLce<WarehouseLocationCheckResult>> {
    return Observable.mergeArray(
      eventObservable.ofType(WarehouseLocationCheckEvent.ShoppingLocationCheckEvent::class.java)
        .switchMap { event ->
          warehouseLocationCheckApi.checkWarehouseLocation(event.batchId)
            .subscribeOn(Schedulers.io())
            .map<WarehouseLocationCheckResult> {
              // Copies the response fields one-to-one into an effect, so the UI gets them as a
              // one-time action instead of stored state.
              WarehouseLocationCheckResult.EffectResult(
                WarehouseLocationCheckEffect.ShoppingLocationCheckEffect(
                  batch = it.batch,
                  warehouseLocation = it.warehouseLocation,
                  shopperLocation = it.shopperLocation,
                  showPrompt = it.showPrompt,
                  distanceToStore = it.distanceToStore,
                )
              )
            }
            // Wrap each result as content and turn failures into an error result
            .map<ISLce<WarehouseLocationCheckResult>> { ISLce.Content(it) }
            .onErrorReturn { ISLce.Error(null, it) }
        }
    )
  }

  override fun resultsToEffects(resultObservable: Observable<ISLce<WarehouseLocationCheckResult>>): Observable<WarehouseLocationCheckEffect> {
    return Observable.merge<WarehouseLocationCheckEffect>(
      resultObservable.ofType(ISLce.Content::class.java)
        .flatMap {
          // Content packets are cast back to the result type, and an EffectResult emits its effect
          // unchanged.
          when (val packet = it.contentPacket as WarehouseLocationCheckResult) {
            is WarehouseLocationCheckResult.EffectResult -> Observable.just(packet.effect)
          }
        },
      resultObservable
        .ofType(ISLce.Error::class.java)
        .flatMap { error ->
          val team: Team? = Codeowner_sharedshopper_shopping_listimpl.CODEOWNER
          // Uses the code owner's team logger when a team is set, otherwise the default Timber
          // logger.
          val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
          logger.e(error.throwable, "Warehouse location check error. Notify In-Store")
          // The failure reaches the UI as an Error effect carrying the original throwable.
          Observable.just(WarehouseLocationCheckEffect.Error(error = error.throwable))
        }
    )
  }

  /**
   * Returns the incoming state for every result, so the state stays at EMPTY.
   */
  override fun updateStateWithResult(vs: WarehouseLocationCheckViewState, result: ISLce<WarehouseLocationCheckResult>) =
    vs
    // UI states are unnecessary for this view model
}
