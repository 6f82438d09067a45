/*
 * Wraps a VirtualBatchRepo, visible within its module, adding no behavior.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.repo

import com.instacart.shopper.virtual.batches.VirtualBatchRepo

class BatchListRepoImpl(internal val virtualBatchRepo: VirtualBatchRepo)
