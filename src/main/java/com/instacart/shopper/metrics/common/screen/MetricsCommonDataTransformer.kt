/*
 * Declares how the metrics screen transformer is built from an event sink and the current screen
 * state.
 */
package com.instacart.shopper.metrics.common.screen

interface MetricsCommonDataTransformer {

  interface Factory {
    fun create(
      events: (MetricsCommonScreenEvent) -> Unit,
      orientationsToDo: Set<String>,
      selectorsSelections: Map<Any, Any?>,
    ): MetricsCommonDataTransformerImpl
  }
}
