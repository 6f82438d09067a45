/*
 * Empty sealed root for batch list sheet results, with no subtypes declared.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

sealed class BatchListSheetResult
