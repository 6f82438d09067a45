/*
 * Error handler built per call site with a method name, converting any Throwable into
 * ShoppingListResult.Error so the stream gets a result. Connection errors, direct or as the
 * immediate cause, skip logging. Others are logged at info level under the ShoppingListViewModel
 * tag with the method name. Both kinds return the same Error result.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.log.Codeowner_sharedshopper_shopping_listimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Function

class ShoppingListViewModelHandleOnError<Upstream, Downstream : Any>(
  val methodName: String
) : Function<Throwable, Downstream> {
  override fun apply(throwable: Throwable): Downstream {
    // Connection failures, direct or as the cause, are not logged.
    val isConnectionError = ISErrorController.isConnectionException(throwable.javaClass) ||
      throwable.cause?.let { ISErrorController.isConnectionException(it.javaClass) } == true
    if (!isConnectionError) {
      val team: Team? = Codeowner_sharedshopper_shopping_listimpl.CODEOWNER
      // When a code-owner team is set, that team must have an entry in teamTimberLoggers, because
      // the !! throws otherwise.
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger
        .tag("ShoppingListViewModel")
        .i(throwable, "Error in method: $methodName")
    }

    return ShoppingListResult.Error(throwable) as Downstream
  }
}
