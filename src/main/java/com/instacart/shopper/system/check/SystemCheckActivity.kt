/*
 * Hosts the system check screen. After inject supplies the factories, the create observer renders
 * a Compose scaffold from the check VM's and top-nav VM's view states. It then subscribes to the
 * check VM's effects on the main thread, sends ScreenLoad, and binds the top nav to the batch id
 * and support type read from the intent extras. Both view models come from delegates that read
 * their factories lazily, so inject must run before either is first touched.
 */
package com.instacart.shopper.system.check

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedsystem_checkimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Provider

class SystemCheckActivity : BaseActivity<SystemCheckComponent.Parent>() {

    lateinit var systemCheckVMFactory: ISViewModelFactory<SystemCheckVM>
    lateinit var topNavFactory: TopNavComposeVM.Factory
    internal lateinit var screen: ScreenComponent

    // Disposed when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * The lambda defers reading systemCheckVMFactory until the delegate calls it, so access to vm
     * must come after inject.
     */
    val vm: SystemCheckVM by ViewModelDelegate(SystemCheckVM::class.java, { systemCheckVMFactory }, false)
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory(Provider { topNavFactory.create(this) }) },
        false
    )

    override fun inject(savedInstanceState: Bundle?, injector: SystemCheckComponent.Parent) {
        // The subcomponent is created with this activity, and each lateinit dependency is filled
        // from it.
        val component = injector.systemCheckComponentFactory().create(this)
        systemCheckVMFactory = component.vmFactory()
        topNavFactory = component.topNavVMFactory()
        screen = component.screenComponent()
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver {
        screen.setContent("systemCheck") {
            // SystemCheckState() is the value used until the VM's stream emits.
            val state = vm.viewState.subscribeAsState(SystemCheckState())
            val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())
            SystemCheckScaffold(
                state.value.uiState,
                topNavState.value,
            )
        }

        // Uses the team logger when a code owner is set. The !! throws if teamTimberLoggers has no
        // entry for that owner. With no owner set, it falls back to TimberLogger.
        val logger: Logger = Codeowner_sharedsystem_checkimpl.CODEOWNER?.let { teamTimberLoggers[it]!! } ?: TimberLogger
        // Errors are logged and end this subscription.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::processEffect, { logger.e(it) })
        // Sent after the effect subscription is added, so effects caused by the load can reach
        // processEffect.
        vm.processInput(SystemCheckEvent.ScreenLoad)

        topNavVM.processInput(
            TopNavEvent.BindBatchCommon(
                (intent.extras?.get("batch_id") as? Long) ?: (intent.extras?.get("batch_id") as? String )?.toLongOrNull() ?: -1L,
                intent?.extras?.getString("batch_support_type")?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } } ?: BatchSupportType.UNKNOWN
            )
        )
    }

    private fun processEffect(effect: SystemCheckEffect) {
        when (effect) {
            // Effects are currently ignored on this screen
            else -> Unit
        }
    }
}
