/*
 * Hosts the stow-details screen by reading the stowage session id and batch id from the intent
 * extras and building a dependency component around a state transitioner set up to handle back
 * presses. That component injects the details, help and session observers, and the details
 * observer is returned as the activity's lifecycle observer. onCreate then shows the shared
 * binding with system-bar padding. It also wires the navigation button to the session observer's
 * close confirmation and attaches the help observer to the same nav layout.
 */
package com.instacart.shopper.automate.stow.details

import android.os.Bundle

import androidx.lifecycle.LifecycleObserver

import com.instacart.design.atoms.Text
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.stow.AutomateStowComponent
import com.instacart.shopper.automate.stow.help.AutomateStowHelpLifecycleObserver
import com.instacart.shopper.automate.stow.impl.R
import com.instacart.shopper.automate.stow.impl.databinding.ActivityStowDetailsBinding
import com.instacart.shopper.automate.stow.session.AutomateStowSessionLifecycleObserver
import com.instacart.shopper.automate.stow.session.AutomateStowSessionLifecycleObserver.Companion.confirmClose
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule

import javax.inject.Inject

internal class StowDetailsActivity : BaseActivity<AutomateStowComponent.Parent>() {

    @Inject
    lateinit var stowDetailsLifecycleObserver: StowDetailsLifecycleObserver

    @Inject
    lateinit var stowHelpLifecycleObserverFactory: AutomateStowHelpLifecycleObserver.Factory

    @Inject
    lateinit var stowSessionLifecycleObserverFactory: AutomateStowSessionLifecycleObserver.Factory

    /**
     * Lazy so that one inflated binding is shared by inject, which hands it to the component, and
     * by onCreate, which sets it as content; NONE skips locking, so access must stay on one
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityStowDetailsBinding.inflate(layoutInflater)
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return stowDetailsLifecycleObserver
    }

    override fun inject(savedInstanceState: Bundle?, component: AutomateStowComponent.Parent) {
        val stowComponent = component.stowComponent()
        // Accepts the id as a Long or as a numeric String: "42" gives 42L, while "abc", a missing
        // key or an Int extra gives -1L.
        val stowSessionId = intent.extras?.let { extras ->
            extras["stowage_session_id"] as? Long
                ?: (extras["stowage_session_id"] as? String)?.toLongOrNull()
        } ?: -1L
        val batchId = intent.extras?.let { extras ->
            extras["batch_id"] as? Long
                ?: (extras["batch_id"] as? String)?.toLongOrNull()
        } ?: -1L

        // Configures the transitioner for this batch and screen to handle back presses with the
        // stow-details back title, description and cancel text, then injects this activity's
        // observer fields.
        stowComponent.create(
            OmegaStateTransitionerModule(
                BatchId(batchId),
                OmegaState.Screen.StowDetails,
                this,
                OmegaStateTransitionerConfig(
                    handleBackPressed = true,
                    backConfig = OmegaStateTransitionerConfig.BackConfig(
                        titleText = Text.fromResource(R.string.stow_details_back_title),
                        descriptionText = Text.fromResource(R.string.stow_details_back_description),
                        cancelActionText = Text.fromResource(R.string.stow_details_back_cancel),
                    )
                )
            ),
            binding,
            stowSessionId,
        ).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.systemBarsPadding()
        // Re-reads the extras with the same Long-or-String rule as inject, because the values
        // there were only locals.
        val stowSessionId = intent.extras?.let { extras ->
            extras["stowage_session_id"] as? Long
                ?: (extras["stowage_session_id"] as? String)?.toLongOrNull()
        } ?: -1L
        val batchId = intent.extras?.let { extras ->
            extras["batch_id"] as? Long
                ?: (extras["batch_id"] as? String)?.toLongOrNull()
        } ?: -1L

        val stowSessionLifecycleObserver = stowSessionLifecycleObserverFactory.create(activity = this, stowageSessionId = stowSessionId, batchId = BatchId(batchId))
        // The navigation button routes through the session observer's close confirmation.
        binding.stowDetailsNav.setNavigationOnClickListener {
            stowSessionLifecycleObserver.confirmClose()
        }
        stowHelpLifecycleObserverFactory.create(activity = this, navLayout = binding.stowDetailsNav)
    }
}
