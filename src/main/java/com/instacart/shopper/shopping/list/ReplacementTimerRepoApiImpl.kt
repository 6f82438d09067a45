/*
 * Holds the dependencies shared by the replacement-timer mapper and request classes: the batch id
 * used in both requests and saves, the Omega transitioner, the DAO, the IO dispatcher and the
 * service API.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.dao.replacementtimer.ReplacementTimerDaoImpl
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetReplacementTimerServiceApi
import kotlinx.coroutines.CoroutineDispatcher

class ReplacementTimerRepoApiImpl(
  val batchId: BatchId,
  val omega: OmegaStateTransitioner,
  val dao: ReplacementTimerDaoImpl,
  val ioCoroutineDispatcher: CoroutineDispatcher,
  val api: GetReplacementTimerServiceApi,
)
