/*
 * Builds the benefits list as an image header with the fixed ID "header", followed by one row per
 * benefit. Each row's ID is taken from the benefit's hash code, so equal benefits share an ID.
 */
package com.telvaren.onboarding.ui.issBenefits

import com.airbnb.epoxy.TypedEpoxyController
import com.telvaren.onboarding.model.ISInStoreBenefits

class ISSBenefitsController : TypedEpoxyController<ISInStoreBenefits>() {

    override fun buildModels(issBenefits: ISInStoreBenefits) {
        val imageHeader = IssBenefitsIllustrationModel(issBenefits.imageUrl).id("header")
        add(imageHeader)

        issBenefits.benefits.forEach { benefit ->
            val benefitItem = IssBenefitModel(benefit.title, benefit.body).id(benefit.hashCode())
            add(benefitItem)
        }
    }
}
