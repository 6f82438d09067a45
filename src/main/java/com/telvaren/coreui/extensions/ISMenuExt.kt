/*
 * Inflates several menu resources into one menu and then adds the environment strip item. When
 * that item's action view is an ISEnvironmentStrip, its env_title child is looked up and hidden,
 * because the mode here is fixed to Hidden.
 */
package com.telvaren.coreui.extensions

import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.annotation.MenuRes
import androidx.viewbinding.ViewBindings

import com.telvaren.coreui.R
import com.telvaren.coreui.views.ISEnvironmentStrip
import com.telvaren.coreui.views.ISEnvironmentStripMode
import com.telvaren.coreui.views.ISVerticalTextView

fun MenuInflater.inflate(
    @MenuRes vararg menus: Int,
    menu: Menu?
) {
    val mode = ISEnvironmentStripMode.Hidden
    menus.forEach { inflate(it, menu) }
    inflate(R.menu.environment_strip, menu)

    val strip = menu?.findItem(R.id.is_action_envstrip)?.actionView as? ISEnvironmentStrip
    if (strip != null) {
        // A strip without env_title throws NullPointerException naming the missing resource id.
        val envTitle = ViewBindings.findChildViewById<ISVerticalTextView>(strip, R.id.env_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + strip.resources.getResourceName(R.id.env_title)
            )
        when (mode) {
            ISEnvironmentStripMode.Hidden -> {
                envTitle.visibility = View.GONE
            }
        }
    }
}
