/*
 * Adds the stored access token to outgoing OkHttp requests and refreshes it when close to expiry
 * or after a 401. Requests run while holding the read side of a shared lock. A refresh runs on the
 * injected scheduler under the write side, so it waits for in-flight requests and holds back newer
 * ones. Callers share one pending refresh task and block until it finishes. A request that gets a
 * 401 is retried once after the refresh.
 */
package com.instacart.shopper.auth

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.core.utils.android.ext.closeSafely
import com.instacart.shopper.log.Codeowner_sharedshopper_authimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.FutureTask
import java.util.concurrent.locks.ReentrantReadWriteLock
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class AuthHeaderInterceptor(
    val authenticationRepo: AuthenticationRepoApiImpl,
    val tokenStore: TokenStore,
    val trueTime: ISTrueTimeImpl,
    val scheduler: Scheduler
) : Interceptor {
    /**
     * Holds the latest refresh so concurrent callers reuse a pending one instead of starting
     * another.
     */
    var refreshTokenTask: FutureTask<Any>? = null

    val tokenLock = ReentrantReadWriteLock()

    override fun intercept(chain: Interceptor.Chain): Response {
        // proceed takes RealInterceptorChain, so any other chain type fails this cast.
        chain as RealInterceptorChain

        val originalRequest = chain.request()
        // The header must equal exactly "true"; token requests are also sent unauthenticated so a
        // refresh does not recurse into this interceptor.
        val skipAuthentication = "true" == originalRequest.header("Skip-Authentication")
        val authenticate = !skipAuthentication && !originalRequest.url.toString()
                .contains("/oauth/token.json")

        if (!authenticate) {
            val strippedRequest = originalRequest.newBuilder().let {
                it.removeHeader("Skip-Authentication")
                it.build()
            }

            return chain.proceed(strippedRequest)
        }

        val refreshToken = tokenStore.refreshToken

        if (refreshToken == null) {
            // Without a refresh token nothing can be renewed, so the request goes out once with no
            // lock, expiry check or 401 retry.
            return proceed(chain)
        }

        // Verify whether we are close to expiry.
        if (trueTime.safeNow().time + 60000 >= tokenStore.token!!.expiresAtMillis) {
            // Example: a token expiring at 5,000,000 ms checked at 4,950,000 ms gives 5,010,000 ≥
            // 5,000,000, so the refresh runs before the request.
            refreshAccessToken()
        }

        val lock = tokenLock.readLock()
        // While any request holds the read lock, the refresh's write lock waits, so the token
        // cannot change mid-request.
        lock.lock()

        val response = try {
            proceed(chain)
        } finally {
            lock.unlock()
        }

        if (response.code != 401) {
            return response
        }

        // The rejected response is closed before retrying so its body does not stay open.
        response.body?.closeSafely()

        refreshAccessToken()

        // A single retry under the read lock; a second 401 is returned to the caller as is.
        lock.lock()

        try {
            return proceed(chain)
        } finally {
            lock.unlock()
        }
    }

    fun proceed(chain: RealInterceptorChain): Response {
        val originalRequest = chain.request()

        // An Authorization header set by the caller wins over the stored token.
        return if (originalRequest.header("Authorization") != null) {
            chain.proceed(originalRequest)
        } else {
            val requestWithAccessToken = originalRequest.newBuilder().header(
                "Authorization",
                tokenStore.token.toString()
            ).build()

            chain.proceed(requestWithAccessToken)
        }
    }

    fun refreshAccessToken() {
        var task = refreshTokenTask

        // A finished task is replaced, so each new need for a refresh starts a fresh run.
        if (task == null || task.isDone) {
            task = FutureTask(RefreshTokenTask(), null)
            scheduler.scheduleDirect(task)
            refreshTokenTask = task
        }

        // Blocks the caller until the refresh ends; run catches every Throwable itself, so a
        // failed refresh surfaces as a later 401, not here.
        task.get()
    }

    inner class RefreshTokenTask : Runnable {
        override fun run() {
            try {
                val lock = tokenLock.writeLock()

                // Allow reentrance.
                val numReadLocks: Int
                val readLock = tokenLock.readLock()

                // ReentrantReadWriteLock cannot upgrade read to write, so read holds of this
                // thread are dropped first and restored afterwards; a thread already holding the
                // write lock just reenters.
                if (tokenLock.writeHoldCount == 0) {
                    numReadLocks = tokenLock.readHoldCount
                    for (i in 0 until numReadLocks) {
                        readLock.unlock()
                    }
                } else {
                    numReadLocks = 0
                }

                lock.lock()

                try {
                    if (tokenStore.refreshToken == null) {
                        val team: Team? = Codeowner_sharedshopper_authimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.i("Skipping token refresh as there's no refresh token.")
                        return
                    }

                    val timeSinceTokenCreated =
                        trueTime.safeNow().time - tokenStore.token!!.createdAtMillis

                    // Example: created at 1,000,000 ms and checked at 1,030,000 ms gives 30,000 <
                    // 60,000, so a token another caller just obtained is kept.
                    if (timeSinceTokenCreated < 60000) {
                        val team: Team? = Codeowner_sharedshopper_authimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.i("Skipping token refresh as the access token was granted $timeSinceTokenCreated milliseconds ago.")
                        return
                    }

                    // Blocks this scheduler thread until the repository's refresh completes or
                    // fails.
                    authenticationRepo.refreshAccessToken().ignoreElement().blockingAwait()
                } finally {
                    // Read locks are retaken before the write lock is released, a downgrade the
                    // lock permits, so this thread's read hold count ends as it began.
                    for (i in 0 until numReadLocks) {
                        readLock.lock()
                    }

                    lock.unlock()
                }
            } catch (t: Throwable) {
                val team: Team? = Codeowner_sharedshopper_authimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.i(t, null)
            }
        }
    }

}
