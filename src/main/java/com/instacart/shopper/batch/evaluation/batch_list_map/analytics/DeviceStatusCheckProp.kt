package com.instacart.shopper.batch.evaluation.batch_list_map.analytics

import com.instacart.shopper.batch.acceptance.analytics.EventProperty

/**
 * Values may be null, as a check's recorded value is when none was recorded.
 */
data class DeviceStatusCheckProp(val props: Map<EventProperty, Any?>)
