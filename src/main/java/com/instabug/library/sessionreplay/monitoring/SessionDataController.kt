/*
 * Reads stored monitoring metadata for a list of sessions and converts it into IBGSessionData
 * keyed by session id. collectSessionsData reads the data through an aggregator request on the
 * data store, and dropSessionData removes it with a write request. The single-session collector is
 * a no-op that returns null.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.FileStoreRequest
import com.instabug.library.model.v3Session.IBGSessionData
import com.instabug.library.sessionreplay.model.SRData
import com.instabug.library.sessionV3.providers.FeatureSessionDataController
import com.instabug.library.util.extenstions.ExtensionLogger
import org.json.JSONObject

internal class SessionDataController(
    private val dataStore: SessionDataStore,
    private val mapper: SessionMetadataMapper,
) : FeatureSessionDataController {

    override fun collectSessionReplayData(sessionId: String): SRData? {
        // no-op
        return null
    }

    /**
     * Sessions without stored data are skipped by filterIsInstance, so the map can hold fewer entries
     * than sessionIds, kept in the order the store returns them.
     */
    override fun collectSessionsData(sessionIds: List<String>): LinkedHashMap<String, IBGSessionData> {
        ExtensionLogger.logDebug(
            "[Monitoring] Collecting session data for sessions $sessionIds",
            "IBG-SR"
        )
        // The aggregator request is queued on the store, and get() takes its result here before
        // any mapping happens.
        return dataStore.enqueueSessionWrite(
            SessionMetadataAggregator(),
            FileStoreRequest(sessionIds),
        )
            .get()
            .filterIsInstance<m>()
            .associateTo(LinkedHashMap<String, IBGSessionData>()) {
                val id = it.i()
                // The mapper's result is cast to JSONObject. Any other type throws
                // ClassCastException and aborts the whole collection.
                val data = IBGSessionData("sra", mapper.map(it) as JSONObject)
                id to data
            }
    }

    override fun dropSessionData(sessionIds: List<String>) {
        ExtensionLogger.logDebug(
            "[Monitoring] Dropping session data for sessions $sessionIds",
            "IBG-SR"
        )
        // The ids go to the store as a single write request. Nothing is returned, so the caller
        // gets no confirmation of the removal.
        dataStore.writeEntry(
            FileStoreRequest(sessionIds)
        )
    }
}
