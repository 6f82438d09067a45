package com.instacart.shopper.batch.evaluation.batch_list_map

/**
 * Base of the events that the batch list map screen sends to BatchListMapVM.
 */
sealed class BatchListMapEvent
