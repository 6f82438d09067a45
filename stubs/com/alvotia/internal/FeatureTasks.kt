// Stands in for the device-signal SDK's FeatureTasks: runs a piece of a feature's work on the
// feature's dispatcher, and says whether the work was taken.
package com.alvotia.internal

import java.util.concurrent.RejectedExecutionException

object FeatureTasks {
    @JvmStatic
    fun submit(feature: ManagedFeature, task: Runnable): Boolean =
        try {
            feature.scope.execute(task)
            true
        } catch (e: RejectedExecutionException) {
            false
        }
}
