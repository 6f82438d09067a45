/*
 * Hosts the amount-editing screen inside the activity. On create it routes the view model's
 * one-off effects back to the activity, renders the Compose scaffold from the view model's state
 * stream, and then sends a ScreenLoad event with the section and starting amount. Through
 * delegation the observer uses the activity's ViewModelStore and lifecycle, so the view model is
 * kept in the activity's store. Subscriptions are collected in one CompositeDisposable that is
 * tied to ON_DESTROY.
 */
package com.instacart.shopper.reimbursement.edit.requested.amount

import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.instacart.shopper.log.Codeowner_sharedshopper_reimbursement_edit_requested_amountimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.reimbursement.api.ReimbursementEditSection
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ReimbursementEditAmountLifecycleObserver(
  private val activity: ReimbursementEditAmountActivity,
  private val reimbursementEditSection: ReimbursementEditSection,
  private val initialAmount: Long,
  reimbursementEditAmountVMFactory: ISViewModelFactory<ReimbursementEditAmountVM>,
) : DefaultLifecycleObserver, ViewModelStoreOwner by activity, LifecycleOwner by activity {
  private val disposables = CompositeDisposable()

  init {
    // Registers the shared disposables with LifecycleDisposable for ON_DESTROY; the effect
    // subscription made in onCreate goes into this same container.
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
  }

  private val vm: ReimbursementEditAmountVM by ViewModelDelegate(
    ReimbursementEditAmountVM::class.java,
    { reimbursementEditAmountVMFactory },
    false,
  )

  override fun onCreate(owner: LifecycleOwner) {
    // Errors are logged to the code owner's team logger when one is registered
    val team = Codeowner_sharedshopper_reimbursement_edit_requested_amountimpl.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    // Effects are observed on the main thread because the activity handles them. The subscription
    // is made before ScreenLoad is sent below, so effects triggered by loading can reach it.
    disposables += vm.viewEffects
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { viewEffect -> activity.onViewEffect(viewEffect) },
        { error -> logger.e(error) }
      )

    activity.setContent {
      // subscribeAsState shows the default ReimbursementEditAmountState until the stream's first
      // emission.
      val viewState by vm.viewState.subscribeAsState(initial = ReimbursementEditAmountState())
      ReimbursementEditAmountScaffold(vm::processInput, viewState)
    }

    vm.processInput(ReimbursementEditAmountEvent.ScreenLoad(reimbursementEditSection, initialAmount))
  }
}
