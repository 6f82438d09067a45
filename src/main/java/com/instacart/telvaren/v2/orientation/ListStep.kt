/*
 * Extends ISOrientationData like GridStep and LegacyStep, but declares contentLayout null. It has
 * no equals override, so its instances compare by identity.
 */
package com.instacart.telvaren.v2.orientation

import android.content.res.Resources

class ListStep : ISOrientationData() {
    override fun buttonText(resources: Resources): String {
        TODO("Not yet implemented")
    }

    override fun titleText(resources: Resources): String? {
        TODO("Not yet implemented")
    }

    override fun subTitleText(resources: Resources): String? {
        TODO("Not yet implemented")
    }

    override val contentLayout: ContentLayout? = null
    override val trackingAction: String?
        get() = TODO("Not yet implemented")
    override val trackingEventState: String?
        get() = TODO("Not yet implemented")
}
