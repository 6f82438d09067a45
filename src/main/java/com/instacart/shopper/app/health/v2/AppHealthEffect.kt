/*
 * One-shot effects for the activity: finish it, show an error, or show a titled message sheet.
 */
package com.instacart.shopper.app.health.v2

import com.instacart.design.atoms.ResourceText

sealed class AppHealthEffect {
    class Finish: AppHealthEffect()
    data class ShowMessage(val title: ResourceText, val message: ResourceText): AppHealthEffect()
    data class Error(val throwable: Throwable): AppHealthEffect()

    /**
     * This override is not final, so the data subclasses generate their own equals. Only Finish
     * compares by class alone.
     */
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

    override fun hashCode(): Int = javaClass.hashCode()
}
