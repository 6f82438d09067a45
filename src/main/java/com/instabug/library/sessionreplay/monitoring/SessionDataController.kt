package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.FileStoreRequest
import com.instabug.library.model.v3Session.IBGSessionData
import com.instabug.library.sessionV3.providers.FeatureSessionDataController
import com.instabug.library.util.extenstions.ExtensionLogger

internal class SessionDataController(
    private val dataStore: SessionDataStore,
    private val mapper: SessionMetadataMapper,
) : FeatureSessionDataController {

    override fun collectSessionReplayData(sessionId: String) {
        // no-op
    }

    /**
     * Sessions without stored data are skipped by filterNotNull, so the map can hold fewer entries
     * than sessionIds, kept in the order the store returns them.
     */
    override fun collectSessionsData(sessionIds: ArrayList<String>): LinkedHashMap<String, IBGSessionData> {
        ExtensionLogger.logDebug(
            "[Monitoring] Collecting session data for sessions $sessionIds",
            "IBG-SR"
        )
        return dataStore.retrieve(
            SessionMetadataAggregator(),
            FileStoreRequest(sessionIds),
        )
            .get()
            .filterNotNull()
            .associateTo(LinkedHashMap<String, IBGSessionData>()) {
                // If two records share a session ID, the later one replaces the earlier in the
                // map.
                val id = it.sessionId
                val data = IBGSessionData(mapper.map(it))
                id to data
            }
    }

    override fun dropSessionData(sessionIds: List<String>) {
        ExtensionLogger.logDebug(
            "[Monitoring] Dropping session data for sessions $sessionIds",
            "IBG-SR"
        )
        dataStore.dropEntries(
            FileStoreRequest(sessionIds)
        )
    }
}
