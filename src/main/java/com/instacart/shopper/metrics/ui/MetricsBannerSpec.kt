/*
 * Wraps a service message spec as one kind of metrics content.
 */
package com.instacart.shopper.metrics.ui

import com.instacart.design.compose.molecules.specs.ServiceMessageSpec

internal data class MetricsBannerSpec(val serviceMessageSpec: ServiceMessageSpec) : MetricsContentSpec()
