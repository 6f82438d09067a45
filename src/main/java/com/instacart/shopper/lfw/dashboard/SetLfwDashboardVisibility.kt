/*
 * Dashboard effect carrying a visibility flag; as a plain class, instances compare by identity.
 */
package com.instacart.shopper.lfw.dashboard

internal class SetLfwDashboardVisibility(
    val isVisible: Boolean,
)  : LfwDashboardEffect()
