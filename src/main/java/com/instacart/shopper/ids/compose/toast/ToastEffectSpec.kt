package com.instacart.shopper.ids.compose.toast

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.foundation.ToastDuration
import com.instacart.design.compose.foundation.ToastResult
import com.instacart.design.compose.foundation.vibrator.EffectTypeCompat

/**
 * A toast to show once: its texts, icon and duration, the vibration played before it appears,
 * and the callback that receives how it ended.
 */
data class ToastEffectSpec(
    val message: TextSpec,
    val icon: IconSlot? = null,
    val subMessage: TextSpec? = null,
    val actionLabel: TextSpec? = null,
    val duration: ToastDuration = ToastDuration.Short,
    val vibrationEffect: EffectTypeCompat? = null,
    val applyInsetPadding: Boolean = true,
    val toastResult: ((ToastResult) -> Unit)? = null,
) {
    /**
     * The message and the callback under the names most callers give them: text and onDismiss.
     */
    constructor(
        text: TextSpec,
        onDismiss: ((ToastResult) -> Unit)? = null,
    ) : this(message = text, toastResult = onDismiss)
}
