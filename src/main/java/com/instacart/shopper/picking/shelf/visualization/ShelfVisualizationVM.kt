/*
 * Turns shelf visualization screen events into results and folds each result into a single state
 * that drives a web view. On screen load it first sets a cookie for the URL's host, from the token
 * cache or by fetching a new token, then tracks a view-opened event and emits the web view spec.
 * Loading start, loading finish and web view error events map straight to results, and no effects
 * are emitted.
 */
package com.instacart.shopper.picking.shelf.visualization

import com.instacart.shopper.log.Codeowner_sharedshopper_picking_shelf_visualizationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.inject.Named

class ShelfVisualizationVM(
  @Named("url") private val url: String,
  @Named("order_item_id") private val orderItemId: Long,
  @Named("batch_id") private val batchId: Long,
  private val transformer: ShelfVisualizationTransformerImpl,
  private val fetchCookieUseCase: FetchCookieUseCaseImpl,
  private val analytics: ShelfVisualizationAnalyticsImpl
) : MviVM<ShelfVisualizationEvent, ShelfVisualizationResult, ShelfVisualizationState, ShelfVisualizationEffect>(ShelfVisualizationState()) {

  override fun eventToResults(events: Observable<ShelfVisualizationEvent>): Observable<out ShelfVisualizationResult> {

    return Observable.mergeArray(
        events.ofType(ShelfVisualizationEvent.ScreenLoad::class.java)
            .switchMap {
              // Failures while preparing the cookie request are logged and skipped
              val setCookie: Completable = try {
                val host = try {
                  URL(url).host
                } catch (e: Exception) {
                  // An unparseable URL lands in the outer catch, so it is logged and the screen
                  // still loads without a cookie.
                  throw InvalidShelfVisualizationUrl(url)
                }
                // expiresAt is compared in seconds: a clock reading of 5,500 ms becomes 5 s, so
                // expiresAt 5 counts as expired and 6 reuses the cache.
                val tokenData = fetchCookieUseCase.tokenCache.get(host)
                // Reuse the cached token while it has not expired yet
                if (tokenData != null &&
                    tokenData.expiresAt > TimeUnit.MILLISECONDS.toSeconds(fetchCookieUseCase.trueTime.safeNow().time)
                ) {
                  // fromAction defers the cache write until subscription, keeping it ordered
                  // before the analytics call.
                  Completable.fromAction { fetchCookieUseCase.setCookieFromCache(host) }
                } else {
                  fetchCookieUseCase.fetchTokenAndSetCookie(orderItemId, batchId, host)
                }
              } catch (e: Exception) {
                val team: Team? = Codeowner_sharedshopper_picking_shelf_visualizationimpl.CODEOWNER
                // Uses the owning team's logger when a codeowner team is set, otherwise
                // TimberLogger.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.w(e)
                // Completing here lets analytics and the screen load still run after a logged
                // failure.
                Completable.complete()
              }
              setCookie
                  .andThen(analytics.trackViewOpened(batchId, orderItemId, url))
                  .andThen(Observable.just<ShelfVisualizationResult>(ShelfVisualizationResult.ScreenLoad(
                      androidWebViewSpec = transformer.transform(url) { processInput(it) }
                  )))
                  .onErrorReturn {
                    // Errors from the token fetch or analytics become an error result, so this
                    // ScreenLoad stream ends with a value instead of an error.
                    ShelfVisualizationResult.WebViewError(
                        errorViewSpec = transformer.transformError { processInput(it) }
                    )
                  }
            },
        events.ofType(ShelfVisualizationEvent.WebViewLoadingStarted::class.java)
            .map {
              ShelfVisualizationResult.WebViewLoadingStarted()
            },
        events.ofType(ShelfVisualizationEvent.WebViewLoadingFinished::class.java)
            .map {
              ShelfVisualizationResult.WebViewLoadingFinished()
            },
        events.ofType(ShelfVisualizationEvent.WebViewError::class.java)
            .map {
              ShelfVisualizationResult.WebViewError(
                  errorViewSpec = transformer.transformError { processInput(it) }
              )
            }
    )
  }

  override fun resultsToEffects(results: Observable<ShelfVisualizationResult>): Observable<out ShelfVisualizationEffect> {
    return Observable.empty()
  }

  override fun updateStateWithResult(
      state: ShelfVisualizationState,
      result: ShelfVisualizationResult
  ): ShelfVisualizationState {
    return when (result) {
      is ShelfVisualizationResult.ScreenLoad -> ShelfVisualizationState(
          isLoading = false,
          androidWebViewSpec = result.androidWebViewSpec,
          errorViewSpec = null
      )
      is ShelfVisualizationResult.WebViewLoadingStarted -> state.copy(isLoading = true, errorViewSpec = null)
      is ShelfVisualizationResult.WebViewLoadingFinished -> state.copy(isLoading = false)
      is ShelfVisualizationResult.WebViewError -> state.copy(
          isLoading = false,
          errorViewSpec = result.errorViewSpec
      )
    }
  }

  /**
   * Falls back to the same error view spec as a web view error.
   */
  override fun errorResult(throwable: Throwable): ShelfVisualizationResult {
    return ShelfVisualizationResult.WebViewError(
        errorViewSpec = transformer.transformError { processInput(it) }
    )
  }

}
