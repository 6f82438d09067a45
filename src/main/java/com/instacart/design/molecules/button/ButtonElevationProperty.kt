/*
 * Keeps views whose translationZ should follow the button's, and registering copies the button's
 * current value immediately.
 */
package com.instacart.design.molecules.button

import android.view.View
import android.widget.TextView

@Deprecated("Use ButtonStyle instead")
internal class ButtonElevationProperty(val buttonView: TextView) {
    val translatedViews = mutableSetOf<View>()

    fun registerView(view: View) {
        view.translationZ = buttonView.translationZ
        translatedViews.add(view)
    }
}
