/*
 * Shows a themed success badge. On creation it tints the icon, ring, pulse and check images from
 * the branding config. playSuccessAnimation then runs a fixed chain of animators on the inflated
 * views. The check stays invisible until its fade-in starts, so it appears only after the pulse
 * has grown and shrunk.
 */
package com.garsavex.sdk.views.autoselfie

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.animation.Animator
import androidx.core.animation.AnimatorListenerAdapter
import androidx.core.animation.AnimatorSet
import androidx.core.animation.ObjectAnimator
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.garsavex.Branding
import com.garsavex.sdk.internal.BrandingConfig
import com.garsavex.sdk.internal.Dependencies
import com.garsavex.sdk.internal.ScanSuccessBinding

internal class AutoSelfieScanSuccessView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    /**
     * In layout-editor previews (isInEditMode) the config comes from a default Branding build
     * rather than from Dependencies.
     */
    private val theme: BrandingConfig = if (isInEditMode) BrandingConfig(Branding.Builder().build()) else {
        Dependencies.ThemeProvider.brandingConfig()
    }

    /**
     * The third argument attaches the inflated layout under this view.
     */
    private val binding: ScanSuccessBinding = ScanSuccessBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.icon.setColorFilter(theme.iconColor())
        binding.ring.setColorFilter(theme.ringColor())
        // Pulse and check share the accent color.
        binding.pulse.setColorFilter(theme.accentColor())
        binding.check.setColorFilter(theme.accentColor())
    }


    fun playSuccessAnimation() {
        // Hidden before the chain starts; the listener on the fade-in makes it visible again.
        binding.check.isInvisible = true
        //parent view scale up
        val parentViewScaleUpX = ObjectAnimator.ofFloat(binding.root, "scaleX", 0.16f, 1.0f)
        val parentViewScaleUpY = ObjectAnimator.ofFloat(binding.root, "scaleY", 0.16f, 1.0f)
        parentViewScaleUpX.duration = 0
        parentViewScaleUpY.duration = 0

        //pulse view scale up
        val scaleUpX = ObjectAnimator.ofFloat(binding.pulse, "scaleX", 1f, 1.8f)
        val scaleUpY = ObjectAnimator.ofFloat(binding.pulse, "scaleY", 1f, 1.8f)
        scaleUpX.duration = 0
        scaleUpY.duration = 0

        //pulse view scale down
        val scaleDownX = ObjectAnimator.ofFloat(binding.pulse, "scaleX", 1.8f, 0f)
        val scaleDownY = ObjectAnimator.ofFloat(binding.pulse, "scaleY", 1.8f, 0f)
        scaleDownX.duration = 0
        scaleDownY.duration = 0

        //check animation
        val checkViewLayout = ObjectAnimator.ofFloat(binding.check, "alpha", 0.0f, 1f)
        checkViewLayout.duration = 0
        checkViewLayout.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                binding.check.isVisible = true
            }
        })

        // The chain runs in this order: the root's X and Y scale from 0.16 to 1 together, then the
        // pulse grows from 1 to 1.8, then it shrinks from 1.8 to 0, then the check's alpha goes
        // from 0 to 1. Every step has duration 0, so each jumps straight to its end value.
        val animatorSet = AnimatorSet()
        animatorSet.play(parentViewScaleUpX).with(parentViewScaleUpY)
        animatorSet.play(scaleUpX).with(scaleUpY).after(parentViewScaleUpY)
        animatorSet.play(scaleDownX).with(scaleDownY).after(scaleUpY)
        animatorSet.play(checkViewLayout).after(scaleDownX)

        animatorSet.start()
    }
}
