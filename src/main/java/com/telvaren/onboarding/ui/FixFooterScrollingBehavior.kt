/*
 * Applies a CoordinatorLayout behavior that keeps a footer reachable as the app bar scrolls.
 */
package com.telvaren.onboarding.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Adds a bottom padding to the child equal to the app bar's remaining scroll range,
 * which pushes the content up.
 */
class FixFooterScrollingBehavior(context: Context, attrs: AttributeSet?) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // The base scrolling behavior runs first, and its result is kept so it is still reported
        // when padding is unchanged.
        val out = super.onDependentViewChanged(parent, child, dependency)

        return (dependency as? AppBarLayout)
            ?.let { appBar ->
                val bottomPadding = appBar.totalScrollRange + appBar.top
                val applyPadding = bottomPadding != child.paddingBottom
                if (applyPadding) {
                    child.setPadding(
                        child.paddingLeft,
                        child.paddingTop,
                        child.paddingRight,
                        bottomPadding
                    )
                    child.requestLayout()
                }
                // Reports a change to CoordinatorLayout if either this padding or the base
                // behavior moved the child.
                applyPadding || out
            } ?: out

    }
}
