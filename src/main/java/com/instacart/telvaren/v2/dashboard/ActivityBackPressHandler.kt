package com.instacart.telvaren.v2.dashboard

import androidx.activity.OnBackPressedCallback

import com.instacart.shopper.api.fragments.ActivityEventListener

class ActivityBackPressHandler(
    private val activity: ISHomeActivity
) : (OnBackPressedCallback) -> Boolean {
    override fun invoke(callback: OnBackPressedCallback): Boolean {
        // registered activity listeners and fragments that are listeners both get the back press
        val fragmentListeners =
            activity.supportFragmentManager.fragments.filterIsInstance<ActivityEventListener>()
        // any() stops at the first listener that returns true; activity listeners are asked before
        // fragments. Returns false when none handles it.
        return (activity.activityEventListeners + fragmentListeners).any { it.onBackPressed() }
    }
}
