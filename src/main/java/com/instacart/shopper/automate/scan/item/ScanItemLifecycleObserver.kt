/*
 * Binds an activity's lifecycle to the scan-item view model. On create it styles the navigation
 * bar and the manual-entry button, subscribes to the view model's state and effect streams on the
 * main thread, and only then sends a Load event. The state stream drives the stow-type header text
 * and visibility, while Error effects are shown through showIDSError. Both subscriptions share one
 * CompositeDisposable, which is disposed when the activity is destroyed.
 */
package com.instacart.shopper.automate.scan.item

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.molecules.Button
import com.instacart.shopper.automate.scan.impl.databinding.ActivityAutomateScanItemBinding
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class ScanItemLifecycleObserver(
    val activity: ComponentActivity,
    binding: ViewBinding,
    factory: ISViewModelFactory<ScanItemViewModel>,
) : DefaultLifecycleObserver {

    /**
     * Fetched from the activity's ViewModelStore under a fixed prefixed key, so repeated lookups
     * with the same key and store return the stored instance; the factory runs only when no
     * instance exists yet.
     */
    val viewModel: ScanItemViewModel = run {
        // View models are keyed by their canonical class name
        val key = "com.instacart.telvaren.v2.ext.ViewModelProvider:" +
            ScanItemViewModel::class.java.canonicalName
        ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
            .get(key, ScanItemViewModel::class.java)
    }

    // Disposed when the activity is destroyed
    val disposables: CompositeDisposable = CompositeDisposable().also {
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * The constructor argument must be an ActivityAutomateScanItemBinding; any other binding type
     * throws ClassCastException while the observer is being constructed.
     */
    val binding: ActivityAutomateScanItemBinding = binding as ActivityAutomateScanItemBinding

    override fun onCreate(owner: LifecycleOwner) {
        binding.contentNav.setCollapsed(true)
        binding.contentNav.setNavigationIcon(Icons.Close)
        setup()
        binding.enterManually.button.setStyle(Button.Style.SECONDARY)
        viewModel.processInput(ScanItemEvent.Load())
    }

    /**
     * An onError in either stream shows the error and also ends that subscription, so later
     * emissions from that stream are not observed.
     */
    private fun setup() {
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> activity.showIDSError(error) },
                onNext = { viewState ->
                    binding.stowTypeHeader.text = viewState.stowTypeHeader
                    binding.stowTypeHeader.setVisibility(if (viewState.isStowTypeHeaderGone) View.GONE else View.VISIBLE)
                }
            )
            .addTo(disposables)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> activity.showIDSError(error) },
                onNext = { viewEffect ->
                    when (viewEffect) {
                        is ScanItemEffect.Error -> {
                            // An Error effect whose error is null is ignored.
                            viewEffect.error?.let { error -> activity.showIDSError(error) }
                        }
                    }
                }
            )
            .addTo(disposables)
    }
}
