package com.instacart.shopper.consent.support.ui.preferences

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.assignment.BatchAssignment

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.consent.support.impl.R
import com.instacart.shopper.consent.support.ui.GetConsentCategorySdksDataImpl
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate

/**
 * Rx filter predicate: a batch is kept only when both checks pass.
 */
class GetConsentPreferencesDataImpl(
    val getConsentCategorySdksData: Any
) : Predicate<ISBatch>{
    // Passes batches that have a driver while the assignment, when one was given, is not declined.
    override fun test(batch: ISBatch): Boolean {
        return batch.driverId != null && (getConsentCategorySdksData as? BatchAssignment)?.declined != true
    }

    /**
     * The screen's texts with the categories and their SDKs, read again on each subscription.
     */
    operator fun invoke(): Observable<ConsentPreferencesData> =
        (getConsentCategorySdksData as GetConsentCategorySdksDataImpl).invoke()
            .map {
                ConsentPreferencesData(
                    ResourceText(R.string.consent_preferences_screen_title),
                    ResourceText(R.string.consent_preferences_screen_description),
                    ResourceText(R.string.consent_preferences_unselect_all),
                    ResourceText(R.string.consent_preferences_select_all),
                    ResourceText(R.string.consent_preferences_save_button_label),
                    it
                )
            }
            .toObservable()
}
