/*
 * Backs the picker host with an activity-scoped view model: show turns its arguments into a
 * ShowSheet event, and the two observe methods expose the view model's state stream and a filtered
 * view of its effects. Because the view model is kept in the activity's store under a fixed key,
 * hosts created for the same activity share one instance and its state.
 */
package com.instacart.shopper.picking.preference.picker

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import com.instacart.shopper.data.orderitem.PreferencePickerSheet
import com.instacart.shopper.unfound.flow.analytics.AnalyticsItemIdentifier
import com.telvaren.mvi.ISViewModelFactory

import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

/**
 * The factory is consulted only when the store holds no view model under the key yet.
 */
class PreferencePickerHostImpl(
  activity: ComponentActivity,
  factory: ISViewModelFactory<PreferencePickerVM>
) : PreferencePickerHost {

  // The view model is scoped to the activity's store under a key derived from its class name.
  val viewModel: PreferencePickerVM = ViewModelProvider(
    activity.viewModelStore,
    factory,
    activity.defaultViewModelCreationExtras
  ).get(
    "com.instacart.telvaren.v2.ext.ViewModelProvider:" + PreferencePickerVM::class.java.canonicalName,
    PreferencePickerVM::class.java
  )

  /**
   * Returns the view model's own viewState stream rather than a new one, so each subscriber sees
   * the shared view model state.
   */
  override fun observeState(): ObservableDoOnLifecycle<PreferencePickerState> {
    return viewModel.viewState as ObservableDoOnLifecycle<PreferencePickerState>
  }

  override fun show(itemId: Long, itemIdentifier: AnalyticsItemIdentifier, sheet: PreferencePickerSheet) {
    // Only forwards an event; how the sheet state changes is decided inside the view model.
    viewModel.processInput(PreferencePickerEvent.ShowSheet(itemId, itemIdentifier, sheet))
  }

  override fun observeCompletion(): ObservableMap<PreferencePickerEffect.PreferencesPickingCompleted, PreferencePickerCompletion> {
    // Effects of any other kind are dropped here, and only orderItemId is carried into the
    // completion value.
    return viewModel
      .viewEffects
      .ofType(PreferencePickerEffect.PreferencesPickingCompleted::class.java)
      .map { PreferencePickerCompletion(it.orderItemId) }
      as ObservableMap<PreferencePickerEffect.PreferencesPickingCompleted, PreferencePickerCompletion>
  }
}
