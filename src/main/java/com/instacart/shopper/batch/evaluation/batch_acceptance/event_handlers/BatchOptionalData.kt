/*
 * Models the optional batch payload as a sealed choice: an empty marker with no data, or a present
 * model carrying everything the acceptance sheet shows, such as markers, texts, tags, actions,
 * analytics and info. Callers branch on the subtype.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import androidx.compose.ui.text.style.TextAlign
import com.instacart.shopper.data.batch.ISBatchType

sealed class BatchOptionalData {

    class BatchEmptyModel : BatchOptionalData() {
        // All instances are interchangeable, so equality is decided by class alone.
        override fun equals(other: Any?): Boolean = other?.javaClass == BatchEmptyModel::class.java

        /**
         * A fixed hash keeps every instance in one bucket, matching the class-only equality above.
         */
        override fun hashCode(): Int = -237276271
    }

    /**
     * Defaults cover batch type, secondary action, lock, metadata, scrim and alignment; every
     * other field must be passed explicitly, though many accept null.
     */
    data class BatchPresentModel(
        val batchType: ISBatchType = ISBatchType.work_unit_tracked,
        val batchOrderItemsCount: Int,
        val markerData: List<MarkerData>,
        val eyebrow: EyebrowData?,
        val sheetTitle: TextData?,
        val sheetSubtitle: TextData?,
        val sheetDescription: TextData?,
        val sheetWorkDescription: TextData?,
        val sheetBatchTags: List<BatchTagData>,
        val sheetAcceptAction: PrimaryActionData?,
        val sheetSecondaryAction: SecondaryActionData? = null,
        val sheetRejectionAction: DeclineAction,
        val sheetTollMessage: TextData?,
        val analytics: BatchAnalyticsData,
        val info: BatchInfoData?,
        val hasItemCarousel: Boolean,
        val isLockable: Boolean = false,
        val metadata: String? = null,
        val withScrim: Boolean = false,
        val textAlign: TextAlign = TextAlign.Center,
    ) : BatchOptionalData()
}
