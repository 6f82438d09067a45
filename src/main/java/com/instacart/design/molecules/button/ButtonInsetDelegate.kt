/*
 * Groups what an inset button needs: its parent, its text view and the shared elevation tracker.
 * It also holds a text color list that picks between the enabled and disabled resources.
 */
package com.instacart.design.molecules.button

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatTextView
import com.instacart.design.icon.R
import com.instacart.design.internal.Utils
import com.instacart.design.molecules.PrimaryInsetButton

@Deprecated("Use ButtonStyle instead")
internal class ButtonInsetDelegate(
    val parent: PrimaryInsetButton,
    val buttonView: AppCompatTextView,
    val elevationProperty: ButtonElevationProperty,
) {
    internal val textColor: ColorStateList = Utils.enabledColorStateList(
        view = buttonView,
        enabledOptionRes = R.color.ds_primary_inset_text_color_enabled,
        disabledOptionRes = R.color.ds_primary_inset_text_color_disabled
    )

    /**
     * Starts null until an inset text view is assigned.
     */
    internal var insetTextView: AppCompatTextView? = null
}
