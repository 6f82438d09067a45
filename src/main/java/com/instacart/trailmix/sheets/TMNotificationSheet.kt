/*
 * Slides a notification view down out of its container and then removes it, in one shared
 * companion. A notification view is the container child whose tag under NOTIF_VIEW_TAG_ID equals
 * NOTIF_VIEW_TAG_ID_INT. hideNotif finds that child, attaches a one-shot listener to the shared
 * animOut and starts it. When the animation ends, the listener removes the tagged children and
 * calls dismissAction. animIn and animOut are single shared instances, so a hide in one container
 * blocks a hide in another until it has finished.
 */
package com.instacart.trailmix.sheets

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.instacart.trailmix.R
import io.reactivex.rxjava3.disposables.Disposable

class TMNotificationSheet {
    companion object {

        /**
         * A layout resource id used as the tag key.
         */
        val NOTIF_VIEW_TAG_ID = R.layout.tm_notification_sheet
        /**
         * The marker value that tags a view as the notification.
         */
        private const val NOTIF_VIEW_TAG_ID_INT = 123987
        /**
         * Moves from half the view's own height below its place up to its place, e.g. a 200px view
         * starts 100px lower, over 300 ms.
         */
        val animIn = TranslateAnimation(
            TranslateAnimation.ABSOLUTE, 0f,
            TranslateAnimation.ABSOLUTE, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.5f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f
        ).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }

        /**
         * The reverse of animIn: ends half the view's height below its place.
         */
        val animOut = TranslateAnimation(
            TranslateAnimation.ABSOLUTE, 0f,
            TranslateAnimation.ABSOLUTE, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }

        var dismissSub : Disposable? = null

        fun hideNotif(container: ViewGroup, dismissAction: (() -> Unit)) {
            // A call made while animOut is still running does nothing, so its dismissAction is
            // never invoked.
            if (!animOut.hasStarted() || animOut.hasEnded()) {
                animOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // Clearing the listener drops this call's container and dismissAction once
                        // the run is over.
                        animOut.setAnimationListener(null)
                        // Remove the tagged notification view once it has slid out.
                        for (i in 0 until container.childCount) {
                            val view = container.getChildAt(i)
                            if (view != null && view.getTag(NOTIF_VIEW_TAG_ID) == NOTIF_VIEW_TAG_ID_INT) {
                                container.removeView(view)
                            }
                        }
                        // Runs only after the tagged views have been removed.
                        dismissAction.invoke()
                    }

                    override fun onAnimationStart(animation: Animation?) {
                    }
                })

                // Only the first tagged child is animated.
                var notificationView: View? = null
                for (i in 0 until container.childCount) {
                    val view = container.getChildAt(i)
                    if (view != null && view.getTag(NOTIF_VIEW_TAG_ID) == NOTIF_VIEW_TAG_ID_INT) {
                        notificationView = view
                        break
                    }
                }
                // With no tagged child, the animation never starts, so neither the removal nor
                // dismissAction happens.
                notificationView?.startAnimation(animOut)
            }
        }
    }
}
