/*
 * Models job events as a closed hierarchy. Queued events carry the BaseJob they concern, failures
 * add a PresentableError, and the chat event carries no data.
 */
package com.instacart.shopper.jobs_processor

import com.instacart.shopper.core.errors.PresentableError
import com.telvaren.jobs.BaseJob

sealed class JobEvent {

    sealed class QueuedJobEvent(val job: BaseJob) : JobEvent() {
        data class Added(val _job: BaseJob) : QueuedJobEvent(job = _job)

        data class Failed(
            val _job: BaseJob,
            val errorContent: PresentableError
        ) : QueuedJobEvent(job = _job)
    }

    object ChatJobEvent : JobEvent()
}
