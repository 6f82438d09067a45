/*
 * Handles one FrustratingExperienceEvent using the manager's shared backendIds map. Only
 * BugReportSaved changes anything: it looks up the backend id for the event's internal id, writes
 * it into bugs_table rows whose initial_frustrating_experience_id matches, removes the map entry
 * and starts BugNetworkManager. Detected and Synced leave state untouched.
 */
package com.instabug.bug.proactivereporting

import com.instabug.bug.network.BugNetworkManager
import com.instabug.library.frustratingexperience.FrustratingExperienceEvent
import com.instabug.library.internal.storage.cache.dbv2.IBGContentValues
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.internal.storage.cache.dbv2.IBGWhereArg

class FrustratingExperienceEventTask(private val event: FrustratingExperienceEvent, private val manager: ProactiveReportingManager): Runnable {
    override fun run() {
        when (event) {
            is FrustratingExperienceEvent.Detected -> {
                if (manager.configsProvider.proactiveReportingBEAvailability) {}
            }
            is FrustratingExperienceEvent.Synced -> {}
            is FrustratingExperienceEvent.BugReportSaved -> {
                // Without a non-null entry for the internal id, nothing is written, removed or
                // started.
                if (manager.backendIds.containsKey(event.internalId)) {
                    val backendId = manager.backendIds[event.internalId]
                    if (backendId != null) {
                        // Store the backend id on the saved bug report
                        IBGDbManager.getInstance()?.let { dbManager ->
                            val whereArgs = arrayListOf(IBGWhereArg(event.internalId.toString(), false))
                            val values = IBGContentValues().apply {
                                put("backend_frustrating_experience_id", backendId, false)
                            }
                            try {
                                dbManager.update("bugs_table", values, " initial_frustrating_experience_id = ?  ", whereArgs)
                                dbManager.setTransactionSuccessful()
                            } finally {
                                // Ends the transaction even if the update throws; the exception
                                // then leaves run, so the map entry is kept and the network
                                // manager is not started.
                                dbManager.endTransaction()
                            }
                        }
                        // Removing after the update means each backend id is applied once; this
                        // also runs when no database manager is available.
                        manager.backendIds.remove(event.internalId)
                        BugNetworkManager.start()
                    }
                }
            }
        }
    }
}
