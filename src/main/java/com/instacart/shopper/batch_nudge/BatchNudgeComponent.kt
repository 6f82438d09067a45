/*
 * Declares what a parent scope must supply to batch nudge code: the workflow state machine, the
 * nudge endpoint, repo and worker API, the batch repo, resources, the push renderer and the app
 * lifecycle, each exposed as a getter.
 */
package com.instacart.shopper.batch_nudge

import android.content.res.Resources
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.batch_nudge.worker.BatchNudgeWorkerApiImpl
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.notification.DefaultPushRenderer
import com.instacart.shopper.state.ISWorkflowStateMachineImpl

interface BatchNudgeComponent {

    interface Parent {
        fun workflowStateMachine(): ISWorkflowStateMachineImpl
        fun batchNudgeEndpoint(): BatchNudgeEndpoint
        fun batchNudgeRepo(): BatchNudgeRepoImpl
        fun batchNudgeWorkerApi(): BatchNudgeWorkerApiImpl
        fun batchRepo(): ISBatchRepoApi
        fun resources(): Resources
        fun pushRenderer(): DefaultPushRenderer
        fun appLifecycle(): AppLifecycle
    }
}
