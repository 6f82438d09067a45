/*
 * Binds the photo screen's view model to the activity. Delegation shares the activity's
 * `ViewModelStore` and `Lifecycle`, `onCreate` sets the Compose content, and one-off view effects
 * are subscribed to. User input flows from the scaffold into `vm.processInput`, state returns
 * through `viewState`, and close or delete requests return through `viewEffects` to `onNewEffect`.
 * Subscriptions are collected in `disposables`, which are handed to `LifecycleDisposable` with
 * `ON_DESTROY`.
 */
package com.instacart.shopper.reimbursement.view.photo

import androidx.activity.compose.setContent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.log.Codeowner_sharedshopper_reimbursement_view_photoimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

internal class ReimbursementViewPhotoLifecycleObserver(
    private val activity: ReimbursementViewPhotoActivity,
    vmFactory: ISViewModelFactory<ReimbursementViewPhotoVM>
) : DefaultLifecycleObserver, ViewModelStoreOwner by activity, LifecycleOwner by activity {

    private val disposables = CompositeDisposable()
    /**
     * The view model is resolved through the delegated `ViewModelStoreOwner`, which is the
     * activity's own store.
     */
    private val vm: ReimbursementViewPhotoVM by ViewModelDelegate(ReimbursementViewPhotoVM::class.java, { vmFactory }, false)

    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override fun onCreate(owner: LifecycleOwner) {
        activity.setContent {
            // Seeding the state from the vm fields lets the first frame show the photo before
            // `viewState` emits; errors on the state stream go to `showIDSError`.
            val initialState = ReimbursementViewPhotoState(vm.imagePreviewData, vm.file)
            val state = vm.viewState.subscribeAsState(initialState) { error -> activity.showIDSError(error) }

            ReimbursementViewPhotoScaffold(vm::processInput, state.value)
        }

        val team: Team? = Codeowner_sharedshopper_reimbursement_view_photoimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are observed on the main thread because `onNewEffect` calls activity methods
        // such as `onBackPressed`.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::onNewEffect,
                { error -> logger.a(error, "Failed Reimbursement photo view effect") }
            )
    }

    private fun onNewEffect(effect: ReimbursementViewPhotoEffect) {
        when(effect) {
            is ReimbursementViewPhotoEffect.Close -> {
                activity.onBackPressed()
            }
            is ReimbursementViewPhotoEffect.DeletePhoto -> {
                // A null file skips deletion, and the result of `delete` is not checked; in every
                // case the screen still closes.
                effect.file?.let { f ->
                    if (f.exists()) {
                        f.delete()
                    }
                }
                activity.onBackPressed()
            }
            is ReimbursementViewPhotoEffect.Error -> {
                activity.showIDSError(effect.error)
            }
        }
    }
}
