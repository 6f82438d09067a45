package com.instacart.shopper.delivery

import com.instacart.shopper.core_job.ISWorkflowUpdateServerTapeJob
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.log.Codeowner_librariespicking_jobs
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.functions.Supplier

class WorkflowUpdateJobSupplier(
  private val impl: OrderDeliveryApiImpl,
  private val delivery: ISOrderDelivery
) : Supplier<Any> {

  /**
   * Adds a job to Tape to send the workflow update for the given delivery.
   */
  override fun get(): Any {
    val jobQueue = impl.jobQueue
    // Team logger of the codeowner if there is one, else the default logger
    val team: Team? = Codeowner_librariespicking_jobs.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.v("adding task to Q - job for sending Workflow update [delivery : ${delivery.id}] [${delivery.workflow?.state} : ${delivery.workflow?.transitionedAt}]")

    // Same team and lookup as above, so both lines go to one logger.
    val debugLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    debugLogger.d(".... adding delivery workflow state update job to Q")

    // Returns whatever jobQueue.add returns.
    return jobQueue.add(
      ISWorkflowUpdateServerTapeJob(
        null,
        delivery.id,
        delivery.workflow!!
      )
    )
  }
}
