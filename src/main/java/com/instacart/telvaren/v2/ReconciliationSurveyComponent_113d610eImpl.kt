package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.reconciliation.survey.data.FetchReconciliationSurveyUseCase
import com.instacart.shopper.reconciliation.survey.data.FetchV1ReconciliationSurveyUseCase
import com.instacart.shopper.reconciliation.survey.data.OrderReconciliationApi
import com.instacart.shopper.reconciliation.survey.v2.ReconciliationSurveyTranslator
import com.instacart.shopper.reconciliation.survey.v2.ReconciliationSurveyVM

import dagger.internal.Preconditions
import dagger.internal.Provider

import instacart.fulfillment.public_apis.order_reconciliation.v1.OrderReconciliationServiceApi

/**
 * Scope for the reconciliation survey screens. Shared bindings come from the app component, while
 * the module supplies the activity, screen, batch id and config for the state transitioner.
 */
class `DaggerISAppComponent$ReconciliationSurveyComponent_113d610eImpl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
    // Provides the v1 survey view model.
    @JvmField
    val reconciliationSurveyVMProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(iSAppComponentImpl, this, 0)

    // Provides the v2 survey view model.
    @JvmField
    val reconciliationSurveyVMProvider2: SwitchingProvider<Any> =
        SwitchingProvider<Any>(iSAppComponentImpl, this, 1)

    /**
     * Builds a new transitioner on every call and caches nothing, so each caller gets its own
     * instance. Throws NullPointerException with the given message if the module's activity, batch
     * id or config is null. The screen may be null and is wrapped in ISOptional instead.
     */
    fun omegaStateTransitioner(): OmegaStateTransitioner {
        val omegaStateTransitionerViewModelProvider = OmegaStateTransitionerViewModelProvider(
            Preconditions.checkNotNull<ComponentActivity>(
                omegaStateTransitionerModule.activity,
                "Cannot return null from a non-@Nullable @Provides method"
            ),
            ISOptional(omegaStateTransitionerModule.screen),
            Preconditions.checkNotNull<BatchId>(
                omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"
            ),
            Preconditions.checkNotNull<OmegaStateTransitionerConfig>(
                omegaStateTransitionerModule.config,
                "Cannot return null from a non-@Nullable @Provides method"
            ),
            iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
        )
        return OmegaStateTransitioner(omegaStateTransitionerViewModelProvider)
    }

    /**
     * One provider class serves both survey view models and dispatches on id. Each get() builds a
     * new object graph, with nothing memoized between calls.
     */
    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val reconciliationSurveyComponent_113d610eImpl: `DaggerISAppComponent$ReconciliationSurveyComponent_113d610eImpl`,
        @JvmField val id: Int
    ) : Provider<T> {
        override fun get(): T {
            // Ids 0 and 1 match the two fields above. Any other id fails fast with AssertionError.
            when (id) {
                // omegaStateTransitioner() is called twice here, so the view model and its fetch
                // use case hold two separate transitioner instances.
                0 -> return com.instacart.shopper.reconciliation.survey.ReconciliationSurveyVM(
                    reconciliationSurveyComponent_113d610eImpl.omegaStateTransitioner(),
                    FetchV1ReconciliationSurveyUseCase(
                        reconciliationSurveyComponent_113d610eImpl.omegaStateTransitioner(),
                        iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
                    ),
                    OrderReconciliationApi(
                        iSAppComponentImpl.resources(),
                        iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                            .create<OrderReconciliationServiceApi?>(
                                OrderReconciliationServiceApi::class.java, mapOf<String, String?>()
                            ),
                        ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
                    ),
                    com.instacart.shopper.reconciliation.survey.ReconciliationSurveyTranslator(
                        iSAppComponentImpl.resources(),
                        iSAppComponentImpl.currencyUtilImplProvider.get()
                    )
                ) as T

                // The argument order differs from case 0: use case, translator, API, transitioner,
                // then analytics. The RPC service is created per call with an empty header map.
                1 -> return ReconciliationSurveyVM(
                    FetchReconciliationSurveyUseCase(
                        reconciliationSurveyComponent_113d610eImpl.omegaStateTransitioner(),
                        iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
                    ),
                    ReconciliationSurveyTranslator(
                        iSAppComponentImpl.resources(),
                        iSAppComponentImpl.currencyUtilImplProvider.get()
                    ),
                    OrderReconciliationApi(
                        iSAppComponentImpl.resources(),
                        iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                            .create<OrderReconciliationServiceApi?>(
                                OrderReconciliationServiceApi::class.java, mapOf<String, String?>()
                            ),
                        ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
                    ),
                    reconciliationSurveyComponent_113d610eImpl.omegaStateTransitioner(),
                    iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
                ) as T

                else -> throw AssertionError(id)
            }
        }
    }
}
