package com.instacart.shopper.remove.batch

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.telvaren.mvi.ISViewModelFactory

/**
 * Parent exposes the factory for this component; the factory builds it for one batch id.
 */
public interface RemoveBatchComponent {
    public fun batchRepoApi(): ISBatchRepoApi

    public fun analyticsApi(): AnalyticsApi

    public fun vmFactory(): ISViewModelFactory<ISRemoveBatchVM>

    public interface Parent {
        public fun removeBatchComponent(): RemoveBatchComponent.Factory
    }

    public interface Factory {
        public fun create(batchId: Long): RemoveBatchComponent
    }
}
