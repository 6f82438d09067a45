/*
 * Turns a list of category SDK data into the preferences screen data. It pairs that list with
 * fixed string resources for the title, description, select all, unselect all and save labels. As
 * an RxJava Function, it can be passed to map on a stream.
 */
package com.instacart.shopper.consent.support.ui.preferences

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.consent.support.impl.R
import com.instacart.shopper.consent.support.ui.CategorySdksData

import io.reactivex.rxjava3.functions.Function

internal object ConsentPreferencesDataMapper : Function<List<CategorySdksData>, ConsentPreferencesData> {
    override fun apply(t: List<CategorySdksData>): ConsentPreferencesData {
        // The input list is passed through as it is, so an empty list gives a screen with no
        // categories.
        return ConsentPreferencesData(
            title = ResourceText(R.string.consent_preferences_screen_title),
            description = ResourceText(R.string.consent_preferences_screen_description),
            unselectAll = ResourceText(R.string.consent_preferences_unselect_all),
            selectAll = ResourceText(R.string.consent_preferences_select_all),
            save = ResourceText(R.string.consent_preferences_save_button_label),
            categorySdksData = t,
        )
    }
}
