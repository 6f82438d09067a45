/*
 * Custom ConstraintLayout that, once inflated, caches its bottom sheet, container and header icon
 * from child ids. It also holds the screen height, an on-screen flag and three ObjectAnimator
 * slots for code that slides the sheet and icon and dims the background; none of these animators
 * is set here.
 */
package com.instacart.telvaren.v2.view

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.telvaren.R

/**
 * A custom View that holds a bottom sheet and its header icon.
 */
class ISBottomSheetView(context: Context, attrs: AttributeSet) :
        ConstraintLayout(context, attrs) {

    lateinit var bottomSheet: LinearLayout
    internal lateinit var bottomSheetContainer: ViewGroup
    lateinit var bottomSheetHeaderIcon: ImageView

    /**
     * Read from system display metrics, so this is the device screen height in pixels, not this
     * view's measured height.
     */
    internal val screenHeight = Resources.getSystem().displayMetrics.heightPixels.toFloat()
    var bottomSheetOnScreen = false
    internal lateinit var bottomSheetSlide: ObjectAnimator
    internal lateinit var backgroundDimmer: ObjectAnimator
    internal lateinit var bottomSheetIconSlide: ObjectAnimator

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The lateinit view fields can only be read after this runs.
        bottomSheetContainer = findViewById(R.id.is_bottomSheet_container)
        bottomSheet = findViewById(R.id.is_bottomSheet_main)
        bottomSheetHeaderIcon = findViewById(R.id.is_bottomSheet_icon)
    }

}
