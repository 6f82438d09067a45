/*
 * Keeps one websocket connection open only while the app is in the foreground and something is
 * listening, and closes it otherwise. After the first initialize() call, a reactive chain combines
 * the foreground state with a shared count of active channel streams and connects or disconnects
 * when that decision changes. While connected, connection failures trigger reconnects with capped
 * exponential backoff, and each connect re-subscribes both channels and replays the remembered
 * topic follows. The two inner channel classes feed the observer count and read the shared follow
 * set, and logout() tears everything down for good.
 */
package com.instacart.shopper.cable_car

import com.instacart.cablecar.CableCarClient
import com.instacart.cablecar.SocketMessage
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.log.Codeowner_sharedshopper_cable_carimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow

class CableCarApiImpl(
    private val client: CableCarClient,
    private val appLifecycle: AppLifecycle,
    private val computationScheduler: Scheduler,
) : CableCarApi, UserLogoutCallback {

    /**
     * Makes logout() idempotent: only the first call disposes the chain and closes the socket.
     */
    private val isShutdown = AtomicBoolean(false)
    private val disposables = CompositeDisposable()

    private val initializeRelay = BehaviorRelay.create<Unit>()
    private val observerCountRelay = AtomicIntRelay()
    /**
     * Topic pairs of group and id that are followed now, replayed on every connect so follows
     * survive reconnects; wrapped because callers change it while the stream thread reads it.
     */
    private val followedTopics = Collections.synchronizedSet(mutableSetOf<Pair<String, String>>())
    private val internalBroadcastChannel = client.createChannel("BroadcastChannel")
    override val broadcastChannel = BroadcastChannelImpl()
    private val internalPrivateChannel = client.createChannel("PrivateChannel")
    override val privateChannel = PrivateChannelImpl()

    init {
        val errorTeam: Team? = Codeowner_sharedshopper_cable_carimpl.CODEOWNER
        val errorLogger: Logger = if (errorTeam != null) teamTimberLoggers[errorTeam]!! else TimberLogger
        // Any error reaching the end of this chain is logged, and the subscription then ends, so
        // no further connects happen.
        val streamSubscription = initializeRelay
            .take(1)
            .switchMap {
                // take(1) means only the first initialize() starts this, and later calls have no
                // effect.
                appLifecycle.isForeground()
                    .switchMap { followed ->
                        when {
                            followed -> {
                                // True only while at least one shared channel stream is active.
                                observerCountRelay.relay
                                    .map { it > 0 }
                            }
                            else -> {
                                // Because of the surrounding switchMap, a return to the foreground
                                // within 5 seconds cancels this timer, so short trips to the
                                // background keep the connection.
                                Observable.just(false).delay(5, TimeUnit.SECONDS, computationScheduler)
                            }
                        }
                    }
                    .distinctUntilChanged()
            }
            .switchMap { shouldFollow ->
                when {
                    shouldFollow -> {
                        // A new counter is created each time following turns back on, so backoff
                        // starts from zero for every connected session.
                        val retryCount = AtomicInteger(0)
                        // The leading 0L in concatArray below makes the first connect happen at
                        // once; later connects happen only when a failure timer fires.
                        client.connectionRelay
                            .switchMap {
                                when (it) {
                                    is CableCarClient.ConnectionState.Failure -> {
                                        // Exponential backoff, capped at 30 seconds.
                                        val retries = retryCount.getAndIncrement().toDouble()
                                        // The 1st failure waits 2^0=1s, then 2, 4, 8 and 16s; the
                                        // 6th failure gives 2^5=32, which the check below caps to
                                        // 30s.
                                        val wait = 2.0.pow(retries).toLong().let {
                                            if (it > 30) {
                                                30L
                                            } else {
                                                it
                                            }
                                        }
                                        // The timer's single emission reaches doOnNext below and
                                        // starts a reconnect.
                                        return@switchMap Observable.timer(wait, TimeUnit.SECONDS, computationScheduler)
                                    }
                                    is CableCarClient.ConnectionState.Disconnected -> {
                                        // Code 1000 is the normal WebSocket closure, including the
                                        // one disconnect() sends, so only abnormal closes are
                                        // logged.
                                        if (it.closeCode != 1000 /*Normal Closure*/) {
                                            val team: Team? = Codeowner_sharedshopper_cable_carimpl.CODEOWNER
                                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                            logger.w("CableCar websocket disconnected with code ${it.closeCode}.")
                                        }
                                    }
                                    else -> {
                                    }
                                }
                                // Any non-failure state resets the backoff and emits nothing, so a
                                // plain disconnect does not by itself cause a reconnect.
                                retryCount.set(0)
                                Observable.empty<Long>()
                            }
                            .let { Observable.concatArray(Observable.just(0L), it) }
                            .doOnNext {
                                val team: Team? = Codeowner_sharedshopper_cable_carimpl.CODEOWNER
                                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                logger.i("Connecting to CableCar websocket.")
                                client.connect()
                                client.subscribe(internalBroadcastChannel)
                                client.subscribe(internalPrivateChannel)
                                // Copies the set under its own lock, because iterating a
                                // synchronized set needs manual locking; performFollowAction adds
                                // each pair again, which a set ignores.
                                synchronized(followedTopics) { followedTopics.toList() }.forEach {
                                    broadcastChannel.performFollowAction(it.first, it.second)
                                }
                            }
                    }
                    else -> {
                        val team: Team? = Codeowner_sharedshopper_cable_carimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.i("Disconnecting from CableCar websocket.")
                        // Runs as a side effect when following turns off; the empty result stops
                        // the reconnect logic of the earlier session.
                        disconnect()
                        Observable.empty<Long>()
                    }
                }
            }
            .subscribeBy(onError = errorLogger::e)
        // Held so logout() can cancel the whole chain.
        disposables += streamSubscription
    }

    override fun initialize() {
        initializeRelay.accept(Unit)
    }

    override fun logout() {
        // getAndSet returns the old value, so later calls see true and return at once.
        if (isShutdown.getAndSet(true)) {
            return
        }
        disposables.clear()
        disconnect()
    }

    private fun disconnect() {
        client.unsubscribe(internalBroadcastChannel)
        client.unsubscribe(internalPrivateChannel)
        // The close runs while holding the client's lock, and a socket that is null is skipped.
        synchronized(client) {
            client.currentWebSocket?.close(1000, null)
        }
    }

    inner class BroadcastChannelImpl : BroadcastChannel {
        /**
         * doOnLifecycle and doFinally sit before publish, so they run once per shared upstream
         * connection, not per observer, and each channel adds at most 1 to the count; refCount
         * keeps upstream for 10 seconds after the last observer leaves, which delays the decrement
         * and avoids disconnecting on brief gaps.
         */
        private val messageStream: Observable<SocketMessage.Message> = internalBroadcastChannel.messagePublisher
            .doOnLifecycle(
                { observerCountRelay.relay.accept(observerCountRelay.value.incrementAndGet()) },
                {},
            )
            .doFinally { observerCountRelay.relay.accept(observerCountRelay.value.decrementAndGet()) }
            .publish()
            .refCount(10, TimeUnit.SECONDS, computationScheduler)

        override fun performFollowAction(topicGroup: String, topicId: String) {
            // Recorded before sending, so a follow made while disconnected is still sent on the
            // next connect.
            followedTopics += Pair(topicGroup, topicId)
            internalBroadcastChannel.performAction(
                "follow",
                mapOf("domain" to "shoppers", "topic_group" to topicGroup, "topic_id" to topicId)
            )
        }

        override fun performUnfollowAction(topicGroup: String, topicId: String) {
            // Removed so the next reconnect does not follow it again.
            followedTopics -= Pair(topicGroup, topicId)
            internalBroadcastChannel.performAction(
                "unfollow",
                mapOf("domain" to "shoppers", "topic_group" to topicGroup, "topic_id" to topicId)
            )
        }

        override fun observeMessages(): Observable<SocketMessage.Message> = messageStream
    }

    inner class PrivateChannelImpl {
        private val messageStream: Observable<PrivateChannel.Message> = internalPrivateChannel.messagePublisher
            .flatMap {
                // A missing or wrongly typed header, type or version throws here; the message is
                // logged and dropped rather than ending the shared stream.
                try {
                    @Suppress("UNCHECKED_CAST")
                    val header = it.json?.get("header") as Map<String, Any>
                    val type = header["type"] as String
                    val version = header["version"] as String
                    @Suppress("UNCHECKED_CAST")
                    val data = it.json?.get("data") as? Map<String, Any> ?: emptyMap()
                    Observable.just(PrivateChannel.Message(type, version, data))
                } catch (e: Exception) {
                    val team: Team? = Codeowner_sharedshopper_cable_carimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.e(e, "Unexpected private message format: $it")
                    Observable.empty()
                }
            }
            .doOnLifecycle(
                { observerCountRelay.relay.accept(observerCountRelay.value.incrementAndGet()) },
                {},
            )
            .doFinally { observerCountRelay.relay.accept(observerCountRelay.value.decrementAndGet()) }
            .publish()
            .refCount(10, TimeUnit.SECONDS, computationScheduler)

        /**
         * All callers share one parsed upstream, and each gets only messages whose header type
         * matches exactly.
         */
        fun observeMessages(type: String): Observable<PrivateChannel.Message> =
            messageStream.filter { it.type == type }
    }

}
