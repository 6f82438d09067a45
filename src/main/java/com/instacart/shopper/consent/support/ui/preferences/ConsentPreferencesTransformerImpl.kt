/*
 * Builds checkable row specs for consent categories from a fixed selection set and sends each user
 * toggle out through the events callback. The callback classes in this package keep an instance
 * and read its events and selections when invoked. Because selections is a val, a changed
 * selection state needs a new instance.
 */
package com.instacart.shopper.consent.support.ui.preferences

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.shopper.consent.support.Consent
import com.instacart.shopper.consent.support.ui.CategorySdksData
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

class ConsentPreferencesTransformerImpl(
    val events: (ConsentPreferencesEvent) -> Unit,
    val selections: Set<Consent.Category>,
    val selectedDetails: Consent.Category?,
    val consentPreferencesData: ConsentPreferencesData
) {
    /**
     * For example, a category that is unselected and not always enabled gives checked false and a
     * toggle handler; the handler ignores the new value and only reports the category.
     */
    fun toCheckableRowSpec(data: CategorySdksData, attributedTextStyle: DesignTextStyle?): CheckableRowSpec {
        // A non-null style wraps the title in an attributed spec, while a null style keeps the
        // data's own title.
        val title: RichTextSpec = if (attributedTextStyle != null) {
            AttributedTextSpec(AttributedText(data.title, style = attributedTextStyle))
        } else {
            data.title
        }
        // Always-enabled categories stay checked and cannot be toggled.
        return CheckableRowSpec(
            label = title,
            checked = selections.contains(data.category) || data.alwaysEnabled,
            onChecked = if (data.alwaysEnabled) {
                null
            } else {
                { value ->
                    events.invoke(ConsentPreferencesEvent.ToggleConsentCategory(data.category))
                }
            }
        )
    }
}
