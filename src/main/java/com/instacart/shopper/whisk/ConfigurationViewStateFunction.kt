/*
 * Maps each Configuration to a stream that takes just the VM's first view state and converts it
 * with a ProgressTrackerDataFunction built from that configuration and the VM.
 */
package com.instacart.shopper.whisk

import com.instacart.shopper.batch.evaluation.batch_list_map.BatchListMapVM
import com.instacart.shopper.batch.evaluation.batch_list_map.ProgressTrackerDataFunction
import com.instacart.shopper.progress.tracker.Configuration
import io.reactivex.rxjava3.functions.Function

internal class ConfigurationViewStateFunction(
  private val vm: BatchListMapVM
) : Function<Configuration, Any> {

  override fun apply(config: Configuration): Any {
    return vm.viewState
      .take(1)
      .map(ProgressTrackerDataFunction(config, vm))
  }
}
