/*
 * Builds this screen's Dagger subcomponent from the launching intent's extras and injects itself
 * with it. Once the activity is created, it renders the Compose scaffold from the screen and
 * top-nav view models' states and turns view effects into finishing or navigating away. It then
 * sends the screen-load and batch-binding events. Injection has to happen before either view model
 * is first read, because both are built lazily from injected factories.
 */
package com.instacart.shopper.staging.print.labels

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
import com.instacart.shopper.log.Codeowner_sharedshopper_staging_print_labelsimpl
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

class StagingPrintLabelsActivity :
    BaseActivity<StagingPrintLabelsComponent.Parent>() {
    @Inject
    lateinit var screen: ScreenComponent

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    @Inject
    lateinit var stagingPrintLabelsVMFactory: ISViewModelFactory<StagingPrintLabelsVM>
    /**
     * The factory is passed as a lambda, so the lateinit field is read only when the view model is
     * first created; reading it before inject would throw.
     */
    private val vm: StagingPrintLabelsVM by ViewModelDelegate(
        StagingPrintLabelsVM::class.java,
        { stagingPrintLabelsVMFactory },
        false,
    )

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory
    /**
     * The top-nav view model gets its own factory that builds it with this activity, so no
     * separate factory needs injecting for it.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        {
            ISViewModelFactory {
                topNavFactory.create(this)
            }
        },
        false,
    )

    // Cleared automatically when the activity is destroyed.
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * Each id is read as a Long and, failing that, parsed from a String; a missing or unparseable
     * value becomes -1, e.g. "42" gives 42L and "abc" gives -1L.
     */
    override fun inject(
        savedInstanceState: Bundle?,
        hostProvider: StagingPrintLabelsComponent.Parent
    ) {
        // Ids may arrive either as Long extras or as their String form.
        val component = hostProvider.stagingPrintLabelsComponentFactory().create(
            params = BagStagingSingleOrderParams(
                batchId = (intent.extras?.get("batch_id") as? Long)
                    ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                    ?: -1L,
                deliveryId = (intent.extras?.get("order_delivery_id") as? Long)
                    ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
                    ?: -1L,
                warehouseId = intent.getLongExtra("warehouse_id", -1).takeIf { it != -1L },
                warehouseLocationId = intent.getLongExtra("warehouse_location_id", -1).takeIf { it != -1L }
            ),
            fromCheckout = (intent.extras?.get("is_edit_staging") as? Boolean)
                ?: (intent.extras?.get("is_edit_staging") as? String)?.toBoolean()
                ?: false,
            activity = this
        )
        // Must run before anything reads vm or topNavVM, since their factories are lateinit fields
        // filled here.
        component.inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return onCreateObserver(
            onCreate = {
                screen.setContent("stagingPrintLabels") {
                    // Both states start from default instances until their view models emit.
                    val state by vm.viewState.subscribeAsState(StagingPrintLabelsState())
                    val topNavViewState by topNavVM.viewState.subscribeAsState(TopNavViewState())

                    val onBack = state.uiState.onBackClicked
                    // The handler is enabled only while the UI state offers a back action;
                    // otherwise system back keeps its default behaviour.
                    BackHandler(onBack != null) {
                        onBack?.invoke()
                    }

                    StagingPrintLabelsScaffold(
                        uiState = state.uiState,
                        topNavViewState = topNavViewState
                    )
                }

                val team = Codeowner_sharedshopper_staging_print_labelsimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            when (it) {
                                is StagingPrintLabelsEffect.FinishActivity -> {
                                    // The original intent is handed back with the cancelled
                                    // result.
                                    setResult(RESULT_CANCELED, intent)
                                    finish()
                                }
                                is StagingPrintLabelsEffect.NavigateAndFinish -> {
                                    startActivity(intentProvider.intentFor(it.route))
                                    finish()
                                }
                                is StagingPrintLabelsEffect.BackendDrivenBackNavigation -> {
                                    val intent = intentProvider.intentFor(it.route)
                                    // This overload also applies the transition carried by the
                                    // effect.
                                    this.startActivity(intent, it.transition)
                                    finish()
                                }
                            }
                        },
                        { logger.e(it) }
                    )

                vm.processInput(StagingPrintLabelsEvent.ScreenLoad())
                topNavVM.processInput(
                    TopNavEvent.BindBatchCommon(
                        batchId = (intent.extras?.get("batch_id") as? Long)
                            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                            ?: -1L,
                        batchSupportType = intent?.extras?.getString("batch_support_type")?.let {
                            // A name that matches no constant, like an absent extra, becomes
                            // UNKNOWN.
                            name -> BatchSupportType.values().firstOrNull { type -> type.name == name }
                        } ?: BatchSupportType.UNKNOWN
                    )
                )
            }
        )
    }
}
