package com.instacart.design.compose.atoms

/**
 * Sealed, so every implementation must be declared in this module and package.
 */
sealed interface ProgressContentSlot
