package com.instacart.shopper.core.utils.android.ext

import android.content.Context
import androidx.annotation.AnimRes
import androidx.core.app.ActivityOptionsCompat
import com.instacart.shopper.core.utils.android.R

/**
 * The animations of a screen transition: animIn for the screen that appears, animOut for the one
 * that goes. 0 means no animation.
 */
enum class Direction(@AnimRes val animIn: Int, @AnimRes val animOut: Int) {
    NONE(0, 0),
    RIGHT_IN_LEFT_OUT(R.anim.slide_in_right, R.anim.slide_out_left),
    RIGHT_OUT_LEFT_IN(R.anim.slide_in_left, R.anim.slide_out_right),
    RIGHT_IN(R.anim.slide_in_right, R.anim.do_nothing),
    RIGHT_OUT(R.anim.do_nothing, R.anim.slide_out_right),
    LEFT_OUT(R.anim.do_nothing, R.anim.slide_out_left),
    BOTTOM_IN(R.anim.slide_in_bottom, R.anim.do_nothing),
    BOTTOM_OUT(R.anim.do_nothing, R.anim.slide_out_bottom),
    BOTTOM_IN_FADE_OUT(R.anim.slide_in_bottom, R.anim.fade_out);

    fun toActivityOptions(context: Context): ActivityOptionsCompat =
        ActivityOptionsCompat.makeCustomAnimation(context, animIn, animOut)
}
