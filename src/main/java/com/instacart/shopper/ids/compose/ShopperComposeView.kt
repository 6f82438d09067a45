/*
 * Hosts an inflated ComposeView and renders content inside ShopperTheme, first making sure a
 * composition context can be reached. Attaching or calling setContent walks up the view tree for
 * an existing context. If none is found, it builds a lifecycle-aware recomposer from the hosting
 * Activity and registers view-tree owners on this view. A flag limits that search to once per
 * attachment, and detaching clears what was stored so the next attach searches again.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package com.instacart.shopper.ids.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.instacart.shopper.ids.compose.scaffold.ShopperTheme
import com.instacart.shopper.log.Codeowner_sharedids_composepublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * A FrameLayout hosting a ComposeView wrapped in ShopperTheme. When no composition context
 * is found in the view tree, one is set up from the hosting Activity's lifecycle.
 */
class ShopperComposeView : FrameLayout {
    /**
     * Once set, later calls from setContent and onAttachedToWindow skip the search, and only
     * onDetachedFromWindow clears it.
     */
    var hasSearchedForOwner = false
    /**
     * Assigned only when not in edit mode, so it must not be read while isInEditMode is true.
     */
    lateinit var composeView: ComposeView

    constructor(context: Context) : super(context) {

        if (!isInEditMode) {
            inflate(context, R.layout.shopper_compose_view, this)
            composeView = findViewById(R.id.shopper_compose_view)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (!isInEditMode) {
            inflate(context, R.layout.shopper_compose_view, this)
            composeView = findViewById(R.id.shopper_compose_view)
        }

    }

    fun ensureCompositionContextSetup(context: Context) {
        if (!hasSearchedForOwner) {
            // Set before searching, even if nothing is found, so a missing owner is logged once
            // per attachment rather than on every setContent.
            hasSearchedForOwner = true

            // Try to find a ViewTreeCompositionContext starting here and walking up its parents.
            var compositionContext: CompositionContext? = this.compositionContext
            var parent: ViewParent? = this.parent
            while (compositionContext == null && parent is View) {
                compositionContext = parent.compositionContext
                // When a view has no parent, this falls back to the disjoint-parent tag, so a view
                // placed in a separate tree can still reach the context of the tree it belongs to.
                parent = parent.parent ?: parent.getTag(androidx.core.viewtree.R.id.view_tree_disjoint_parent) as? ViewParent
            }
            val team: Team? = Codeowner_sharedids_composepublic.CODEOWNER
            // Uses the team's logger when a code owner is set, otherwise the shared TimberLogger.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.d("setting up composeView, is viewTreeCompositionContext available? ${compositionContext != null}")
            // If no ViewTreeCompositionContext was found, set one up from the Activity's lifecycle,
            // if available.
            if (compositionContext == null) {
                // findActivity unwraps ContextWrapper layers, so a wrapper around an Activity
                // still yields that Activity if it implements LifecycleOwner.
                val owner = findActivity(context) as? LifecycleOwner
                if(owner == null) {
                    logger.e("ViewTreeCompositionContext is absent and the current context isn't a LifecycleOwner")
                } else {
                    logger.v("Setting CompositionContext via activity")
                    // Tie the Recomposer to the lifecycle of the Activity
                    val runRecomposeScope = createLifecycleAwareWindowRecomposer(lifecycle = owner.lifecycle)
                    // Storing the recomposer under this tag makes it this view's
                    // compositionContext, so the child ComposeView finds it when it walks up.
                    setTag(androidx.compose.ui.R.id.androidx_compose_ui_view_composition_context, runRecomposeScope)
                }
                // Register the lifecycle and saved state owners for this view tree.
                setViewTreeLifecycleOwner(owner)
                (context as? SavedStateRegistryOwner)?.let { setViewTreeSavedStateRegistryOwner(it) }

                // Dispose the composition when this view is detached
                composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ensureCompositionContextSetup(context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clear anything that might have been added to us
        setTag(androidx.compose.ui.R.id.androidx_compose_ui_view_composition_context, null)
        setViewTreeSavedStateRegistryOwner(null)
        setViewTreeLifecycleOwner(null)
        hasSearchedForOwner = false
    }


    fun setContent(content: @Composable () -> Unit) {
        setContent(true, content)
    }

    fun setViewCompositionStrategy(strategy: ViewCompositionStrategy) {
        composeView.setViewCompositionStrategy(strategy)
    }

    fun setContent(isEnabledAtom: Boolean, content: @Composable () -> Unit) {
        ensureCompositionContextSetup(context)
        // When disabled, the ComposeView is hidden with GONE and its previous content is not
        // replaced.
        composeView.visibility = if (isEnabledAtom) View.VISIBLE else View.GONE
        if (isEnabledAtom) {
            composeView.setContent {
                ShopperTheme {
                    content()
                }
            }
        }
    }

    companion object {
        fun findActivity(context: Context): Activity? {
            // Recurses through baseContext: an Activity inside two wrappers is returned after two
            // steps, while a chain ending in a context that is neither an Activity nor a wrapper
            // gives null.
            return when (context) {
                is Activity -> context
                is ContextWrapper -> findActivity(context.baseContext)
                else -> null
            }
        }
    }
}
