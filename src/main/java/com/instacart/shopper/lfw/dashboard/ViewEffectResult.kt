/*
 * Dashboard result that wraps one dashboard effect; as a plain class, it compares by identity.
 */
package com.instacart.shopper.lfw.dashboard

internal class ViewEffectResult(val effect: LfwDashboardEffect) : LfwDashboardResult()
