package com.instacart.rise.core.config

import com.instacart.rise.core.ServerConfig
import instacart.rise.config.v1.ClientPlatform

/**
 * Persists the last fetched server config and the UUID of each queue's active events file.
 */
interface RiseConfigStore {
    fun cacheServerConfig(serverConfig: ServerConfig)

    fun getCachedServerConfig(): ServerConfig?

    fun getClientPlatform(): ClientPlatform

    fun updateActiveFileUUID(queueId: String)

    fun getActiveFileUUID(queueId: String): String
}
