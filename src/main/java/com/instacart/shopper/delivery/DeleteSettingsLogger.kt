package com.instacart.shopper.delivery

import com.instacart.shopper.log.Codeowner_sharedshopper_deliveryimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs when clearing all settings for the given delivery
 */
class DeleteSettingsLogger(private val deliveryId: Long) : Consumer<Disposable> {

  /**
   * The disposable is ignored. Only the delivery id is logged, at debug level.
   */
  override fun accept(t: Disposable) {
    // Team logger of the codeowner if there is one, else the default logger
    val team: Team? = Codeowner_sharedshopper_deliveryimpl.CODEOWNER
    // The `!!` throws if the team has no entry in teamTimberLoggers.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.d("deleting all settings for deliveryId: $deliveryId")
  }
}
