/*
 * Returns the shared BadgeElement modifier, so every call yields the same object.
 */
package com.instacart.design.compose.organisms.navigation.components

import androidx.compose.ui.Modifier

internal fun badged(): Modifier = BadgeElement
