/*
 * Hosts the done-items screen. It injects dependencies through a Dagger subcomponent built with
 * the batch id from the launching intent. It renders a Compose scaffold driven by the view model's
 * state and forwards UI events back to it. On create it sets the content, subscribes to view
 * effects on the main thread and then sends ScreenLoad. Subscriptions are collected in one
 * composite, which is handed to the lifecycle helper together with ON_DESTROY.
 */
package com.instacart.shopper.automate.picking.done_items

import android.os.Bundle
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.automate.picking.done_items.ui.DoneItemsScaffold
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_automate_pickingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class DoneItemsActivity : BaseActivity<DoneItemsComponent.Parent>() {
    @Inject
    lateinit var screen: ScreenComponent
    @Inject
    lateinit var doneItemsVMFactory: ISViewModelFactory<DoneItemsVM>
    /**
     * The factory lambda reads the lateinit field, so vm must not be touched before inject has
     * run.
     */
    private val vm: DoneItemsVM by ViewModelDelegate(DoneItemsVM::class.java, { doneItemsVMFactory }, false)
    private val disposables = CompositeDisposable()

    init {
        // Runs in init, so the composite is registered before any subscription is added to it.
        LifecycleDisposable(this@DoneItemsActivity, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override fun inject(savedInstanceState: Bundle?, parent: DoneItemsComponent.Parent) {
        // The batch_id extra may arrive as a Long or as a numeric String. For example, "42" gives
        // 42L. A missing, non-numeric ("abc") or other-typed value gives BatchId(-1).
        parent.doneItemsComponentFactory().create(
            this,
            batchId = BatchId(intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1),
            module = DoneItemsModule()
        ).inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return onCreateObserver {
            screen.setContent("doneItems") {
                // The state starts as a default DoneItemsState until the view model emits one.
                // remember(vm) keeps the same handler reference across recompositions.
                DoneItemsScaffold(
                    state = vm.viewState.subscribeAsState(DoneItemsState()).value,
                    eventConsumer = remember(vm) { vm::processInput }
                )
            }
            val team = Codeowner_sharedshopper_automate_pickingimpl.CODEOWNER
            // A non-null CODEOWNER selects that team's logger; the !! throws if the map has no
            // entry for it. Otherwise the plain TimberLogger is used.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ TODO() }, { logger.e(it) })
            // Sent once per onCreate, after the content and the effect subscription are in place.
            vm.processInput(DoneItemsEvent.ScreenLoad())
        }
    }
}
