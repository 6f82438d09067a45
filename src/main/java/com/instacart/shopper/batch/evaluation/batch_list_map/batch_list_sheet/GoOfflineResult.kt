/*
 * Single shared batch list sheet result with no payload.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

object GoOfflineResult : BatchListSheetResult()
