/*
 * Holds the dependencies of the store status use case and declares no behavior of its own.
 */
package com.instacart.shopper.store_status

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.util.ISColorFilterCache
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.state.ISWorkflowStateMachineImpl

/**
 * All five dependencies are public constructor properties, so callers can read them directly.
 */
class StoreStatusUseCaseImpl(
    val driverRepo: ISDriverRepoApi,
    val batchRepo: ISBatchRepoApi,
    val colorFilterCache: ISColorFilterCache,
    val workflowStateMachine: ISWorkflowStateMachineImpl,
    val intentProvider: DefaultIntentProvider
)
