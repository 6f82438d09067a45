/*
 * Connects the inventory removal screen's views to InventoryRemoveVM for the activity's lifetime.
 * On create, it renders each view state into the loading indicator, the button's unit count and
 * the list controller. User input reaches processInput through two relays: throttled submit taps
 * and unthrottled row events from the controller. Every subscription shares one
 * CompositeDisposable that is cleared on destroy.
 */
package com.instacart.shopper.automate.cyclecounts.inventory.remove

import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.view.ViewUtils.setOnClick
import com.instacart.shopper.automate.cyclecounts.impl.R
import com.instacart.shopper.automate.cyclecounts.impl.databinding.ActivityInventoryRemoveBinding
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class InventoryRemoveLifecycleObserver(
  private val activity: ComponentActivity,
  binding: ViewBinding,
  factory: ISViewModelFactory<InventoryRemoveVM>
) : DefaultLifecycleObserver {

  /**
   * Scoped to the activity's viewModelStore under an explicit key, so another lookup gets this
   * instance only if it uses the same key string.
   */
  private val viewModel: InventoryRemoveVM = ViewModelProvider(
    activity.viewModelStore,
    factory,
    activity.defaultViewModelCreationExtras
  ).get(
    "com.instacart.telvaren.v2.ext.ViewModelProvider:" + InventoryRemoveVM::class.java.canonicalName,
    InventoryRemoveVM::class
  )

  // Disposed when the activity is destroyed
  private val disposables = CompositeDisposable().also {
    LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, it)
  }
  /**
   * Only submit taps go through this relay, so the throttle below never delays row edits.
   */
  private val eventRelay = PublishRelay.create<InventoryRemoveEvent>()
  /**
   * Handed to the controller; whatever is pushed here reaches the view model with no throttling.
   */
  private val clickEventRelay = PublishRelay.create<InventoryRemoveEvent>()
  /**
   * Throws ClassCastException if any other binding type is passed in.
   */
  private val binding = binding as ActivityInventoryRemoveBinding

  private val controller: InventoryRemoveController = InventoryRemoveController(this.clickEventRelay)

  override fun onCreate(owner: LifecycleOwner) {
    binding.topNavBar.apply {
      setCollapsed(true)
      setNavigationIcon(Icons.ArrowLeft)
      setNavigationOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }
    }

    viewModel.viewState
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onError = {
          activity.showIDSError(it)
        },
        onNext = { viewState ->
          binding.removeInventoryLoading.isVisible = viewState.isLoading
          binding.inventoryRemoveButton.apply {
            setLoading(viewState.isLoading)
            // toInt truncates, so 2.7 units left picks the plural form for 2 and displays 2.
            setInsetText(activity.resources.getQuantityString(
              R.plurals.plural_cycle_count_units,
              viewState.unitLeft.toInt(),
              viewState.unitLeft.toInt()
            ))
          }
          controller.setData(viewState.model)
        }
      )
      .addTo(disposables)

    viewModel.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onError = {
          activity.showIDSError(it)
        },
        onNext = { viewEffects ->
          when (viewEffects) {
            is InventoryRemoveEffect.Error -> Unit
          }
        }
      ).addTo(disposables)

    // throttleFirst keeps the first tap in each 500 ms window: taps at 0, 300 and 600 ms deliver
    // two Submits, and processInput then runs on an io thread.
    eventRelay
      .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.io())
      .subscribe(viewModel::processInput, activity::showIDSError)
      .addTo(disposables)

    clickEventRelay
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(viewModel::processInput, activity::showIDSError)
      .addTo(disposables)

    // The list shows whatever controller.setData last received from the view state.
    binding.removeInventoryList.adapter = controller.adapter
    binding.inventoryRemoveButton.setOnClickListener {
      eventRelay.accept(InventoryRemoveEvent.Submit())
    }
  }
}
