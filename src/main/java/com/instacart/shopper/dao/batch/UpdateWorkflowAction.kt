/*
 * An Rx action that stores a new workflow on one batch row. Note that the query takes the batch id
 * before the workflow.
 */
package com.instacart.shopper.dao.batch

import com.instacart.shopper.data.batch.ISWorkflow
import io.reactivex.rxjava3.functions.Action

internal class UpdateWorkflowAction(
    private val impl: BatchDaoImpl,
    private val workflow: ISWorkflow,
    private val batchId: Long
) : Action {
    override fun run() {
        impl.db.batchDboQueries.updateWorkflow(batchId, workflow)
    }
}
