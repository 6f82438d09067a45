package com.instacart.shopper.delivery

import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.log.Codeowner_sharedshopper_deliveryimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.schedulers.Schedulers

class DeliveryWorkflowUpdateSupplier(
  private val delivery: ISOrderDelivery,
  private val workflow: ISWorkflow,
  private val impl: OrderDeliveryApiImpl
) : Supplier<Any> {

  /**
   * Updates the delivery in the local db with the given workflow details
   */
  override fun get(): Any {
    // Team logger of the codeowner if there is one, else the default logger
    val team: Team? = Codeowner_sharedshopper_deliveryimpl.CODEOWNER
    // Throws if the team has no entry in teamTimberLoggers.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.d("updating delivery ${delivery.logLine()} with state ${workflow.state} from $impl")
    // The in-memory delivery gets the new workflow as soon as get() is called, before the database
    // write runs.
    delivery.workflow = workflow
    val deliveryDao = impl.deliveryDao
    val id = delivery.id
    // Only the dao and id are captured. The write is deferred until the Completable is subscribed,
    // then runs on the io scheduler.
    return Completable.fromAction { deliveryDao.updateWithWorkflow(id, workflow) }.subscribeOn(Schedulers.io())
  }
}
