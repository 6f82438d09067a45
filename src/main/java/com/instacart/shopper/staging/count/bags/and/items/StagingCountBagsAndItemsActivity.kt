/*
 * Drives a Compose screen for one order and batch, whose ids and an edit flag come from intent
 * extras. In inject, those extras build a Dagger subcomponent that fills the activity's fields.
 * Once the activity is created, the screen content is rendered from two view models' states and
 * the effect stream is subscribed to on the main thread. Only after that does the screen send its
 * first events. The effects it receives start activities, finish this one, or both, and every
 * subscription is disposed when the activity is destroyed.
 */
package com.instacart.shopper.staging.count.bags.and.items

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedstaging_count_bags_and_itemsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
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
import javax.inject.Inject

class StagingCountBagsAndItemsActivity :
  BaseActivity<StagingCountBagsAndItemsComponent.Parent>() {

  /**
   * The factory is passed as a lambda, so the lateinit field is read only when the delegate calls
   * it; that must happen after inject has run, or the access throws.
   */
  private val vm: StagingCountBagsAndItemsVM by ViewModelDelegate(
      StagingCountBagsAndItemsVM::class.java,
      { stagingCountBagsAndItemsVMFactory },
      false
  )

  /**
   * The top nav factory is given this activity when the view model is created.
   */
  private val topNavVM: TopNavComposeVM by ViewModelDelegate(
      TopNavComposeVM::class.java,
      { ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(this) } },
      false
  )

  /**
   * The LifecycleDisposable in the init block clears this container on ON_DESTROY.
   */
  private val disposables = CompositeDisposable()

  @Inject
  lateinit var stagingCountBagsAndItemsVMFactory: ISViewModelFactory<StagingCountBagsAndItemsVM>

  @Inject
  lateinit var screen: ScreenComponent

  @Inject
  lateinit var intentProvider: DefaultIntentProvider

  @Inject
  lateinit var topNavFactory: TopNavComposeVM.Factory

  init {
    // Disposes the subscriptions when the activity is destroyed
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
  }

  /**
   * Missing extras become -1 ids and a false edit flag; a "batch_id" stored as the String "42"
   * still yields 42L.
   */
  override fun inject(savedInstanceState: Bundle?, parent: StagingCountBagsAndItemsComponent.Parent) {
    val orderDeliveryId = getIntent().longExtra("order_delivery_id")
    val batchId = getIntent().longExtra("batch_id")
    val params = BagStagingSingleOrderParams(batchId, orderDeliveryId)
    val isEditStaging = getIntent().booleanExtra("is_edit_staging")
    parent.stagingCountBagsAndItemsComponentFactory().create(
        StagingCountBagsAndItemsServiceModule(),
        params,
        this,
        isEditStaging
    ).inject(this)
  }

  /**
   * Within the create callback, the screen content is set first, then effects are subscribed to,
   * and only then are ScreenLoad and the batch binding sent.
   */
  override fun lifecycleObserver(): LifecycleObserver = onCreateObserver(
      {
        screen.setContent("stagingCountBagsAndItems") {
          val state = vm.viewState.subscribeAsState(StagingCountBagsAndItemsState())
          val topNavViewState = topNavVM.viewState.subscribeAsState(TopNavViewState())
          val onBackClicked = state.value.uiState.onBackClicked
          // System back is intercepted only while the state supplies a callback; when it is null,
          // default back handling applies.
          BackHandler(enabled = onBackClicked != null) {
            onBackClicked?.invoke()
          }
          StagingCountBagsAndItemsScaffold(state.value, topNavViewState.value)
        }
        val team = Codeowner_sharedstaging_count_bags_and_itemsimpl.CODEOWNER
        // The shared TimberLogger is used when no code owner team is set.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects start activities and call finish, so they are handled on the main thread, and
        // stream errors are only logged.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ processEffect(effect = it) }, { logger.e(it) })
        vm.processInput(StagingCountBagsAndItemsEvent.ScreenLoad)
        // The support type must match an enum name exactly; a missing value or an unmatched one
        // such as "foo" becomes UNKNOWN.
        topNavVM.processInput(
            TopNavEvent.BindBatchCommon(
                getIntent().longExtra("batch_id"),
                getIntent()?.extras?.getString("batch_support_type")?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } }
                    ?: BatchSupportType.UNKNOWN
            )
        )
      },
      null
  )

  /**
   * BackendDrivenBackNavigation keeps this activity open, unlike NavigateAndFinish, and its
   * transition is not used here.
   */
  private fun processEffect(effect: StagingCountBagsAndItemsEffect) = when (effect) {
    is StagingCountBagsAndItemsEffect.NavigateAndFinish -> {
      intentProvider.intentFor(effect.route).let { startActivity(it) }
      finish()
    }
    is StagingCountBagsAndItemsEffect.FinishActivity -> {
      finish()
    }
    is StagingCountBagsAndItemsEffect.BackendDrivenBackNavigation -> {
      intentProvider.intentFor(effect.route).let { startActivity(it) }
    }
  }

  // Reads an extra stored either as a Long or as a numeric String, -1 if absent
  private fun Intent.longExtra(key: String): Long =
      extras?.get(key) as? Long ?: (extras?.get(key) as? String)?.toLongOrNull() ?: -1L

  // Reads an extra stored either as a Boolean or as a String, false if absent
  private fun Intent.booleanExtra(key: String): Boolean =
      extras?.get(key) as? Boolean ?: (extras?.get(key) as? String)?.toBoolean() ?: false
}
