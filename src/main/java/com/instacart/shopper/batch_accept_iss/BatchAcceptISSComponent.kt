/*
 * Declares what the batch acceptance feature needs from its host. Parent lists each dependency the
 * host must supply: Android resources, repositories, job and media services, the Omega engine and
 * its route resolver, analytics, monitoring, feature flags and several roulette implementations.
 * Consumers in the feature read these through the accessors and never build the objects
 * themselves. A Parent implementation has to provide every one of them.
 */
package com.instacart.shopper.batch_accept_iss

import android.content.res.Resources
import com.instacart.shopper.partner_pick.PartnerPickRouletteImpl
import com.instacart.telvaren.v2.batch.postshopping.ISPSWorkflowStateActivityController
import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.app.quality.RouletteGateScreenTraceComposition
import com.instacart.shopper.batch_accept_iss.picking.BatchAcceptPickingRouletteImpl
import com.instacart.shopper.batch_accept_iss.runner.BatchAcceptRunnerRouletteImpl
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.client.monitoring.ClientMonitoringRouletteImpl
import com.instacart.shopper.dashboard.ISDashboardRepoApiImpl
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.data.util.MediaPlayerApi
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaTargetRouteResolverImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.OrderItemsRouletteImpl
import com.instacart.shopper.roulette.RouletteApi
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue

interface BatchAcceptISSComponent {

    /**
     * Each accessor returns one shared dependency. Several return concrete Impl classes instead of
     * interfaces, so anything that implements Parent must provide those exact types.
     */
    public interface Parent {

        fun resources(): Resources
        fun driverProvider(): DriverProvider
        fun rouletteApi(): RouletteApi
        fun orderItemsRepo(): ISOrderItemsRepoApi
        fun trueTimeIFace(): ISTrueTimeImpl
        fun screenTraceComposition(): RouletteGateScreenTraceComposition
        /**
         * The queue is typed to BaseJob, so only jobs of that hierarchy can be handed to it.
         */
        fun basejobQueue(): JobQueue<BaseJob>
        fun driverRepoApi(): ISDriverRepoApi
        fun dashboardRepoApi(): ISDashboardRepoApiImpl
        fun partnerPickRoulette(): PartnerPickRouletteImpl
        fun mediaPlayerApi(): MediaPlayerApi
        fun intentProvider(): DefaultIntentProvider
        fun batchRepo(): ISBatchRepoApi

        /**
         * This is the same engine and resolver pair that SyncQueuedTransitionBatchRouter uses to
         * reload a machine and turn its target into a route.
         */
        fun omegaEngine(): OmegaEngine
        fun omegaTargetRouteResolver(): OmegaTargetRouteResolverImpl
        /**
         * Returns a factory rather than a controller, so callers build controller instances
         * themselves.
         */
        fun workflowStateActivityControllerFactory(): ISPSWorkflowStateActivityController.Factory
        fun analyticsApi(): AnalyticsApi
        fun clientMonitoring(): ClientMonitoringApi
        fun legacyFeatureApi(): ISFeatureApiImpl

        /**
         * The roulette accessors are grouped apart from the services above and are exposed under
         * their concrete Impl types.
         */
        fun orderItemsRoulette(): OrderItemsRouletteImpl
        fun batchAcceptPickingRoulette(): BatchAcceptPickingRouletteImpl
        fun batchAcceptRunnerRoulette(): BatchAcceptRunnerRouletteImpl
        fun clientMonitoringRoulette(): ClientMonitoringRouletteImpl
    }
}
