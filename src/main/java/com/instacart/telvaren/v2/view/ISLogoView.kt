package com.instacart.telvaren.v2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.instacart.design.view.DesignTextView
import com.instacart.telvaren.R

/**
 * A custom view that can be used to display a logo and corresponding text inside a cell or view.
 */
class ISLogoView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Both fields are assigned together in onFinishInflate, or inflation throws.
     */
    lateinit var imageView: ImageView
    lateinit var textView: TextView

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both children are required; the id of the first missing one is reported.
        var missingId = R.id.cell_logo_view_imageview
        // missingId always holds the id currently being looked up, so after a miss it names that
        // view.
        val logoImage = ViewBindings.findChildViewById<ImageView>(this, missingId)
        if (logoImage != null) {
            missingId = R.id.cell_logo_view_textview
            // The text child must be a DesignTextView, but it is exposed as a plain TextView.
            val logoText = ViewBindings.findChildViewById<DesignTextView>(this, missingId)
            if (logoText != null) {
                textView = logoText
                imageView = logoImage
                return
            }
        }
        // Throwing here fails inflation at once instead of leaving the lateinit fields unset.
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
