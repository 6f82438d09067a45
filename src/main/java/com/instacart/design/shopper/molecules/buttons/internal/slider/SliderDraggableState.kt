package com.instacart.design.shopper.molecules.buttons.internal.slider

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Hands every drag delta, from a finger or from an animation run through [drag], to [onDelta];
 * [isDragging] is true while a drag runs.
 */
class SliderDraggableState(private val onDelta: (Float) -> Unit) : DraggableState {

    var isDragging by mutableStateOf(false)
        private set

    private val dragScope = object : DragScope {
        override fun dragBy(pixels: Float) = onDelta(pixels)
    }

    private val mutex = MutatorMutex()

    override suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit) {
        mutex.mutateWith(dragScope, dragPriority) {
            isDragging = true
            try {
                block()
            } finally {
                isDragging = false
            }
        }
    }

    override fun dispatchRawDelta(delta: Float) = onDelta(delta)
}
