/*
 * Builds the reconciliation survey screen's dependency graph by hand and hands its lifecycle to an
 * observer. inject reads the batch id from the launching intent and wraps it, with the survey
 * screen state, in a transitioner module. It then builds the generated survey component from the
 * app component and that module, and creates the router and view-model factory the observer is
 * given.
 */
package com.instacart.shopper.reconciliation.survey

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.navigation.legacy.CheckoutRouterImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.telvaren.mvi.ISViewModelFactory

class ReconciliationSurveyActivity : BaseActivity<ReconciliationSurveyComponent.Parent>() {

    /**
     * Set only in inject, so lifecycleObserver() throws if read before inject has run, since the
     * field is lateinit.
     */
    lateinit var lifecycleObserver: ReconciliationSurveyLifecycleObserver

    override fun inject(savedInstanceState: Bundle?, parent: ReconciliationSurveyComponent.Parent) {
        val component = parent.reconciliationSurveyComponent()
        // The batch id extra may arrive either as a Long or as a numeric String.
        val batchId = BatchId(intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get(
            "batch_id"
        ) as? String)?.toLongOrNull() ?: -1L)
        // The batch id is -1 when the extra is missing or not numeric; for example "42" gives 42
        // and "4x" gives -1.
        val transitionerModule = OmegaStateTransitionerModule(
            batchId,
            OmegaState.Screen.OrderReconciliationSurvey,
            this
        )
        val appComponent = component.iSAppComponentImpl
        // Built from the app component and the transitioner module, so what it provides can use
        // the batch id and screen state.
        val checkoutComponent = DaggerISAppComponent.ReconciliationSurveyComponent_113d610eImpl(
            appComponent,
            transitionerModule
        )
        val router = CheckoutRouterImpl(appComponent.intentProvider())
        val vmProvider = ISViewModelFactory(checkoutComponent.reconciliationSurveyVMProvider)
        lifecycleObserver = ReconciliationSurveyLifecycleObserver(this, router, vmProvider)
    }

    override fun lifecycleObserver(): LifecycleObserver = lifecycleObserver

}
