/*
 * Hosts the package consolidation screen: inject builds a Dagger subcomponent keyed by the batch
 * id from the intent, and the creation observer then renders Compose content and wires up two view
 * models. The screen view model and a top navigation view model each expose a state stream that is
 * collected into the scaffold. The screen view model's effects are subscribed only so that stream
 * errors get logged, and that subscription is released on destroy. Injection must finish before
 * either view model delegate is read, because both read injected factories.
 */
package com.instacart.shopper.packages.consolidation

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_packages_consolidationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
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
import javax.inject.Inject

class PackageConsolidationActivity : BaseActivity<PackageConsolidationComponent.Parent>() {

    @Inject lateinit var packageConsolidationVMFactory: ISViewModelFactory<PackageConsolidationVM>

    @Inject lateinit var screen: ScreenComponent

    /**
     * The factory is passed as a lambda so the lateinit field is read only when the delegate asks
     * for it, which must come after inject.
     */
    val vm: PackageConsolidationVM by ViewModelDelegate(
        PackageConsolidationVM::class.java,
        { packageConsolidationVMFactory },
        false
    )

    @Inject lateinit var topNavFactory: TopNavComposeVM.Factory

    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )

    // Disposed when the activity is destroyed.
    private val disposables = CompositeDisposable().also { disposable ->
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposable)
    }

    /**
     * A missing or unparsable batch_id becomes -1 (the String "42" gives 42, "x" gives -1), and
     * the transitioner module is then scoped to that batch and to this screen.
     */
    override fun inject(bundle: Bundle?, parent: PackageConsolidationComponent.Parent) {
        val component = parent.packageConsolidationComponentFactory()
        // The batch id may arrive as a Long or as a numeric String.
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        val transitioner = OmegaStateTransitionerModule(
            BatchId(batchId),
            OmegaState.Screen.PackageConsolidation,
            this
        )
        component.create(transitioner).injectPackageConsolidationActivity(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        screen.setContent("packageConsolidation") {
            // Starts from a default PackageConsolidationState until the view model's first
            // emission.
            val viewState by vm.viewState.subscribeAsState(PackageConsolidationState())
            val topNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            PackageConsolidationScaffold(
                viewState.uiState,
                topNavViewState
            )
        }

        val team = Codeowner_sharedshopper_packages_consolidationimpl.CODEOWNER
        // When a code owner is set, teamTimberLoggers must hold an entry for it, or the !! throws.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Each effect value is ignored and only stream errors are logged; adding to disposables
        // ends the subscription on destroy.
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, logger::e)

        vm.processInput(PackageConsolidationEvent.ScreenLoad)
        // Parsed the same way as in inject, so a missing or unparsable extra again yields -1.
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        // A missing extra, or a name that matches no constant, falls back to UNKNOWN.
        val batchType = this.intent?.extras?.getString("batch_support_type")?.let { supportType ->
            BatchSupportType.values().firstOrNull { it.name == supportType }
        } ?: BatchSupportType.UNKNOWN
        topNavVM.processInput(TopNavEvent.BindBatchCommon(batchId, batchType))
    }, null)
}
