/*
 * Maps a present batch to ISLce.Content wrapping NoOpResult. A stream can then emit a result for
 * the batch without any batch-specific content.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchOptionalData
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.NoOpResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

internal object AnalyticsNoOpMapper : Function<BatchOptionalData, ISLce<ViewResult>> {
	override fun apply(t: BatchOptionalData): ISLce<ViewResult> {
		// The cast is kept only for its check: any variant other than BatchPresentModel throws
		// ClassCastException, and no NoOpResult is produced for it.
		t as BatchOptionalData.BatchPresentModel

		return  ISLce.Content(NoOpResult)
	}
}
