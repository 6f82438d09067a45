/*
 * Builds full-page orientation content from resource ids, so callers can describe an orientation
 * page with plain resources.
 */
package com.instacart.shopper.metrics.common.screen

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.orientation.OrientationData

internal object MetricsCommonScreenOrientations {
    /**
     * [OrientationData.Full] in [OrientationData.Full.Page] format
     */
    fun fullPage(
        context: ContextThemeWrapper,
        iconResId: Int,
        titleResId: Int,
        bodyResId: Int,
        buttonTextResId: Int,
    ): OrientationData.Full.Page {
        // The text is resolved from the given context at build time, so the strings follow that
        // context's configuration, while the illustration stays a resource reference.
        return OrientationData.Full.Page(
            illustration = OrientationData.Image.Resource(iconResId),
            title = context.getString(titleResId),
            description = context.getString(bodyResId),
            acceptActionText = context.getString(buttonTextResId),
        )
    }
}
