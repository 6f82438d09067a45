package com.instacart.shopper.system_notices

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.common.collect.ImmutableMap
import com.instacart.shopper.log.Codeowner_sharedshopper_system_noticesimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class SystemMessageRenderingObserver(
    val systemMessageFlow: MutableSharedFlow<SystemMessage>,
    val dispatcher: CoroutineDispatcher,
    val renderers: ImmutableMap<Class<*>, SystemMessage.Renderer>
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        // This runs on every resume, so messages emitted back are tried again when a supporting
        // host resumes.
        owner.lifecycleScope.launch(dispatcher) {
            renderLatestMessagesCoroutine(owner)
        }
    }

    /**
     * The reset must come before any emit below, or the messages emitted back would be wiped. They
     * stay cached for a later host that supports them.
     */
    suspend fun renderAll(messages: List<SystemMessage>, owner: LifecycleOwner) {
        // Clear the replay cache so rendered messages are not shown again; unsupported ones are emitted back below.
        systemMessageFlow.resetReplayCache()

        var handled = 0
        try {
            messages.forEach { message ->
                if (message.isGlobal) {
                    withContext(Dispatchers.Main) {
                        // Lookup uses the exact runtime class, so a subclass needs its own renderer
                        // entry.
                        val renderer = renderers[message.javaClass]

                        if (renderer == null) {
                            val team = Codeowner_sharedshopper_system_noticesimpl.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.tag("system-message")
                                .a("Unable to render SystemMessage due to missing implementation", LogValue("type", message::class.simpleName.toString()))
                            // With no renderer, the message is only logged and is not emitted back.
                            return@withContext
                        }

                        renderer.render(message, owner)
                    }
                } else {
                    // isInstance also matches subclasses of a supported host type.
                    if (message.supportedHosts().any { it.isInstance(owner) }) {
                        withContext(Dispatchers.Main) {
                            val renderer = renderers[message.javaClass]

                            if (renderer == null) {
                                val team = Codeowner_sharedshopper_system_noticesimpl.CODEOWNER
                                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                logger.tag("system-message")
                                    .a("Unable to render SystemMessage due to missing implementation", LogValue("type", message::class.simpleName.toString()))
                                return@withContext
                            }

                            renderer.render(message, owner)
                        }
                    } else {
                        // Emit message back to the replay cache as it is not supported by this host.
                        systemMessageFlow.emit(message)
                    }
                }
                handled++
            }
        } catch (t: Throwable) {
            // Keep the messages not yet handled cached so a later resume tries them again. On
            // cancellation the interrupted message is kept as well; a failing one is dropped.
            val skip = if (t is CancellationException) handled else handled + 1
            messages.drop(skip).forEach { systemMessageFlow.tryEmit(it) }
            throw t
        }
    }

    suspend fun renderLatestMessagesCoroutine(owner: LifecycleOwner) {
        // The replay cache is read here, before renderAll resets it. If anything throws, the
        // remaining messages are emitted back by renderAll.
        try {
            renderAll(systemMessageFlow.replayCache, owner)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            val team = Codeowner_sharedshopper_system_noticesimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.tag(SystemMessageRenderingObserver::class.simpleName!!).e(t)
        }
    }
}
