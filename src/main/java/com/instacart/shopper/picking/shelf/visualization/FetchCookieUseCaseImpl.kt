package com.instacart.shopper.picking.shelf.visualization

import android.webkit.CookieManager

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import kotlinx.coroutines.rx3.rxSingle

import io.reactivex.rxjava3.core.Completable

import java.util.HashMap

class FetchCookieUseCaseImpl(
  val tokenRepo: ShelfVisualizationTokenRepoImpl,
  val cookieManager: CookieManager,
  val trueTime: ISTrueTimeImpl,
  val analytics: ShelfVisualizationAnalyticsImpl
) {

  /**
   * Keyed by domain. A later fetch for the same domain replaces the entry.
   */
  val tokenCache: HashMap<String, ShelfVisualizationTokenData> = HashMap()

  /**
   * On error the token request is resubscribed up to three times, so four attempts in all.
   */
  fun fetchTokenAndSetCookie(orderId: Long, orderItemId: Long, domain: String): Completable {
    return rxSingle { tokenRepo.getShelfVisualizationToken(orderItemId) }
      .retry(3L)
      .flatMapCompletable { data ->
        tokenCache[domain] = data
        // Runs on subscription, after the cache write above, so the cached token is set.
        Completable.fromAction { setCookieFromCache(domain) }
      }
      .andThen(analytics.trackTokenRefresh(orderItemId, orderId, domain))
  }

  /**
   * Sets the domain's cookie from the cached token; does nothing when no token is cached.
   */
  fun setCookieFromCache(domain: String) {
    // Always use the token that is in the cache
    val token = tokenCache.get(domain)?.token ?: return
    // For example, token "abc" gives cookie "ITMOILAUTH=abc".
    val cookie = "ITMOILAUTH=$token"
    cookieManager.setCookie(domain, cookie)
  }
}
