package com.instacart.shopper.picking.shelf.visualization

import android.webkit.CookieManager

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.stripe.android.stripe3ds2.security.EcKeyFactory

import io.reactivex.rxjava3.core.Completable

import java.util.HashMap

class FetchCookieUseCaseImpl(
  val tokenRepo: ShelfVisualizationTokenRepoImpl,
  val cookieManager: CookieManager,
  val trueTime: ISTrueTimeImpl,
  val analytics: EcKeyFactory
) {

  /**
   * Keyed by domain. A later fetch for the same domain replaces the entry.
   */
  val tokenCache: HashMap<String, ShelfVisualizationTokenData> = HashMap()

  /**
   * On error the token request is resubscribed up to three times, so four attempts in all.
   */
  fun fetchTokenAndSetCookie(orderId: Long, orderItemId: Long, domain: String): Completable {
    return tokenRepo.getShelfVisualizationToken(orderItemId)
      .retry(3L)
      .flatMapCompletable { data ->
        tokenCache[domain] = data
        // Runs on subscription, after the cache write above, so the cached token is set.
        Completable.fromAction {
          // Always use the token that is in the cache
          val token = tokenCache.get(domain)?.token ?: return@fromAction
          // For example, token "abc" gives cookie "ITMOILAUTH=abc".
          val cookie = "ITMOILAUTH=$token"
          cookieManager.setCookie(domain, cookie)
        }
      }
      .andThen(
        (analytics.keyFactory as ISOrderItemsRepoApi)
          .orderItemOnce(orderId)
          .flatMapCompletable(
            `ShelfVisualizationAnalyticsImpl$trackTokenRefresh$1`(analytics, orderItemId, domain)
          )
      )
  }
}
