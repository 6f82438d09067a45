package com.instacart.shopper.roulette

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.internaltools.developer.roulette.DeveloperRouletteOverrides
import com.instacart.shopper.log.Logger
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named
import retrofit2.HttpException

internal class RouletteDelegateImpl @Inject constructor(
    internal val analyticsApi: Lazy<AnalyticsApi?>,
    internal val developerRouletteOverrides: DeveloperRouletteOverrides?,
    @Named("roulette-logger") private val logger: Logger,
    private val roulette: Lazy<RouletteRoulette>) {

        /**
         * Only ERROR and ASSERT pass. An HttpException is skipped while the logging interceptor is
         * on, since that interceptor already logs the traffic.
         */
        fun log(priority: Int, message: String?, throwable: Throwable?) {
            if(priority < android.util.Log.ERROR) return

            // HTTP errors are not logged here while the logging interceptor is enabled
            if (throwable is HttpException && roulette.get().useLoggingInterceptor()) return

            logger.log(Logger.Level.fromPriority(priority), throwable, message)
        }

        /**
         * Called once when polling begins. Exposures are sent one by one as features are
         * evaluated, and the tree holds no batched exposure event, so there is nothing to start.
         */
        suspend fun startAnalyticsCollecting() = Unit
}
