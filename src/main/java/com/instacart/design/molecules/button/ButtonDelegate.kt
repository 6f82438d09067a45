/*
 * Paints a text view from a ButtonConfig by clipping its outline to rounded corners, installing a
 * background with normal, ripple and disabled colors, and setting the text color. The constructor
 * applies the first config once and makes accessibility services see the view as a Button.
 */
package com.instacart.design.molecules.button

import androidx.appcompat.widget.AppCompatTextView
import com.instacart.design.internal.Utils
import com.instacart.design.view.setTextColor
import com.instacart.design.view.outlines.RoundedRectOutlineProvider
import com.instacart.design.view.setAccessibilityNodeInfo

@Deprecated("Use ButtonStyle instead")
internal class ButtonDelegate(internal val buttonView: AppCompatTextView, config: ButtonConfig) {
    var config: ButtonConfig = config

    init {
        applyConfig(config)
        buttonView.setAccessibilityNodeInfo { _, info ->
            info.className = "android.widget.Button"
        }
    }

    fun applyConfig(config: ButtonConfig) {
        val cornerRadius = config.cornerRadius
        // The outline and the background share one radius, so the clip and the drawn corners line
        // up.
        RoundedRectOutlineProvider.setOutline(buttonView, cornerRadius)
        buttonView.background = Utils.createButtonDrawable(
            color = config.backgroundColor,
            radius = cornerRadius,
            rippleColor = config.pressedBackgroundColor,
            disabledColor = config.disabledBackgroundColor
        )
        buttonView.setTextColor(config.textColor)
    }
}
