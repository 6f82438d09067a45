/*
 * A single shared result instance that carries no data.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

object NoOpResult : BatchListSheetResult()
