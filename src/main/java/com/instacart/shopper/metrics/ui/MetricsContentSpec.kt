package com.instacart.shopper.metrics.ui

/**
 * One item of a metrics screen or card; [MetricsContent] draws each kind with its own composable.
 */
abstract class MetricsContentSpec
