/*
 * Adds an "X-Commando-Mode" timestamp header to outgoing OkHttp requests while a commando-mode
 * date is held. A background Rx subscription started at construction keeps that date current. A
 * present value from the commando API stream sets it. An empty value clears it, but only after the
 * job queue reports no commando job, or its pending count reaches zero. intercept reads the
 * volatile field once per request, so each request carries either the header or nothing.
 */
package com.instacart.shopper.commando

import android.annotation.SuppressLint

import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.log.Codeowner_sharedshopper_commandoimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue

import dagger.Lazy

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Date
import java.util.Locale
import java.util.TimeZone

import okhttp3.Interceptor
import okhttp3.Response

@SuppressLint("CheckResult", "RxLeakedSubscription")
class CommandoInterceptor(
    private val commandoApi: Lazy<CommandoApi>,
    private val queue: Lazy<JobQueue<BaseJob>>
) : Interceptor {

    /**
     * Safe to use the mutable state because we only check against null which
     * null starting state is also our default state.
     */
    @Volatile
    private var enabledDate: Date? = null

    init {
        val stream = commandoApi.get()
            .commandoModeEnabledStream()
            .switchMap {
                if (it.isPresent()) {
                    enabledDate = it.value()

                    Observable.just(Unit)
                } else if (it.isEmpty() && enabledDate != null) {
                    val queue = queue.get()
                    queue.isCommando()
                        .toMaybe()
                        .flatMapSingle { commandoJobQueued ->
                            if (commandoJobQueued) {
                                // Waits for the first zero count, then emits false to clear the
                                // date; counts 3, 1, 0 clear it only on the 0.
                                queue.pendingJobCount()
                                    .filter { it == 0 }
                                    .firstOrError()
                                    .map { false }
                            } else {
                                // No commando job is queued, so false clears the date in the
                                // branch below.
                                Single.just(false)
                            }
                        }
                        .defaultIfEmpty(false)
                        .map {
                            if (!it) {
                                enabledDate = null
                            }
                            Unit
                        }
                        .toObservable()
                } else {
                    Observable.just(Unit)
                }
            }
            .subscribeOn(Schedulers.io())

        // Errors go to the code owner's team logger, or the default logger when there is no owner
        val team: Team? = Codeowner_sharedshopper_commandoimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            // Throws if the map has no logger for this team.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }

        // Any error ends the stream, and the date then keeps its last value.
        stream.subscribeBy(onError = logger::w)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // A local copy keeps the null check and the formatting on one value even if the stream
        // changes the field mid-request.
        val enabledDate = enabledDate
        return if (enabledDate != null) {
            with(chain) {
                // The date is written in UTC with a literal Z and US locale, so the digits stay
                // ASCII whatever the device settings.
                proceed(
                    request()
                        .newBuilder()
                        .addHeader(
                            "X-Commando-Mode",
                            DateExt.toStringFormat(
                                enabledDate,
                                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                                TimeZone.getTimeZone("UTC"),
                                Locale.US
                            )
                        )
                        .build()
                )
            }
        } else {
            with(chain) {
                // With no date held, the request goes through unchanged.
                return proceed(request())
            }
        }
    }

}
