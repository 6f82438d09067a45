/*
 * Marks a one-time info item as shown by sending an RPC on the given dispatcher, exposed as an Rx
 * Completable. The id goes into markedSeenIds as soon as the Completable is subscribed, before the
 * call finishes, and stays there even if the call fails. Failures never reach the subscriber:
 * client errors are logged first, then every error is turned into completion.
 */
package com.instacart.shopper.metrics.common.screen

import instacart.fulfillment.public_apis.cart_star.v1.MarkOneTimeInfoShownRequest
import instacart.fulfillment.public_apis.cart_star.v1.MarkOneTimeInfoShownServiceApi
import com.instacart.shopper.log.Codeowner_sharedshopper_metrics_common_screenimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rpc.RpcException
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable

internal class MarkOneTimeInfoSeenImpl(
  private val ioDispatcher: CoroutineDispatcher,
  private val serviceApi: MarkOneTimeInfoShownServiceApi,
) : MarkOneTimeInfoSeen {
  /**
   * Insertion-ordered set: marking the same id again adds nothing.
   */
  override val markedSeenIds = LinkedHashSet<String>()

  override fun invoke(id: String): Completable {
    // Cold: no request is sent until subscription, and each subscription sends a new one.
    return rxCompletable(ioDispatcher) {
        serviceApi.MarkOneTimeInfoShown(MarkOneTimeInfoShownRequest(id))
      }
      .doOnSubscribe { markedSeenIds.add(id) }
      .doOnError {
        // Only client errors (4xx) are logged
        if ((it as? RpcException)?.httpCode in 400..499) {
          // Reached for an httpCode such as 404; a 503, or a non-RpcException whose code reads as
          // null, skips logging.
          val team = Codeowner_sharedshopper_metrics_common_screenimpl.CODEOWNER
          val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
          logger.e(it, "Failed to mark one-time info as seen for id: $id")
        }
      }
      .onErrorComplete()
  }
}
