/*
 * ConstraintLayout that inflates its own content layout and binds the description row and the
 * illustration image. It throws a NullPointerException naming the first required child it cannot
 * find.
 */
package com.instacart.shopper.onboarding.vm.provision

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.instacart.design.row.RowView
import com.instacart.shopper.onboarding.vm.provision.impl.R

internal class VmProvisionIntroContentView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

  val description: RowView
  val image: ImageView

  init {
    // attachToRoot is true, so the layout's children are added to this view, where the lookups
    // below find them.
    LayoutInflater.from(context).inflate(R.layout.vm_provision_intro_content, this, true)
    // Holds the id of the child looked up last, reported if it is missing
    var missingId = R.id.vm_provision_intro_description
    val descriptionView = ViewBindings.findChildViewById<RowView>(this, missingId)
    // The image is looked up only when the description exists. If the description is absent,
    // missingId keeps the description id. If the description is found but the image is not,
    // missingId holds the illustration id, and that name is reported.
    val imageView = if (descriptionView != null) {
      missingId = R.id.vm_provision_intro_illustration
      ViewBindings.findChildViewById<ImageView>(this, missingId)
    } else {
      null
    }
    if (descriptionView == null || imageView == null) {
      throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }
    image = imageView
    description = descriptionView
  }
}
