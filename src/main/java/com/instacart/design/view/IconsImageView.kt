/*
 * An image view that looks up an icon by the name given in the ids_icon XML attribute and shows
 * its drawable; with no name or no matching icon, no drawable is set.
 */
package com.instacart.design.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.instacart.design.R
import com.instacart.design.compose.atoms.icons.Icons

class IconsImageView: AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconsImageView, 0, 0)
        typedArray.getString(R.styleable.IconsImageView_ids_icon)?.let { iconName ->
            Icons.fromName(iconName)?.let { icon ->
                setImageDrawable(icon.toDrawable(this.context, 0))
            }
        }
        typedArray.recycle()
    }
}
