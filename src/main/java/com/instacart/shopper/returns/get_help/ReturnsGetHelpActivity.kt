/*
 * Hosts the returns get-help screen. inject reads the batch id from the intent, then uses the
 * parent's help component to build the view model factory and the intent provider. When the
 * lifecycle observer's onCreate runs, it sets Compose content that draws the view model's view
 * state and subscribes to its effects on the main thread. It then sends ScreenLoad with the case
 * from the intent extra, or CONTACT_CARE if there is none. A Navigate effect starts the route's
 * activity, but a NotAcceptedReasonRoute is launched for a result, and an OK result goes back in
 * as NotAcceptedReasonSubmitted. A Done effect finishes the activity.
 */
package com.instacart.shopper.returns.get_help

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.returns.NotAcceptedReasonRoute
import com.instacart.shopper.returns.ReturnsGetHelpRoute
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ReturnsGetHelpActivity : BaseActivity<ReturnsGetHelpComponent.Parent>() {

    lateinit var intentProvider: DefaultIntentProvider

    lateinit var vmFactory: ISViewModelFactory<ReturnsGetHelpVM>
    /**
     * The delegate reads vmFactory through a lambda, so vm must not be used before inject has
     * assigned the factory.
     */
    val vm: ReturnsGetHelpVM by ViewModelDelegate(ReturnsGetHelpVM::class.java, { vmFactory }, false)

    // Cleared when the activity is destroyed
    val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * Registered when the activity is constructed, because the activity result API needs
     * registration to happen before the activity is started.
     */
    val notAcceptedReasonResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                vm.processInput(GetHelpEvent.NotAcceptedReasonSubmitted())
            }
        }

    override fun inject(bundle: Bundle?, component: ReturnsGetHelpComponent.Parent) {
        val helpComponent = component.getHelpComponent()

        // The batch id may arrive either as a Long or as a numeric String
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L

        // Ties the state transitioner to this batch and the ReturnInstructions screen. For
        // example, the String extra "42" gives BatchId(42), and a missing or non-numeric extra
        // gives BatchId(-1).
        val module = OmegaStateTransitionerModule(
            BatchId(batchId),
            OmegaState.Screen.ReturnInstructions,
            this
        )
        val appComponent = helpComponent.state as DaggerISAppComponent.ISAppComponentImpl
        vmFactory = ISViewModelFactory(
            DaggerISAppComponent.ReturnsGetHelpComponent_8679f74dImpl(appComponent, module).returnsGetHelpVMProvider
        )

        intentProvider = appComponent.intentProvider()
    }

    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            setContent {
               val screenState = vm
                   .viewState
                   .subscribeAsState(ViewState())

                ReturnsGetHelpScaffold(screenState.value.uiState)
            }

            // Kept in disposables, so this subscription ends at ON_DESTROY. Errors from the effect
            // stream are passed to showError.
            disposables += vm
                .viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it) {
                        is GetHelpEffect.Navigate -> {
                            if (it.route is NotAcceptedReasonRoute) {
                                notAcceptedReasonResult.launch(intentProvider.intentFor(it.route))
                            } else {
                                startActivity(intentProvider.intentFor(it.route))
                            }
                        }
                        is GetHelpEffect.Done -> finish()
                    }
                }, { showError(it) })

            // If the extra holds a name that is not in ReturnsGetHelpRoute.Case, valueOf throws
            // instead of falling back.
            vm.processInput(GetHelpEvent.ScreenLoad(
                intent.getStringExtra("returns_get_help_case")?.let {
                    ReturnsGetHelpRoute.Case.valueOf(it)
                } ?: ReturnsGetHelpRoute.Case.CONTACT_CARE))
        }

    }
}
