/*
 * Inflates the home activity layout and wraps it in an ActivityHomeBinding, but only after each
 * required child view has been found by id. It is used as a no-argument function that returns a
 * ViewBinding, so every call inflates a new view tree. If any lookup fails, the nested checks stop
 * and fall through to a single throw.
 */
package com.instacart.telvaren.v2.dashboard

import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.instacart.telvaren.R
import com.instacart.telvaren.databinding.ActivityHomeBinding

class ActivityHomeBindingFactory(
    private val activity: AppCompatActivity
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // The layout is inflated with no parent and attachToRoot false, so the returned root has
        // no parent until the caller adds it somewhere.
        val view = activity.layoutInflater.inflate(R.layout.activity_home, null, false)
        // the id checked last is reported when a required view is missing
        var missingId = R.id.app_bar
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, missingId)
        if (appBar != null) {
            missingId = R.id.bottom_navigation_compose
            val bottomNavigationCompose = ViewBindings.findChildViewById<ComposeView>(view, missingId)
            if (bottomNavigationCompose != null) {
                missingId = R.id.fragment_container
                // The fragment container is only checked for presence; it is not passed to the
                // binding.
                if (ViewBindings.findChildViewById<FragmentContainerView>(view, missingId) != null) {
                    missingId = R.id.toast_container
                    val toastContainer = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
                    if (toastContainer != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, missingId)
                        if (toolbar != null) {
                            // The root is cast to ConstraintLayout, so a layout with a different
                            // root type fails here with a ClassCastException.
                            return ActivityHomeBinding(
                                view as ConstraintLayout,
                                appBar,
                                bottomNavigationCompose,
                                toastContainer,
                                toolbar
                            )
                        }
                    }
                }
            }
        }
        // For example, if only the toolbar is absent, every earlier check passes and missingId is
        // R.id.toolbar, so that resource name is reported.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
