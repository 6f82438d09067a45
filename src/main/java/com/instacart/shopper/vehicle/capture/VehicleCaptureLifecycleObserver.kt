/*
 * Binds the vehicle capture screen to its view model. On create, view states render the header,
 * footer and two-column tile grid, and view effects pass their actions to the action handlers.
 * Tile events from the Epoxy controller go through a relay into the view model's processInput. All
 * three subscriptions share one CompositeDisposable, which is cleared at ON_DESTROY. ScreenLoad is
 * sent last, after the subscriptions and grid setup, so any states it causes reach a ready screen.
 */
package com.instacart.shopper.vehicle.capture

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.instacart.shopper.core.utils.android.ext.getDimensionPixelSize
import com.instacart.shopper.log.Codeowner_sharedshopper_vehicle_captureimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.onboarding.utils.renderers.action.RenderActionHandlers
import com.instacart.shopper.onboarding.utils.renderers.setRender
import com.instacart.shopper.onboarding.utils.renderers.setRenderOrHide
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.vehicle.capture.impl.R
import com.instacart.shopper.vehicle.capture.impl.databinding.ActivityVehicleCaptureBinding
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class VehicleCaptureLifecycleObserver(
    val activity: VehicleCaptureActivity,
    val binding: ActivityVehicleCaptureBinding,
    val actionHandlers: RenderActionHandlers,
    factory: ISViewModelFactory<VehicleCaptureVM>
) : DefaultLifecycleObserver, ViewModelStoreOwner by activity, LifecycleOwner by activity {
    // Cleared when this owner's lifecycle reaches ON_DESTROY.
    val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }
    val vm: VehicleCaptureVM by ViewModelDelegate<VehicleCaptureLifecycleObserver, VehicleCaptureVM>(VehicleCaptureVM::class.java, { factory }, false)
    /**
     * Shared with the controller and forwarded to the view model by the subscription in onCreate;
     * a PublishRelay keeps nothing, so events pushed before that subscription are lost.
     */
    val events: PublishRelay<VehicleCaptureEvent> = PublishRelay.create()
    val controller = VehicleSelectionTileEpoxyController(events)

    override fun onCreate(owner: LifecycleOwner) {
        val team = Codeowner_sharedshopper_vehicle_captureimpl.CODEOWNER
        // Uses the team logger when a codeowner is set; the !! throws if teamTimberLoggers has no
        // entry for that team.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        disposables += vm.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state ->
                    state.headerRender?.let { binding.topNavBar.setRender(it) }
                    binding.footerButtons.setRenderOrHide(state.footerRender)
                    // Both footer buttons are enabled only while at least one tile is selected.
                    binding.footerButtons.bottomButton.isEnabled = state.hasSelection()
                    binding.footerButtons.topButton.isEnabled = state.hasSelection()
                    controller.setData(state)
                },
                { error -> logger.e(error) }
            )
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is ActionEffect -> actionHandlers.handleAction(effect.action)
                    }
                },
                { error -> logger.e(error) }
            )
        disposables += events.subscribe(vm::processInput, { error -> logger.e(error) })

        binding.topNavBar.setCollapsed(false)
        binding.epoxyRecycler.setAdapter(controller.adapter)
        // The span count of 2 must match the controller's, so that its spanSizeLookup computes
        // widths for the same two columns.
        val manager = GridLayoutManager(binding.rootView.context, 2)
        controller.setSpanCount(2)
        manager.spanSizeLookup = controller.spanSizeLookup
        val padding = getDimensionPixelSize(R.dimen.tile_grid_padding, binding.rootView.context)
        // The !! throws if no pixel size is returned for the dimension.
        binding.epoxyRecycler.addItemDecoration(EpoxyItemSpacingDecorator(padding!!))
        binding.epoxyRecycler.layoutManager = manager
        vm.processInput(ScreenLoad())
    }
}
