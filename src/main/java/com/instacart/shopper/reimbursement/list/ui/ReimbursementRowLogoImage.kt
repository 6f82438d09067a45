/*
 * Supplies the design-system Image for a reimbursement row. It sizes the ImageView to a square of
 * the ds_space_24pt dimension, then has Coil's shared loader fetch the row's logoUrl into that
 * view with a circle crop and a border transformation.
 */
package com.instacart.shopper.reimbursement.list.ui

import android.widget.ImageView

import androidx.core.content.ContextCompat

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.instacart.design.R
import com.instacart.design.atoms.Image
import com.instacart.shopper.core.utils.android.BorderCircleTransformation
import com.instacart.shopper.reimbursement.api.ReimbursementLandingList

internal class ReimbursementRowLogoImage(
    private val row: ReimbursementLandingList.ReimbursementSection.ReimbursementRow
) : Image {

    override fun apply(view: ImageView) {
        val imageSize = view.context.resources
            .getDimensionPixelSize(R.dimen.ds_space_24pt)
        // Writes into the view's existing layoutParams, so the view must already have them before
        // apply runs.
        view.layoutParams.width = imageSize
        view.layoutParams.height = imageSize
        // CENTER_INSIDE fits the logo within the square, shrinking it if needed but never
        // enlarging it.
        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        val imageLoader = Coil.imageLoader(view.context)
        // Circle-cropped logo with a thin grey border
        val request = ImageRequest.Builder(view.context)
            .data(row.logoUrl)
            .target(view)
            .transformations(
                CircleCropTransformation(),
                BorderCircleTransformation(
                    view.context.resources.getDimensionPixelSize(R.dimen.ds_space_1),
                    ContextCompat.getColor(view.context, R.color.ds_system_grayscale_20)
                )
            )
            .build()
        // Loading is asynchronous, so apply returns before the logo appears.
        imageLoader.enqueue(request)
    }
}
