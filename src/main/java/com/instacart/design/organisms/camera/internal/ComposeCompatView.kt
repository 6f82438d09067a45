/*
 * Hosts Compose content inside a classic view hierarchy. On construction it inflates a layout that
 * holds a ComposeView and reads from the context's theme, once, whether shopper typography is on.
 * setContent then wraps any composable in the design Theme with the matching typography.
 */
package com.instacart.design.organisms.camera.internal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

import com.instacart.design.R.styleable
import com.instacart.design.camera.R
import com.instacart.design.compose.Theme
import com.instacart.design.compose.atoms.Typography
import com.instacart.design.compose.atoms.text.ShopperTypography

class ComposeCompatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private lateinit var composeView: ComposeView
    private val shopper: Boolean

    init {
        View.inflate(context, R.layout.ds_internal_compose_interop, this)
        composeView = findViewById(R.id.ic_widget_interop)
        // Passing null instead of attrs means only the theme is read, so XML attributes on this
        // view do not change the flag, which falls back to false.
        val array = context.obtainStyledAttributes(null, styleable.DesignTheme, 0, 0)
        shopper = array.getBoolean(styleable.DesignTheme_ds_is_shopper_pantry_typography, false)
        array.recycle()
    }

    fun setContent(content: @Composable () -> Unit) {
        composeView.setContent {
            Theme(
                typography = if (shopper) ShopperTypography else Typography.Default,
                content = content
            )
        }
    }
}
