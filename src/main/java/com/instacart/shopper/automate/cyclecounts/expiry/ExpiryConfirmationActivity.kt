/*
 * Sets up the expiry confirmation screen for one cycle count. It reads a batch id and a session id
 * from the launching intent and wraps the batch in a state-transitioner module that has a
 * back-confirmation dialog. It passes the module, the session id and the view binding to a
 * component created from the parent, which injects the two observers below. onCreate then shows
 * the binding and attaches a help observer to the top nav bar. lifecycleObserver reads a lateinit
 * field, so it throws if called before inject has run.
 */
package com.instacart.shopper.automate.cyclecounts.expiry

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.design.atoms.Text
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.cyclecounts.AutomateCycleCountsComponent
import com.instacart.shopper.automate.cyclecounts.help.CycleCountHelpLifecycleObserver
import com.instacart.shopper.automate.cyclecounts.impl.R
import com.instacart.shopper.automate.cyclecounts.impl.databinding.ActivityExpiryConfirmationBinding
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ExpiryConfirmationActivity : BaseActivity<AutomateCycleCountsComponent.Parent>() {

    /**
     * Built on first access, without locking, so only the main thread may touch it. The same
     * instance goes to the component in inject and to setContentView in onCreate.
     */
    private val binding: ActivityExpiryConfirmationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityExpiryConfirmationBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var expiryConfirmationLifecycleObserver: ExpiryConfirmationLifecycleObserver

    @Inject
    lateinit var helpLifecycleObserverFactory: CycleCountHelpLifecycleObserver.Factory

    override fun lifecycleObserver(): LifecycleObserver {
        return expiryConfirmationLifecycleObserver
    }

    /**
     * A missing extra or one that is neither type falls back to -1L. For example, the String "42"
     * becomes 42L, while "abc" becomes -1L.
     */
    override fun inject(savedInstanceState: Bundle?, parent: AutomateCycleCountsComponent.Parent) {
        val factory = parent.cycleCountsComponent()

        // Ids may arrive in the extras either as a Long or as a numeric String
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L

        // Binds the batch to the CycleCountConfirmExpirations screen. The back dialog's title,
        // message and button texts come from string resources.
        val module = OmegaStateTransitionerModule(
            BatchId(batchId),
            OmegaState.Screen.CycleCountConfirmExpirations,
            this,
            OmegaStateTransitionerConfig(
                true,
                backConfig = OmegaStateTransitionerConfig.BackConfig(
                    Single.just(true),
                    Text.fromResource(R.string.back_confirm_title),
                    Text.fromResource(R.string.back_confirm_message),
                    Text.fromResource(R.string.back_confirm_accept),
                    Text.fromResource(R.string.back_confirm_cancel),
                ),
            ),
        )

        // Parsed by the same Long-then-String rule as batch_id, with the same -1L fallback.
        val cycleCountSessionId = intent.extras?.get("cycle_count_session_id") as? Long
            ?: (intent.extras?.get("cycle_count_session_id") as? String)?.toLongOrNull()
            ?: -1L

        // Passing this binding means the component works on the same views that onCreate later
        // sets as content.
        factory
            .create(binding, module, cycleCountSessionId)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Pads the root by the system bar insets, so content stays clear of the bars once
        // edge-to-edge is enabled above.
        binding.root.systemBarsPadding()
        
        // The created observer is not kept here.
        helpLifecycleObserverFactory.create(this@ExpiryConfirmationActivity, binding.topNavBar)
    }
}
