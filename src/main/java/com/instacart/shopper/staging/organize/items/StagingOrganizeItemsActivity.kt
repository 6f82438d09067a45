/*
 * Hosts the organize-items staging screen. In inject it reads the batch and order delivery ids
 * from the intent extras, builds the screen's subcomponent and fills the lateinit fields from it.
 * On create it sets Compose content that renders both view models' states, then subscribes to the
 * main view model's effects. It then sends a screen-load event, and the batch id and support type
 * to the top nav. Every effect ends the activity, either after opening a route or after setting a
 * result code. The lateinit fields must be set by inject before the observer runs, or reading them
 * throws.
 */
package com.instacart.shopper.staging.organize.items

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_staging_organize_itemsimpl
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

class StagingOrganizeItemsActivity : BaseActivity<StagingOrganizeItemsComponent.Parent>() {

    lateinit var stagingOrganizeItemsVMFactory: ISViewModelFactory<StagingOrganizeItemsVM>
    /**
     * The factory is passed as a lambda rather than a value because stagingOrganizeItemsVMFactory
     * is only assigned later, in inject.
     */
    val vm by ViewModelDelegate(StagingOrganizeItemsVM::class.java, { stagingOrganizeItemsVMFactory }, false)

    lateinit var topNavFactory: TopNavComposeVM.Factory
    /**
     * The top nav view model is built by topNavFactory.create with this activity, wrapped in an
     * ISViewModelFactory; topNavFactory is likewise assigned only in inject.
     */
    private val topNavVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(this) } },
        false,
    )

    private val disposables = CompositeDisposable()

    lateinit var screen: ScreenComponent

    lateinit var intentProvider: DefaultIntentProvider

    init {
        // Ties the shared disposables to this activity's ON_DESTROY event, so the effect
        // subscription made on create needs no manual cleanup.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override fun inject(savedInstanceState: Bundle?, parent: StagingOrganizeItemsComponent.Parent) {
        val componentFactory = parent.stagingOrganizeItemsComponentFactory()
        // Ids may arrive either as Long or as String extras
        val orderDeliveryId = intent.extras?.get("order_delivery_id") as? Long
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L
        // Same parsing as the delivery id: an extra of 42L or "42" gives 42, while "abc" or no
        // extra gives -1.
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        // The params and this activity are bound into the subcomponent, so whatever it builds,
        // including the view model, can receive them.
        val component = componentFactory.create(
            StagingOrganizeItemsServiceModule(),
            BagStagingSingleOrderParams(
                batchId,
                orderDeliveryId,
            ),
            this,
        )

        stagingOrganizeItemsVMFactory = ISViewModelFactory(component.stagingOrganizeItemsVMProvider)

        component.also {
            topNavFactory = it.topNavFactory
            intentProvider = it.intentProvider()
        }

        screen = ScreenComponent(
            this,
            component.rouletteGateScreenTraceComposition(),
        )
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({

        screen.setContent("organizeItems") {
            // The default states are rendered until each view model's stream emits its first
            // value.
            val state by vm.viewState.subscribeAsState(initial = OrganizeItemsState())
            val topNavState by topNavVM.viewState.subscribeAsState(initial = TopNavViewState())
            val onBackClick = state.uiState.onBackClicked

            // Back is intercepted only while the state supplies a handler; when onBackClicked is
            // null, system back gets its default behavior.
            BackHandler(enabled = onBackClick != null) {
                onBackClick?.invoke()
            }

            StagingOrganizeItemsScaffold(state.uiState, topNavState)
        }

        // Errors go to the code owner's team logger, or to the default logger when no owner is set
        val team = Codeowner_sharedshopper_staging_organize_itemsimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects are observed on the main thread because handleEffect starts activities and
        // finishes this one; stream errors go to the chosen logger.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                handleEffect(effect)
            }, logger::e)

        // Sent after the effect subscription above is in place.
        vm.processInput(StagingOrganizeItemsEvent.ScreenLoad)
        // The batch id is parsed again with the same -1 fallback. A missing batch_support_type, or
        // a name that is not a BatchSupportType, gives UNKNOWN.
        topNavVM.processInput(
            TopNavEvent.BindBatchCommon(
                intent.extras?.get("batch_id") as? Long
                    ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                    ?: -1L,
                intent?.extras?.getString("batch_support_type")?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } } ?: BatchSupportType.UNKNOWN,
            ),
        )
    }, null)

    /**
     * Every branch calls finish. NavigateAndFinish opens the route plainly,
     * BackendDrivenBackNavigation also passes its transition direction, and FinishActivity opens
     * nothing and only sets its result code.
     */
    private fun handleEffect(effect: StagingOrganizeItemsEffect) {
        when (effect) {
            is StagingOrganizeItemsEffect.NavigateAndFinish -> {
                startActivity(intentProvider.intentFor(effect.route))
                finish()
            }
            is StagingOrganizeItemsEffect.BackendDrivenBackNavigation -> {
                startActivity(intentProvider.intentFor(effect.route), effect.transition)
                finish()
            }
            is StagingOrganizeItemsEffect.FinishActivity -> {
                setResult(effect.resultCode)
                finish()
            }
        }
    }
}
