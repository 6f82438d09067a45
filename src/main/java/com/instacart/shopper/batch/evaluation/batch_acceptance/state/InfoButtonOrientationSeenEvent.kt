/*
 * Internal view event holding one InfoButtonTooltipData.Behavior value; data-class equality
 * compares only that behavior.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.InfoButtonTooltipData

internal data class InfoButtonOrientationSeenEvent(val behavior: InfoButtonTooltipData.Behavior) : ViewEvent()
