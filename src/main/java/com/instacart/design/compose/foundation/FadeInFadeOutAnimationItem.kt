/*
 * Pairs a composable transition with a nullable ToastSpec key and gives the pair value equality:
 * two items are equal only when both the key and the transition are equal, and hashCode combines
 * the same two fields.
 */
package com.instacart.design.compose.foundation

import androidx.compose.runtime.Composable

class FadeInFadeOutAnimationItem<T>(
    val transition: @Composable () -> Unit,
    val key: ToastSpec?
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FadeInFadeOutAnimationItem<*>) return false
        return key == other.key && transition == other.transition
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + transition.hashCode()
        return result
    }

    override fun toString(): String {
        return "FadeInFadeOutAnimationItem(key=$key, transition=$transition)"
    }
}
