package com.instacart.design.atoms

import android.view.View
import androidx.annotation.StringRes

/**
 * A string resource, formatted with formatArgs when there are any.
 */
data class ResourceText(
    @StringRes val resource: Int,
    val formatArgs: List<Any> = emptyList()
) : Text {
    override fun asText(view: View): CharSequence {
        return if (formatArgs.isEmpty()) {
            view.context.getText(resource)
        } else {
            view.context.getString(resource, *formatArgs.toTypedArray())
        }
    }
}
