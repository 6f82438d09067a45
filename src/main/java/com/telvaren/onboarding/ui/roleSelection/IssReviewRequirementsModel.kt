/*
 * Epoxy row model that, when bound, loads imageUrl into its ImageView with Coil and sets bodyText
 * on its TextView.
 */
package com.telvaren.onboarding.ui.roleSelection

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.load
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.telvaren.onboarding.R

data class IssReviewRequirementsModel(
  val imageUrl: String,
  val bodyText: String
) : EpoxyViewModel<LinearLayout>(R.layout.item_iss_review_requirements) {

  private val reviewRequirementBody by view<TextView>(R.id.review_requirement_body)
  private val reviewRequirementImage by view<ImageView>(R.id.review_requirement_image)

  override fun bind() {
    // Coil loads the image asynchronously, while the text is set at once.
    reviewRequirementImage.load(imageUrl)
    reviewRequirementBody.text = bodyText
  }
}
