package com.instacart.telvaren.v2.view

import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.rxjava3.functions.Consumer

/**
 * Runs the action with the view on its next pre-draw pass, once the view has been laid out, then
 * unregisters itself. Returning true lets that draw go ahead.
 */
class ISVPreDrawListener(
    private val view: View,
    private val action: Consumer<View>
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        view.viewTreeObserver.removeOnPreDrawListener(this)
        action.accept(view)
        return true
    }
}
