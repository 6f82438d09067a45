package com.instacart.rise.core

import android.util.Log
import com.instacart.shopper.analytics.rise.RiseAnalyticsLogging
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Starts the background flush job for an [EventPipelineManager].
 *
 * The flush job runs on the computation dispatcher and periodically flushes all pipelines based on the configured
 * [ServerConfig.flushIntervalSeconds].
 */
class EventPipelineManagerInitializer(
    private val config: CoroutineConfig,
    private val logging: RiseAnalyticsLogging,
    private val serverConfig: ServerConfig
): (EventPipelineManager) -> Job {

    /**
     * The first flush runs as soon as the job starts, before any delay. The interval is re-read on
     * every pass, so a changed value applies from the next wait.
     */
    override fun invoke(pipelineManager: EventPipelineManager): Job {
        return config.launchComputation {
            while (isActive) {
                logging.log(Log.DEBUG, "Flush interval of ${serverConfig.flushIntervalSeconds} seconds triggered. Flushing all queues.", null)
                pipelineManager.flush()
                // For example, 30 seconds becomes 30000 ms.
                val millisToWaitUntilNextFlush = TimeUnit.SECONDS.toMillis(serverConfig.flushIntervalSeconds)
                delay(millisToWaitUntilNextFlush)
            }
        }
    }

}
