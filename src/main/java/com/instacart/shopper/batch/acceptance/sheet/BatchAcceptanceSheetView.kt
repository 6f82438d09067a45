/*
 * Hosts the batch acceptance sheet as a FrameLayout whose inflated layout holds a Compose view.
 * display() turns the content on and sets a composition that reads two Compose states, content
 * visibility and sheet offset, so later show() and close() calls recompose it rather than rebuild
 * it. close() either hides the content at once or sets an Animated offset that slides the content
 * down by the view height, then hides it and runs the caller's callback. inject() must run before
 * the view attaches to a window, because attaching starts screen tracking with the injected
 * factory.
 */
package com.instacart.shopper.batch.acceptance.sheet

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.ViewBasedScreenTracking
import com.instacart.shopper.batch.acceptance.sheet.impl.R
import com.instacart.shopper.batch.acceptance.sheet.impl.databinding.BatchAcceptanceSheetBinding
import com.instacart.shopper.batch.acceptance.sheet.ui.views.BatchAcceptanceSheetContent
import com.telvaren.dagger.ISInjectable

class BatchAcceptanceSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs, 0), ISInjectable<BatchAcceptanceSheetComponent.Parent>, BatchAcceptanceSheetControl {

    private val binding: BatchAcceptanceSheetBinding

    /**
     * Compose-observable mirror of the content visibility; the composition in display() reads it
     * to decide whether to emit the sheet content.
     */
    private var composeContentVisibility by mutableStateOf(false)
    /**
     * Keeps the Android view visibility and the Compose state in step: GONE removes the content
     * from layout, while the false state stops composing the sheet.
     */
    private fun setContentVisibility(isVisible: Boolean) {
        binding.sheetContent.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        composeContentVisibility = isVisible
    }

    /**
     * Target translation for the sheet content; None means resting in place, and Animated carries
     * a target plus a callback for when the slide reaches it.
     */
    interface SheetOffset {
        val intOffset: IntOffset

        data object None : SheetOffset {
            override val intOffset: IntOffset
                get() = IntOffset.Zero

            override fun toString(): String {
                return "None"
            }
        }
        data class Animated(override val intOffset: IntOffset, val onFinished: () -> Unit) :
            SheetOffset
    }
    /**
     * Read inside the composition, so assigning it from show() or close() triggers recomposition
     * and a new animation target.
     */
    private var sheetOffset by mutableStateOf<SheetOffset>(SheetOffset.None)

    lateinit var viewBasedScreenTrackingFactory: ViewBasedScreenTracking.Factory

    /**
     * Receives the visible sheet height in pixels, never less than the bottom navigation bar
     * inset.
     */
    override var onVisibleHeightChangedListener: ((Int) -> Unit)? = null

    init {
        // Inflated with attachToRoot false and then added explicitly, so the returned root can be
        // passed to the binding.
        val root = LayoutInflater.from(context).inflate(R.layout.batch_acceptance_sheet, this, false)
        addView(root)
        binding = BatchAcceptanceSheetBinding.bind(root)
        create(null)
    }

    override fun inject(savedInstanceState: Bundle?, parent: BatchAcceptanceSheetComponent.Parent) {
        viewBasedScreenTrackingFactory = parent.batchAcceptanceSheetComponentFactory()
            .iSAppComponentImpl.viewBasedScreenTrackingFactoryProvider.get() as ViewBasedScreenTracking.Factory
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts tracking on every attach; the lateinit factory must already be set by inject(),
        // or this throws.
        viewBasedScreenTrackingFactory.create(binding.sheetContent, AnalyticsScreen.Lfw.BatchAcceptance)
            .startTracking()
    }

    /**
     * Returning to None snaps with a 0 ms tween, while slides take 300 ms; for example, show()
     * sets None, so the content jumps back to zero offset without animating.
     */
    private val offsetAnimationSpec : FiniteAnimationSpec<IntOffset> @Composable get() {
        val duration = if (sheetOffset == SheetOffset.None) {
            0
        } else {
            300
        }
        return tween(durationMillis = duration)
    }

    override fun show() {
        sheetOffset = SheetOffset.None
        // Only the outer view is made visible here; content visibility is turned on by display().
        visibility = View.VISIBLE
    }

    override fun close(animationConfig: AnimationConfig?) {
        val runClose = {
            setContentVisibility(false)
        }
        if (animationConfig != null) {
            // The target y equals the current view height, so a 600 px tall view slides its
            // content 600 px down, out of its own bounds.
            sheetOffset = SheetOffset.Animated(
                IntOffset(0, this.height),
                onFinished = {
                    runClose()
                    animationConfig.onAnimationFinished()
                }
            )
        } else {
            // Without a config the content hides at once and no callback runs.
            runClose()
        }
    }

    override fun componentContext(): Context {
        return context.applicationContext
    }

    override fun display(configuration: Configuration) {
        setContentVisibility(true)
        // Each call replaces the whole composition with one bound to the new configuration.
        binding.sheetContent.setContent {
            val offset = sheetOffset.intOffset
            val offsetAnimation = animateIntOffsetAsState(
                targetValue = offset,
                animationSpec = offsetAnimationSpec,
            )

            val insets = WindowInsets.navigationBars
            val density = LocalDensity.current
            // Bottom navigation bar height in pixels at the current density.
            val insetsHeight = insets.getBottom(density)
            if (composeContentVisibility) {
                // Reported height is the larger of the measured height and the inset; for example,
                // 0 px measured with a 48 px bar reports 48.
                BatchAcceptanceSheetContent(
                    configuration = configuration,
                    onHeightChanged = {
                        val realHeight = maxOf(it, insetsHeight)
                        onVisibleHeightChangedListener?.invoke(realHeight)
                    },
                    sheetOffset = offsetAnimation.value,
                )
            }

            // The sheet only moves vertically, so reaching the target y ends the animation
            (sheetOffset as? SheetOffset.Animated)?.takeIf {
                it.intOffset.y == offsetAnimation.value.y
            }?.let { animated ->
                LaunchedEffect(animated) {
                    animated.onFinished()
                }
            }
        }
    }
}
