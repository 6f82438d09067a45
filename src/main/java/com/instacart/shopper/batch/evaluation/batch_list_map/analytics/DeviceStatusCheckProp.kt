package com.instacart.shopper.batch.evaluation.batch_list_map.analytics

import com.instacart.shopper.batch.acceptance.analytics.EventProperty

/**
 * Values are non-null Any, so each property needs a concrete value.
 */
data class DeviceStatusCheckProp(val props: Map<EventProperty, Any>)
