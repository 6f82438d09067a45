/*
 * Builds one Epoxy list item per requirement, in list order, carrying the requirement's image URL
 * and text; each item's id is taken from the requirement's hash code.
 */
package com.telvaren.onboarding.ui.roleSelection

import com.airbnb.epoxy.TypedEpoxyController
import com.telvaren.onboarding.model.ISReviewRequirementsContent

internal class ReviewRequirementsController : TypedEpoxyController<ISReviewRequirementsContent>() {

    override fun buildModels(reviewRequirementsContent: ISReviewRequirementsContent) {
        reviewRequirementsContent.requirements.forEach {
            IssReviewRequirementsModel(
                imageUrl = it.imageUrl,
                bodyText = it.text
            ).id(it.hashCode()).addTo(this)
        }
    }
}
