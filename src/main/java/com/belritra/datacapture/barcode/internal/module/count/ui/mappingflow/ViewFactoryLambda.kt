/*
 * Builds the step-back view on demand by applying a StepBackViewFactory for the owner to its
 * container's context.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow

import android.view.View

internal class ViewFactoryLambda(private val owner: GuidanceOwner) : () -> View {
    override fun invoke(): View {
        return (StepBackViewFactory(owner))(owner.container.layout.context)
    }
}
