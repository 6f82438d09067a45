package com.instacart.design.organisms

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.instacart.design.R
import com.instacart.design.atoms.Color
import com.instacart.design.icon.IconResource
import com.instacart.design.organisms.toasts.ContainerStrategy
import com.instacart.design.organisms.toasts.ToastManager
import com.instacart.design.organisms.toasts.ToastManagerImpl

import java.util.UUID

/**
 * Each instance gets a fresh random id by default. As a data class, equality also compares the
 * action and onDismissed lambdas.
 */
data class Toast(
        val id: String = UUID.randomUUID().toString(),
        val icon: IconResource? = null,
        val text: String,
        val textColorStyle: Toast.TextColorStyle = TextColorStyle.REGULAR,
        val textMaxLines: Int = 2,
        val toastDurationSeconds: Int = 4,
        val backgroundColor: Color? = null,
        val action: Toast.Action? = null,
        val onDismissed: (() -> Unit)? = null,
) {

    data class Action(
            val disappearToast: Disappear,
            val text: String,
            val onSelected: () -> Unit
    )

    /**
     * Define how the Toast should be removed from the view
     */
    sealed class Disappear {

        /**
         *  Toast will be removed from the view after specific time seconds.
         */
        data object Auto : Disappear()

        /**
         * Disappear is auto with timeSeconds but if the action is selected before
         * the toast disappears, then the action should be selected then Toast should disappear
         */
        data object AutoAndAction : Disappear()

        /**
         *  After the selection, the toast should disappear
         */
        data object OnActionTap : Disappear()
    }

    /**
     *  Regular or Detriment text color style
     */
    enum class TextColorStyle {
        REGULAR, DETRIMENT
    }

    /**
     * @param root is the view where the toast must be displayed
     *
     * This call can be repeated; the toast manager is created once per root and reused.
     */

    fun show(root: ViewGroup) {

        // The manager is cached in the root's view tag, so repeated show calls on the same root
        // reuse one manager instead of creating competing ones.
        val manager: ToastManager = root.getTag(R.id.ds_toast_state_tag) as? ToastManager
                ?: run {
                    // The container strategy is chosen by the root's runtime type. Any other
                    // ViewGroup throws IllegalStateException before anything is cached.
                    val containerStrategy = when (root) {
                        is FrameLayout -> ContainerStrategy.FrameLayoutStrategy()
                        is CoordinatorLayout -> ContainerStrategy.CoordinatorLayoutStrategy()
                        is ConstraintLayout -> ContainerStrategy.ConstraintLayoutStrategy()
                        is RelativeLayout -> ContainerStrategy.RelativeLayoutStrategy()
                        else -> error("not supported container type: ${root::class}")
                    }

                    val instance = ToastManagerImpl(root, containerStrategy)
                    // The tag is stored before returning, so the next show on this root takes the
                    // cached branch.
                    root.setTag(R.id.ds_toast_state_tag, instance)
                    instance
                }

        manager.show(this)
    }

}
