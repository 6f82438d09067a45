/*
 * Hosts a selfie-check flow inside a FrameLayout. Injection fills the view-model factory and the
 * launcher; attaching builds a SelfieCheckVM and wires its streams, and detaching tears them down.
 * Input events pushed into the relay reach the view model's processInput. View effects come back
 * on the main thread, and a ShowSelfieCheckEffect hands its data's result to the launcher, while
 * view state is only logged. Injection must finish before attach, since both lateinit fields are
 * read there.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.selfie_check

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.batch.evaluation.batch_list_map.BatchListMapComponent.Parent
import com.instacart.shopper.batch.evaluation.impl.R
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_evaluationimpl
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.selfie_checks.SelfieCheckLauncher
import com.telvaren.dagger.ISInjectable
import com.telvaren.mvi.ISViewModelFactory
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import timber.log.Timber

/**
 * The context must implement LifecycleOwner, or construction fails with a ClassCastException; its
 * lifecycle becomes this view's lifecycle.
 */
internal class SelfieCheckView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0),
  ISInjectable<Parent>,
  LifecycleOwner by (context as LifecycleOwner),
  DefaultLifecycleObserver {

  internal lateinit var vmFactory: ISViewModelFactory<SelfieCheckVM>
  internal lateinit var selfieCheckLauncher: SelfieCheckLauncher

  private val disposables = CompositeDisposable()

  /**
   * A PublishRelay keeps no history, so events sent while no view model is subscribed, such as
   * before attach or after detach, are dropped.
   */
  internal val events: PublishRelay<SelfieCheckEvent> = PublishRelay.create()

  private lateinit var viewModel: SelfieCheckVM

  internal var trackingEventName: String? = null

  init {
    LayoutInflater.from(context).inflate(R.layout.selfie_checks, this, true) as FrameLayout

    // Runs during construction with no saved state.
    this.create(null)
  }

  override fun componentContext(): Context {
    return context.applicationContext
  }

  override fun inject(savedInstanceState: Bundle?, parent: Parent) {
    parent.mapComponentFactory()
      .create()
      .inject(this)
  }

  internal fun setTrackingEvent(trackingEventName: String) {
    this.trackingEventName = trackingEventName
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // A fresh view model is created on every attach, replacing any earlier one.
    viewModel = vmFactory.create(SelfieCheckVM::class.java)

    disposables += viewModel.viewState
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { state ->
          Timber.d("Selfie Check View State Latest: $state")
        },
        { throw IllegalStateException(it.toString()) }
      )

    disposables += viewModel.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { effect ->
          if (effect is ShowSelfieCheckEffect) {
            val selfieCheckData = effect.selfieCheckData
            selfieCheckLauncher.launch(selfieCheckData.result)
          }
        },
        { throw IllegalStateException(it.toString()) })

    // Errors are logged to the code owner's team logger when one is set
    val team: Team? = Codeowner_sharedshopper_batch_evaluationimpl.CODEOWNER
    // The !! throws if teamTimberLoggers has no entry for the team.
    val logger: TimberLogger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

    disposables += events.subscribe(
      viewModel::processInput,
      { error -> logger.e(error) }
    )
  }

  override fun onDetachedFromWindow() {
    lifecycle.removeObserver(this)
    viewModel.onCleared()
    // clear() rather than dispose() leaves the container usable, so a later re-attach can add new
    // subscriptions.
    disposables.clear()
    super.onDetachedFromWindow()
  }
}
