/*
 * Captures what a swipe slider needs: its label, loading and animation flags, three gesture
 * callbacks, an enabled flag and a style. Only the completion callback is required, since start
 * and cancel default to no-ops. Equality, hashing and the string form all cover the same eight
 * fields.
 */
package com.instacart.design.compose.molecules.specs.buttons

import com.instacart.design.compose.atoms.text.TextSpec

/**
 * @param onSlideStarted called when the swipe gesture starts
 * @param onSlideCancelled called when the swipe gesture is cancelled
 * @param onSlideCompleted called when the swipe gesture is completed
 */
class SliderSpec(
    val text: TextSpec,
    val loading: Boolean = false,
    val animate: Boolean = false,
    val onSlideStarted: () -> Unit = {},
    val onSlideCancelled: () -> Unit = {},
    val onSlideCompleted: () -> Unit,
    val enabled: Boolean = true,
    val style: Style = Style.Default
) {
    enum class Style {
        Default,
        Detrimental,
    }

    // Compares all eight fields, callbacks included, so two specs match only if each pair of
    // callbacks is equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SliderSpec) return false

        if (text != other.text) return false
        if (loading != other.loading) return false
        if (animate != other.animate) return false
        if (onSlideStarted != other.onSlideStarted) return false
        if (onSlideCancelled != other.onSlideCancelled) return false
        if (onSlideCompleted != other.onSlideCompleted) return false
        if (enabled != other.enabled) return false
        if (style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so flipping loading
        // alone changes the result by six times a power of 31.
        result = 31 * result + loading.hashCode()
        result = 31 * result + animate.hashCode()
        result = 31 * result + onSlideStarted.hashCode()
        result = 31 * result + onSlideCancelled.hashCode()
        result = 31 * result + onSlideCompleted.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + style.hashCode()
        return result
    }

    override fun toString(): String {
        return "SliderSpec(text=$text, loading=$loading, animate=$animate, onSlideStarted=$onSlideStarted, onSlideCancelled=$onSlideCancelled, onSlideCompleted=$onSlideCompleted, enabled=$enabled, style=$style)"
    }
}
