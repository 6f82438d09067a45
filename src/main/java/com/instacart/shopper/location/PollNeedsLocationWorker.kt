/*
 * A work job that looks up the location upload manager from the registered component and triggers
 * its server poll.
 */
package com.instacart.shopper.location

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.instacart.shopper.scopes.ComponentHolder

class PollNeedsLocationWorker(
    context: Context,
    parameters: WorkerParameters
) : Worker(context, parameters) {

    override fun doWork(): Result {
        val manager = ComponentHolder.requireComponent(LocationParent::class.java).locationUploadManager()
        manager.pollNeedsLocation()

        // Always reports success, because the poll returns no result to check.
        return Result.Success()
    }
}
