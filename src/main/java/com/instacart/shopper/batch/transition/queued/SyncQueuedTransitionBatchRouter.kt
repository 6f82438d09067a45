package com.instacart.shopper.batch.transition.queued

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaTargetRouteResolverImpl

/**
 * Holds the dependencies SyncQueuedTransitionBatchRouterRouteFunction reads when it routes after a
 * queued transition.
 */
class SyncQueuedTransitionBatchRouter(
    internal val batchRepo: ISBatchRepoApi,
    internal val routeResolver: OmegaTargetRouteResolverImpl,
    internal val omegaEngine: OmegaEngine
)
