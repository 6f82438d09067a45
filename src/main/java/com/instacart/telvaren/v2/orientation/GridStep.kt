/*
 * A stateless orientation step: its tracking values and contentLayout are null, each text method
 * looks up one fixed resource id, and toString prints a fixed string.
 */
package com.instacart.telvaren.v2.orientation

import android.content.res.Resources

class GridStep : ISOrientationData() {
    /**
     * There is no state to compare, so any two GridStep instances are equal, and hashCode comes
     * from the class alone so equal objects share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridStep) return false
        return true
    }

    override fun hashCode(): Int = javaClass.hashCode()

    override val trackingAction: String? = null
    override val trackingEventState: String? = null
    override fun buttonText(resources: Resources): String {
        return resources.getString(0)
    }

    override fun subTitleText(resources: Resources): String? {
        return resources.getString(0)
    }

    override fun titleText(resources: Resources): String? {
        return resources.getString(0)
    }

    override val contentLayout: ContentLayout? = null

    override fun toString(): String =
        "GridStep(trackingAction=null, trackingEventState=null, btnTextId=0, titleTextId=0, subTitleTextId=0, iconDimensions=null, gridIcons=null)"
}
