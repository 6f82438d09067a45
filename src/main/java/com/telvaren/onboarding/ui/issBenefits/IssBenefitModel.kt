/*
 * Epoxy row showing one benefit's title and body in the two text views of its item layout. The
 * views are found through `view` delegates. As a data class, two rows are equal when their title
 * and body match.
 */
package com.telvaren.onboarding.ui.issBenefits

import android.widget.LinearLayout
import android.widget.TextView
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.telvaren.onboarding.R

data class IssBenefitModel(val title: String, val body: String) :
    EpoxyViewModel<LinearLayout>(R.layout.item_iss_benefits_benefit) {

    private val benefitTitle: TextView by view(R.id.benefit_title)
    private val benefitBody: TextView by view(R.id.benefit_body)

    override fun bind(view: LinearLayout) {
        view.apply {
            benefitTitle.text = title
            benefitBody.text = body
        }
    }
}
