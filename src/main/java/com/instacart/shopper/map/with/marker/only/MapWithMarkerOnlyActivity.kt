/*
 * Shows a single-marker map screen in Compose, driven by the screen's own view model plus a top
 * navigation view model. Dependencies arrive through inject, which must run before the create
 * observer touches screen or either view model factory. On create, the content subscribes to both
 * view states, effects are collected on the main thread, and the routing extra is sent as
 * ScreenLoad. UI events and back presses flow into vm.processInput, and a Finish effect closes the
 * activity.
 */
package com.instacart.shopper.map.with.marker.only

import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.app.quality.RouletteGateScreenTraceComposition
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_map_with_marker_onlyimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

internal class MapWithMarkerOnlyActivity : BaseActivity<MapWithMarkerOnlyComponent.Parent>(), Trackable {

  /**
   * The factory lambda is read only when vm is first accessed, which must happen after inject has
   * filled mapWithMarkerOnlyVMFactory.
   */
  private val vm: MapWithMarkerOnlyVM by ViewModelDelegate(
      MapWithMarkerOnlyVM::class.java, { mapWithMarkerOnlyVMFactory }, false)
  private val topNavVM: TopNavComposeVM by ViewModelDelegate(
      TopNavComposeVM::class.java, { ISViewModelFactory { topNavFactory.create(this) } }, false)

  /**
   * Every subscription added here is disposed when the activity reaches ON_DESTROY.
   */
  private val disposables = CompositeDisposable().also {
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
  }

  /**
   * The callback reads vm only when a back press arrives, so registering it during construction
   * does not touch the not-yet-injected factory.
   */
  init {
    // Back presses are handled by the view model
    onBackPressedDispatcher.addCallback(this) {
      vm.processInput(MapWithMarkerOnlyEvent.BackClicked())
    }
  }

  @Inject lateinit var mapWithMarkerOnlyVMFactory: ISViewModelFactory<MapWithMarkerOnlyVM>
  @Inject lateinit var topNavFactory: TopNavComposeVM.Factory
  @Inject lateinit var screenTraceComposition: RouletteGateScreenTraceComposition

  private lateinit var screen: ScreenComponent

  // Logger of this module's code owner, or the default one when no owner is set
  private val logger: Logger
    get() {
      val team: Team? = Codeowner_sharedshopper_map_with_marker_onlyimpl.CODEOWNER
      // teamTimberLoggers must hold an entry for the owner team, since the non-null assertion
      // throws if it does not.
      return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

  override fun inject(injector: Bundle?, parent: MapWithMarkerOnlyComponent.Parent) {
    parent.mapWithMarkerOnlyComponentFactory().create().inject(this)
    // screenTraceComposition is injected by the line above, so this must come after it.
    screen = ScreenComponent(this, screenTraceComposition)
  }

  override fun lifecycleObserver(): LifecycleObserver {
    return onCreateObserver({
      screen.setContent("mapWithMarkerOnly") {
        // Both states start from their default constructors until the first emission arrives.
        val vmState by vm.viewState.subscribeAsState(MapWithMarkerOnlyState())
        val topNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())
        MapWithMarkerOnlyScaffold(
            viewState = vmState,
            topNavViewState = topNavViewState,
            eventConsumer = vm::processInput
        )
      }

      // finish is called on the main thread; errors from the effect stream are logged instead of
      // crashing.
      disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
          .subscribe({ effect ->
            when (effect) {
              is MapWithMarkerOnlyEffect.Finish -> finish()
            }
          }, logger::e)

      // The marker routing comes from the "map_marker" extra; without it the screen warns,
      // finishes and never sends ScreenLoad.
      val routing = intent.extras?.getParcelableCompat("map_marker", MarkerForMapRouting::class.java)
      if (routing == null) {
        logger.w(IllegalArgumentException("Cannot open map without text and location"))
        finish()
        return@onCreateObserver
      }

      // Sent only after the effect subscription is in place.
      vm.processInput(MapWithMarkerOnlyEvent.ScreenLoad(routing))
    }, null)
  }

  /**
   * Tags each raw analytics event with this screen's name.
   */
  override fun screenEvent(rawEvent: String): AnalyticsEvent {
    return AnalyticsEvent("MapWithMarkerOnlyActivity", rawEvent)
  }
}
