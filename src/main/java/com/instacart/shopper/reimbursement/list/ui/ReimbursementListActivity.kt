/*
 * Sets up the reimbursement list screen and passes all of its behavior to one lifecycle observer.
 * The inject override fills the injected fields, reads the optional submission extra, and builds
 * the observer from those values and the binding. onCreate turns on edge-to-edge drawing and sets
 * the content view. lifecycleObserver hands the observer over, so inject must run before that
 * call.
 */
package com.instacart.shopper.reimbursement.list.ui

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.reimbursement.api.ReimbursementSubmitResponse
import com.instacart.shopper.reimbursement.list.impl.databinding.ActivityReimbursementListBinding
import com.telvaren.mvi.ISViewModelFactory
import javax.inject.Inject

/**
 * The reimbursement requests list. The screen's work is done by its lifecycle observer; a
 * submission that just succeeded comes in as the "reimbursement_successful_submission_data" extra.
 */
class ReimbursementListActivity : BaseActivity<ReimbursementListComponent.Parent>() {

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    @Inject
    lateinit var reimbursementListVMFactory: ISViewModelFactory<ReimbursementListVM>

    /**
     * The first read happens in inject, where the binding goes to the observer, so onCreate sets
     * the same views the observer holds. NONE skips locking because only the main thread reads it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityReimbursementListBinding.inflate(layoutInflater)
    }

    /**
     * Reading this before inject has run throws, so lifecycleObserver relies on inject being
     * called first.
     */
    private lateinit var reimbursementListLifecycleObserver: ReimbursementListLifecycleObserver

    override fun inject(savedInstanceState: Bundle?, parent: ReimbursementListComponent.Parent) {
        parent.reimbursementListComponent().create().inject(this)
        // Null when the intent carries no extras; the observer receives it either way.
        val submitResponse = intent.extras?.let { extras ->
            BundleExt.getParcelableCompat(
                extras,
                "reimbursement_successful_submission_data",
                ReimbursementSubmitResponse::class.java,
            )
        }
        // Built here, before the activity starts, because the observer registers a result
        // launcher when it is constructed.
        reimbursementListLifecycleObserver = ReimbursementListLifecycleObserver(
            this,
            binding,
            intentProvider,
            submitResponse,
            reimbursementListVMFactory,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so edge-to-edge drawing is on before the base class does its
        // setup.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun lifecycleObserver(): LifecycleObserver = reimbursementListLifecycleObserver
}
