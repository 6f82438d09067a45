/*
 * Builds the survey screen's dependency graph inside inject and exposes the resulting lifecycle
 * observer through lifecycleObserver(). inject first reads the batch id from the intent extras. It
 * then builds a survey component scoped to that batch and this screen, and wires a checkout
 * router, orientations and a view-model factory into the observer. Because the observer field is
 * lateinit, lifecycleObserver() works only after inject has run.
 */
package com.instacart.shopper.reconciliation.survey.v2

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.navigation.legacy.CheckoutRouterImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.reconciliation.survey.ReconciliationSurveyComponent
import com.telvaren.mvi.ISViewModelFactory

class ReconciliationSurveyActivity : BaseActivity<ReconciliationSurveyComponent.Parent>() {

    /**
     * Assigned only in inject; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var lifecycleObserver: ReconciliationSurveyLifecycleObserver

    override fun lifecycleObserver(): LifecycleObserver = lifecycleObserver

    override fun inject(savedInstanceState: Bundle?, parent: ReconciliationSurveyComponent.Parent) {
        val component = parent
            .reconciliationSurveyComponent()

        // The batch id extra may arrive either as a Long or as a numeric String
        val batchId = BatchId(
            intent.extras?.get("batch_id")
                ?.let { it as? Long }
                ?: intent.extras?.get("batch_id")?.let { it as? String }?.toLongOrNull()
                ?: -1L
        )
        // The batchId given to the module is -1 when the extra is missing or is neither a Long nor
        // a numeric String, so "42" gives 42 and "abc" gives -1.
        val reconcileSurveyComponent = DaggerISAppComponent.ReconciliationSurveyComponent_113d610eImpl(
            iSAppComponentImpl = component.iSAppComponentImpl,
            omegaStateTransitionerModule = OmegaStateTransitionerModule(
                batchId = batchId,
                screen = OmegaState.Screen.ReconciliationSurvey,
                activity = this@ReconciliationSurveyActivity
            )
        )
        val checkoutRouter = CheckoutRouterImpl(intentProvider = component.iSAppComponentImpl.intentProvider())
        // The factory draws its view models from the batch- and screen-scoped component built
        // above.
        lifecycleObserver = ReconciliationSurveyLifecycleObserver(
            activity = this,
            checkoutRouter = checkoutRouter,
            orientations = component.iSAppComponentImpl.orientationsImpl(),
            factory = ISViewModelFactory(reconcileSurveyComponent.reconciliationSurveyVMProvider2)
        )
    }
}
