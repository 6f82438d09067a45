/*
 * Hosts the app health screen: inject builds a view model factory from the parent component,
 * onCreate renders the view model state with Compose and subscribes to effects, and onStart
 * requests a load. Back presses reach the view model as Close, and the activity finishes only when
 * a Finish effect comes back. Effect subscriptions collect in disposables, which are handed to
 * LifecycleDisposable with ON_DESTROY.
 */
package com.instacart.shopper.app.health.v2

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.atoms.Text
import com.instacart.design.molecules.Button
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.health.serveroutage.ServerOutageObserver
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

internal class AppHealthActivity :
    BaseActivity<AppHealthComponent.Parent>(),
    ServerOutageObserver.IgnoreMessage {

    lateinit var vmFactory: ISViewModelFactory<AppHealthViewModel>
    /**
     * vmFactory is lateinit and read through this lambda, so inject must set it before the view
     * model is first used.
     */
    private val vm: AppHealthViewModel by ViewModelDelegate(AppHealthViewModel::class.java, { vmFactory }, false)

    override fun inject(savedInstanceState: Bundle?, component: AppHealthComponent.Parent) {
        val factory = component.appHealthComponent()
        // Builds the screen's subcomponent from the factory's app component, and its view model
        // provider backs the factory.
        val impl = DaggerISAppComponent.AppHealthComponent_26426ec3Impl(factory.iSAppComponentImpl)
        vmFactory = ISViewModelFactory(impl.appHealthViewModelProvider)
    }

    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        // onStart runs after onCreate and again each time the activity returns to the foreground,
        // so LoadScreen is sent on every start.
        override fun onStart(owner: LifecycleOwner) {
            vm.processInput(AppHealthEvent.LoadScreen())
        }

        override fun onCreate(owner: LifecycleOwner) {
            setContent {
                // Blocks until viewState emits once, so the Compose state starts from a real
                // value.
                val vmState = vm.viewState.blockingFirst()
                val state by vm.viewState.subscribeAsState(vmState)
                AppHealthScreen(vm::processInput, state)
            }
            // Effects are handled on the main thread because they finish the activity or show UI.
            // Stream errors also go to showIDSError.
            vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { handleEffects(it) },
                    onError = { showIDSError(it) },
                )
                .addTo(disposables)
        }
    }

    /**
     * Members are initialized in textual order, so this must stay above the init block that uses
     * it.
     */
    val disposables = CompositeDisposable()

    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
        onBackPressedDispatcher.addCallback(this) {
            vm.processInput(AppHealthEvent.Close())
        }
    }

    /**
     * The when covers every sealed effect type, so a new effect type needs a branch here.
     */
    private fun handleEffects(effect: AppHealthEffect) = when (effect) {
        is AppHealthEffect.Finish -> finish()
        is AppHealthEffect.Error -> showIDSError(effect.throwable)
        is AppHealthEffect.ShowMessage -> {
            InformationSheet(
                null,
                Label(effect.title),
                Label(effect.message),
                null,
                { },
                Label(Text.fromResource(R.string.done)),
                { },
                null,
                null,
                true,
                null,
                Button.Style.PRIMARY,
            ).show(this)
        }
    }
}
