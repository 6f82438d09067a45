/*
 * Immutable screen state: loading flag, optional error and sections, all empty by default.
 */
package com.instacart.shopper.training

data class TrainingState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val sections: List<TrainingSection> = emptyList(),
)
