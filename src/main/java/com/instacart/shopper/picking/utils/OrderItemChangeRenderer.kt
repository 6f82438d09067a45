/*
 * Renders order item change messages for an activity. render casts the message to
 * OrderItemChangeEvent and, for FOUND_FROM_SOURCED_IMAGES, plays a confetti overlay. It reports
 * the change to the activity if the activity implements OrderItemChangeNotifierCallback, then has
 * that callback show the toast or falls back to ToastUtil. The confetti is a ComposeView laid over
 * android.R.id.content that lasts about four seconds.
 */
package com.instacart.shopper.picking.utils

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.shopper.ids.compose.scaffold.ShopperTheme
import com.instacart.shopper.ids.shopper.animation.LottieAnimation
import com.instacart.shopper.picking.utils.impl.R
import com.instacart.shopper.system_notices.SystemMessage
import com.instacart.shopper.toast.ToastUtil

class OrderItemChangeRenderer : SystemMessage.Renderer {

    companion object {

        /**
         * Adds a full-screen Lottie ComposeView on top of the activity's content view. The 4000 ms
         * timer removes it, and detaching the view disposes the composition, whose onDispose also
         * queues a removal.
         */
        fun showConfettiAnimation(activity: Activity) {
            val contentView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
            val composeView = ComposeView(activity)

            // Attach Compose UI and dynamically remove after animation
            composeView.setContent {
                ShopperTheme {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        ContentBox(
                            LottieAnimation(
                                spec = LottieCompositionSpec.RawRes(resId = R.raw.celebratory_confetti_lottie),
                            ),
                        )
                        // Keyed on Unit, so the effect starts once per composition. Its removal is
                        // posted to the content view rather than done inside the dispose callback.
                        DisposableEffect(Unit) {
                            onDispose {
                                contentView.post {
                                    contentView.removeView(composeView)
                                }
                            }
                        }
                    }
                }
            }
            contentView.addView(composeView)
            // The overlay's lifetime is fixed at 4000 ms and does not depend on how long the
            // animation runs.
            composeView.postDelayed({ contentView.removeView(composeView) }, 4000)
        }
    }

    override fun render(message: SystemMessage, owner: LifecycleOwner) {
        val changeEvent =
            (message as? OrderItemChangeEvent) ?: error("Unable to render message of type ${message::class.simpleName}")
        // A hard cast, so a non-Activity owner throws ClassCastException.
        val activity = owner as Activity
        val action = changeEvent.action

        if (action == OrderItemAction.FOUND_FROM_SOURCED_IMAGES) {
            showConfettiAnimation(activity)
        }

        val callback = activity as? OrderItemChangeNotifierCallback

        // onOrderItemChanged runs only when the event carries an orderItem and the activity
        // implements the callback.
        changeEvent.orderItem?.let { orderItem ->
            if (callback != null) {
                callback.onOrderItemChanged(orderItem.id, changeEvent.action)
            }
        }

        // The callback shows the toast only when both conditions hold. An activity without the
        // callback, or an event with fireCallback false, always gets a ToastUtil toast built from
        // the event's title, icon, drawable and color filter.
        if (callback != null && changeEvent.fireCallback) {
            callback.onRenderOrderItemChangeToast(changeEvent)
        } else {
            ToastUtil.show(
                activity,
                changeEvent.titleText,
                changeEvent.icon,
                changeEvent.drawable,
                changeEvent.colorFilter,
            )
        }
    }
}
