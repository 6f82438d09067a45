/*
 * Runs a two-stage event pipeline. write() and flush() only enqueue into unbounded channels, and
 * start() launches two coroutines in the configured scope that consume them. The write coroutine
 * runs on the file dispatcher: it packs each event as protobuf inside a CustomEvent, writes it to
 * the file buffer and queues an EVENT flush signal. The flush coroutine runs on the network
 * dispatcher: on INTERVAL signals it first rolls the buffer over, then sends up to flushLimit
 * bundles through the repo, with the default destination's endpoint as fallback. Events and flush
 * requests sent before start() wait in the channels until it runs.
 */
package com.instacart.rise.core

import com.instacart.rise.core.events.IBaseEvent
import com.instacart.shopper.analytics.rise.RiseAnalyticsLogging
import com.squareup.wire.AnyMessage
import instacart.mongoose.ingestor.v3.CustomEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventPipelineImpl(
    private val serverConfigVersion: String,
    private val eventDestination: RiseEventDestination,
    private val defaultEventDestination: RiseEventDestination?,
    private val eventsBufferManager: EventsFileManagerImpl,
    private val repo: RiseRepoImpl,
    private val coroutineConfig: CoroutineConfig,
    private val writeChannel: Channel<IBaseEvent>,
    private val flushChannel: Channel<FlushType>,
    private val logger: RiseAnalyticsLogging,
) : EventPipeline {

    /**
     * how many event bundles to send per flush
     */
    private val flushLimit = 10

    /**
     * Returns at once; serialisation and disk I/O happen later on the write coroutine.
     */
    override fun write(event: IBaseEvent) {
        writeChannel.trySend(event)
    }

    /**
     * An INTERVAL flush differs from the per-write EVENT flush in that it forces a rollover first.
     */
    override fun flush() {
        flushChannel.trySend(FlushType.INTERVAL)
    }

    override fun start() {
        with(coroutineConfig.scope) {
            // writeActor: for writing incoming events to disk
            launch(coroutineConfig.fileDispatcher) {
                writeChannel.consumeEach { rawEvent ->
                    // collect and write event to disk
                    val eventId = rawEvent.eventId
                    // The event is wrapped as an Any message so bundles can carry different event
                    // types in one CustomEvent shape.
                    val anyMessage = AnyMessage.pack(rawEvent.toProtobuf())
                    val event = CustomEvent(anyMessage)
                    eventsBufferManager.write(eventId, event)

                    // signal the flush actor after each write
                    flushChannel.trySend(FlushType.EVENT)
                }
            }

            // flushActor: for consuming events off the disk buffer later and sending them through the repo
            launch(coroutineConfig.networkDispatcher) {
                flushChannel.consumeEach { flushType ->
                    val queueId = eventDestination.queueId
                    // 3 = debug level
                    logger.log(3, "Flushing events from queue $queueId", null)

                    // EVENT flushes only send bundles that are already complete; partially filled
                    // files are sent only after an INTERVAL rollover.
                    if (flushType == FlushType.INTERVAL) {
                        // force any events to eventBundles that weren't pushed by capacity
                        withContext(coroutineConfig.fileDispatcher) {
                            // Rollover is moved onto the file dispatcher so file work stays off
                            // the network dispatcher.
                            eventsBufferManager.rollover()
                        }
                    }
                    // This takes at most 10 bundles per signal; for example, with 25 ready bundles
                    // one flush sends 10 and the rest wait for later signals.
                    val bundleBatch = eventsBufferManager.eventBundles().take(flushLimit)
                    bundleBatch.forEach { bundle ->
                        repo.ingestEvents(
                            bundle = bundle,
                            sourceId = serverConfigVersion,
                            endpoint = eventDestination.endpointUrl,
                            fallbackEndpoint = defaultEventDestination?.endpointUrl,
                        )
                    }
                }
            }
        }
    }
}
