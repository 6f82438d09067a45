/*
 * Shows a list of store locations for a batch and lets the shopper confirm one. The activity
 * builds its subcomponent from the intent extras and injects the view model factory. It then
 * renders each view state into the recycler, progress bar, title and confirm button. It sends a
 * screen-load event, confirm-button clicks and adapter events into the view model. A ConfirmStore
 * effect closes the screen. All subscriptions share one CompositeDisposable tied to ON_DESTROY.
 */
package com.instacart.shopper.batch.locationcheck

import android.content.Context
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.batch.locationcheck.impl.databinding.IsActivityBatchLocationcheckBinding
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_locationcheckimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.R
import com.telvaren.coreui.extensions.setIndicator
import com.telvaren.coreui.views.ISDividerBottomDecoration
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import javax.inject.Inject

class ISBatchLocationCheckActivity : BaseActivity<BatchLocationCheckComponent.Parent>() {

  @Inject
  lateinit var vmFactory: ISViewModelFactory<ISBatchLocationCheckVM>

  override fun inject(bundle: Bundle?, parent: BatchLocationCheckComponent.Parent) {
    // The batch id may arrive either as a Long or as a numeric String
    val batchId = intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L
    val omegaStateTransitionerModule: OmegaStateTransitionerModule = OmegaStateTransitionerModule(BatchId(batchId), null, this)
    val batchId2 = intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L
    // The String overload resolves to Kotlin's error, not the private one below, so a missing
    // lat_lng throws IllegalStateException here.
    val latlng = intent.extras?.getParcelableCompat("lat_lng", LatLng::class.java) ?: error("'lat_lng' was not found in intent.")
    // The module carries the first parsed id, and the second is bound as the raw Long. With no
    // usable extra, both become -1.
    parent.batchLocationCheckComponent().create(omegaStateTransitionerModule, batchId2, latlng).inject(this)
  }

  /**
   * The factory is passed as a lambda, so vmFactory is read only when the view model is first
   * used. Here that happens in onCreate, after injection.
   */
  private val viewModel: ISBatchLocationCheckVM by ViewModelDelegate(ISBatchLocationCheckVM::class.java, { vmFactory }, false)
  /**
   * LifecycleDisposable is given ON_DESTROY for this container, so all subscriptions below end
   * together.
   */
  private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }
  /**
   * NONE skips locking, so the binding must only be touched from the main thread.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) { IsActivityBatchLocationcheckBinding.inflate(layoutInflater) }
  /**
   * The adapter pushes its item events into this relay, and onCreate merges the relay into the
   * view model input.
   */
  private val events = PublishRelay.create<ISBatchLocationCheckEvent>()
  private val adapter = ISBatchLocationCheckAdapter(events)

  private fun error(throwable: Throwable) {
    // Log through the owning team's logger when one is registered
    val team = Codeowner_sharedshopper_batch_locationcheckimpl.CODEOWNER
    // When CODEOWNER is set, the team's logger must exist in teamTimberLoggers, or the !! throws.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.e(throwable)
  }

  private fun viewEffectsConsumer(): (ISBatchLocationCheckEffect) -> Unit = { effect ->
    when (effect) {
      // The selected store is confirmed, so the check is done.
      ISBatchLocationCheckEffect.ConfirmStore -> finish()
    }
  }

  private fun viewEffectsErrorConsumer(): (Throwable) -> Unit = { error(it) }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Edge-to-edge is enabled before super.onCreate, and systemBarsPadding then offsets the root
    // view for the system bars.
    enableEdgeToEdgeShopper()
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    binding.root.systemBarsPadding()

    supportActionBar.setIndicator(R.drawable.is_back_black)

    binding.isBatchLocationCheckRecycler.apply {
      adapter = this@ISBatchLocationCheckActivity.adapter

      val decoration = ISDividerBottomDecoration()
      decoration.divider = AppCompatResources.getDrawable(this@ISBatchLocationCheckActivity, R.drawable.divider_horizontal_1px)?.mutate()
      addItemDecoration(decoration)
    }

    viewModel.viewState
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { state ->
          binding.isBatchLocationCheckProgress.isVisible = state.loading
          setTitle(state.titleResId)
          // Each state replaces the whole list and redraws every row, so items are never merged
          // with older ones.
          adapter.items.apply {
            clear()
            addAll(state.items)
          }
          adapter.notifyDataSetChanged()
          // Example: loading=false with a selected location enables the button. Loading, or no
          // selection, keeps it disabled.
          binding.isBatchLocationCheckButton.isEnabled = !state.loading && state.selectedWarehouseLocation != null
        },
        { error(it) }
      ).addTo(disposables)

    viewModel.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(viewEffectsConsumer(), viewEffectsErrorConsumer())
      .addTo(disposables)

    // Observable.just emits ScreenLoad as soon as this is subscribed, so the view model always
    // gets it before any click or adapter event. A recreated activity sends it again.
    Observable
      .merge(
        Observable.just(ISBatchLocationCheckEvent.ScreenLoad),
        binding.isBatchLocationCheckButton.clicks().map { ISBatchLocationCheckEvent.ConfirmStore },
        events
      )
      .subscribe(viewModel::processInput) { throwable ->
        // Log the failure and let the screen show it if it can display errors
        val contextRef = WeakReference<Context>(this)
        TimberLogger.w(throwable)
        val context = contextRef.get()
        // The error is only shown on screen when the activity implements ErrorView. Otherwise it
        // is only logged.
        if (context is ErrorView) {
          ISErrorController.handleError(throwable, context)
        }
      }
      .addTo(disposables)
  }
}
