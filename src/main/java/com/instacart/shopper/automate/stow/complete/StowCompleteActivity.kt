/*
 * Hosts the stow-complete screen, with most behavior in injected lifecycle observers. inject reads
 * the stowage session id and batch id from intent extras and builds an Omega state-transitioner
 * module for the StowReport screen. It then creates the parent's stow component with that module,
 * the view binding and the session id, and fills this activity's @Inject fields. The injected
 * StowCompleteLifecycleObserver is returned as the activity's observer. onCreate shows the lazily
 * inflated binding, builds a session observer whose confirmClose handles the navigation button,
 * and creates a help observer for the same navigation layout.
 */
package com.instacart.shopper.automate.stow.complete

import android.os.Bundle

import androidx.lifecycle.LifecycleObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.instacart.design.molecules.Button
import com.instacart.design.molecules.DividerView
import com.instacart.design.organisms.Footer
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.design.organisms.loading.GenericLoading
import com.instacart.design.row.RowView
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.automate.stow.AutomateStowComponent
import com.instacart.shopper.automate.stow.help.AutomateStowHelpLifecycleObserver
import com.instacart.shopper.automate.stow.impl.R
import com.instacart.shopper.automate.stow.impl.databinding.ActivityStowCompleteBinding
import com.instacart.shopper.automate.stow.session.AutomateStowSessionLifecycleObserver
import com.instacart.shopper.automate.stow.session.AutomateStowSessionLifecycleObserver.Companion.confirmClose
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.ids.shopper.item.legacy.FulfillmentItemView
import com.instacart.shopper.ids.shopper.item.legacy.ItemLocationView
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

/**
 * The ids are parsed twice, in inject and in onCreate, with identical rules, so the component and
 * the session observer see the same values for a given intent.
 */
class StowCompleteActivity : BaseActivity<AutomateStowComponent.Parent>() {

    /**
     * Set by the component in inject and returned from lifecycleObserver.
     */
    @Inject
    internal lateinit var stowCompleteLifecycleObserver: StowCompleteLifecycleObserver

    /**
     * Used in onCreate to build the session observer that handles the navigation button.
     */
    @Inject
    internal lateinit var stowSessionLifecycleObserverFactory: AutomateStowSessionLifecycleObserver.Factory

    /**
     * Used in onCreate with the activity and the top navigation layout.
     */
    @Inject
    internal lateinit var stowHelpLifecycleObserverFactory: AutomateStowHelpLifecycleObserver.Factory

    // Inflates the layout and binds its required views, failing on the first missing one
    private val binding: ActivityStowCompleteBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated with no parent and attachToRoot false, so the root is attached only by
        // setContentView.
        val view = layoutInflater.inflate(R.layout.activity_stow_complete, null, false)
        // id always holds the view currently being looked up, so an early return@run leaves it
        // naming exactly the missing view.
        var id = R.id.divider_2
        run {
            // Dividers 2 to 4 and the footer are only checked for presence and are not passed to
            // the binding.
            if (ViewBindings.findChildViewById<DividerView>(view, id) == null) return@run
            id = R.id.divider_3
            if (ViewBindings.findChildViewById<DividerView>(view, id) == null) return@run
            id = R.id.divider_4
            if (ViewBindings.findChildViewById<DividerView>(view, id) == null) return@run
            id = R.id.location
            val location = ViewBindings.findChildViewById<ItemLocationView>(view, id) ?: return@run
            id = R.id.stow_another_item
            val stowAnotherItem = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.stow_complete_damaged
            val stowCompleteDamaged = ViewBindings.findChildViewById<RowView>(view, id) ?: return@run
            id = R.id.stow_complete_footer
            if (ViewBindings.findChildViewById<Footer>(view, id) == null) return@run
            id = R.id.stow_complete_item
            val stowCompleteItem = ViewBindings.findChildViewById<FulfillmentItemView>(view, id) ?: return@run
            id = R.id.stow_complete_loading
            val stowCompleteLoading = ViewBindings.findChildViewById<GenericLoading>(view, id) ?: return@run
            id = R.id.stow_complete_location_label
            val stowCompleteLocationLabel = ViewBindings.findChildViewById<RowView>(view, id) ?: return@run
            id = R.id.stow_complete_nav
            val stowCompleteNav = ViewBindings.findChildViewById<TopNavigationLayout>(view, id) ?: return@run
            id = R.id.stow_complete_stowed
            val stowCompleteStowed = ViewBindings.findChildViewById<RowView>(view, id) ?: return@run
            id = R.id.stow_done
            val stowDone = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return@lazy ActivityStowCompleteBinding(
                view as ConstraintLayout,
                location,
                stowAnotherItem,
                stowCompleteDamaged,
                stowCompleteItem,
                stowCompleteLoading,
                stowCompleteLocationLabel,
                stowCompleteNav,
                stowCompleteStowed,
                stowDone
            )
        }
        // Reached through any return@run; for example, if stow_done is missing, id is
        // R.id.stow_done and the message shows its resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun inject(savedInstanceState: Bundle?, parent: AutomateStowComponent.Parent) {
        // The extra may be a Long or a numeric String: "42" gives 42, while "abc", a missing key
        // or an Int-typed extra (as? Long fails on it) gives -1.
        val stowageSessionId =
            intent.extras?.get("stowage_session_id") as? Long ?: (intent.extras?.get("stowage_session_id") as? String)?.toLongOrNull() ?: -1L
        // The batch id follows the same Long-or-String rule with -1 as the fallback, wrapped in
        // BatchId.
        val batchId = BatchId(
            intent.extras?.get("batch_id") as? Long
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1L
        )
        // Binds state transitions to the StowReport screen for this batch; the back config is
        // given Single.just(false).
        val module = OmegaStateTransitionerModule(
            batchId,
            OmegaState.Screen.StowReport,
            this,
            OmegaStateTransitionerConfig(
                true,
                backConfig = OmegaStateTransitionerConfig.BackConfig(Single.just(false))
            )
        )
        // Passing binding forces inflation if it has not happened yet; the @Inject fields stay
        // uninitialized until this call completes.
        parent.stowComponent().create(
            module,
            binding,
            stowageSessionId
        ).inject(this)
    }

    /**
     * Being lateinit, this throws UninitializedPropertyAccessException if read before inject has
     * run.
     */
    override fun lifecycleObserver(): LifecycleObserver = stowCompleteLifecycleObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enabled before super.onCreate and before any content view is set.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        // This is the same lazy binding instance handed to the component, so injected objects work
        // on the views actually shown.
        setContentView(binding.rootView)
        // Pads the root for the system bars, since edge-to-edge drawing was enabled above.
        binding.rootView.systemBarsPadding()

        val sessionLifecycleObserver = stowSessionLifecycleObserverFactory.create(
            activity = this,
            stowageSessionId = intent.extras?.get("stowage_session_id") as? Long ?: (intent.extras?.get("stowage_session_id") as? String)?.toLongOrNull() ?: -1L,
            batchId = BatchId(
                intent.extras?.get("batch_id") as? Long
                    ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                    ?: -1L
            )
        )

        // The navigation button goes through the session observer's confirmClose.
        binding.stowCompleteNav.setNavigationOnClickListener {
            sessionLifecycleObserver.confirmClose()
        }

        // The returned observer is not stored here.
        stowHelpLifecycleObserverFactory.create(
            activity = this,
            navLayout = binding.stowCompleteNav
        )
    }
}
