/*
 * Builds display data for every Consent.Category by reading paired title and description string
 * arrays from the resources held by GetConsentCategorySdksDataImpl. get() first checks that each
 * title array matches its description array in length. It then maps each category to a
 * CategorySdksData with its own resource texts and an SDK list paired by index. It is the RxJava
 * Supplier that the impl wraps in a Single, so the arrays are read again on each subscription.
 */
package com.instacart.shopper.consent.support.ui

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.consent.support.Consent
import com.instacart.shopper.consent.support.impl.R
import io.reactivex.rxjava3.functions.Supplier
import kotlin.math.min

class CategorySdksSupplier(
    private val impl: GetConsentCategorySdksDataImpl
) : Supplier<List<CategorySdksData>> {

    override fun get(): List<CategorySdksData> {
        val essentialTitles = impl.resources.getStringArray(R.array.consent_sdk_essential_titles)
        val essentialDescriptions =
            impl.resources.getStringArray(R.array.consent_sdk_essential_descriptions)

        val analyticsTitles = impl.resources.getStringArray(R.array.consent_sdk_analytics_titles)
        val analyticsDescriptions =
            impl.resources.getStringArray(R.array.consent_sdk_analytics_descriptions)

        // A length mismatch throws IllegalStateException; when run through Single.fromSupplier,
        // this reaches the subscriber as an error instead of a list.
        if (essentialTitles.size != essentialDescriptions.size) {
            throw IllegalStateException("Essential titles and descriptions must be of the same size")
        }
        if (analyticsTitles.size != analyticsDescriptions.size) {
            throw IllegalStateException("Analytics titles and descriptions must be of the same size")
        }

        // Output order follows the enum's declaration order, and because the when is the lambda's
        // result it must be exhaustive, so a new category will not compile until it is handled
        // here.
        return Consent.Category.entries.map { category ->
            when (category) {
                Consent.Category.StrictlyNecessary -> {
                    CategorySdksData(
                        category = category,
                        title = ResourceText(R.string.consent_category_essential_title),
                        description = ResourceText(R.string.consent_category_essential_description),
                        sdks = arrayListOf<CategorySdksData.Sdk>().apply {
                            // The sizes were already checked to be equal, so min gives that shared
                            // size; for example, 3 titles and 3 descriptions produce SDK rows for
                            // indices 0, 1 and 2.
                            for (i in 0 until  min(essentialTitles.size, essentialDescriptions.size)) {
                                add(
                                    CategorySdksData.Sdk(
                                        title = essentialTitles[i].toTextSpec(),
                                        description = essentialDescriptions[i].toTextSpec()
                                    )
                                )
                            }
                        },
                        alwaysEnabled = true,
                    )

                }
                // Same construction as the essential branch, but using the analytics arrays and
                // alwaysEnabled = false.
                Consent.Category.Analytics -> {
                    CategorySdksData(
                        category = category,
                        title = ResourceText(R.string.consent_category_analytics_title),
                        description = ResourceText(R.string.consent_category_analytics_description),
                        sdks = arrayListOf<CategorySdksData.Sdk>().apply {
                            for (i in 0 until  min(analyticsTitles.size, analyticsDescriptions.size)) {
                                add(
                                    CategorySdksData.Sdk(
                                        title = analyticsTitles[i].toTextSpec(),
                                        description = analyticsDescriptions[i].toTextSpec()
                                    )
                                )
                            }
                        },
                        alwaysEnabled = false,
                    )
                }
            }
        }
    }
}
