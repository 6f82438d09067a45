/*
 * Defines the contract a screen uses to drive the preference picker: it gets a host from the
 * Factory for its activity, calls show to open a sheet for one item, and subscribes to the state
 * and completion streams.
 */
package com.instacart.shopper.picking.preference.picker

import androidx.activity.ComponentActivity

import com.instacart.shopper.data.orderitem.PreferencePickerSheet
import com.instacart.shopper.unfound.flow.analytics.AnalyticsItemIdentifier

import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

interface PreferencePickerHost {
  interface Factory {
    /**
     * Returns the implementation type rather than the interface, so callers also reach its public
     * viewModel.
     */
    fun create(activity: ComponentActivity): PreferencePickerHostImpl
  }

  fun observeState(): ObservableDoOnLifecycle<PreferencePickerState>

  /**
   * Emits one completion for each picking-completed effect.
   */
  fun observeCompletion(): ObservableMap<PreferencePickerEffect.PreferencesPickingCompleted, PreferencePickerCompletion>

  fun show(
    itemId: Long,
    itemIdentifier: AnalyticsItemIdentifier,
    sheet: PreferencePickerSheet
  )
}
