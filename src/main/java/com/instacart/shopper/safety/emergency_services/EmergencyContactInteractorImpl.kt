/*
 * Builds one design-system row for requesting emergency services, unless a feature toggle hides
 * it, and handles taps on the row's leading icon. That handler tracks an analytics event and then
 * starts the emergency contact screen from the intent provider. Callers must assign activity and
 * analyticsBase before any tap reaches the handler.
 */
package com.instacart.shopper.safety.emergency_services

import androidx.activity.ComponentActivity
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.safety.emergency.services.R
import com.instacart.shopper.safety.emergency_services.data.Vendor
import java.lang.ref.WeakReference

class EmergencyContactInteractorImpl(
    private val roulette: EmergencyContactRouletteImpl,
    private val intentProvider: DefaultIntentProvider,
    private val analyticsApi: AnalyticsApi,
) : EmergencyContactInteractor {

    /**
     * Held weakly so the interactor does not keep the activity alive; if it has been collected,
     * the tap is still tracked but no screen starts.
     */
    lateinit var activity: WeakReference<ComponentActivity>
    /**
     * Used as the analytics event name; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsBase: String

    override fun generateEpoxyModel(): ComposeEpoxyModel<DsRowSpec>? =
        if (roulette.client.evaluate(FeatureToggle("snp_emergency_contact_blacklist"))) {
            null
        } else {
            val builder = RowBuilder(
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular
            )
            builder.leading(
                builder.label(ResourceText(R.string.text_request_911_services)),
                builder.label(ResourceText(R.string.text_get_urgent_assistance)),
                DsRowSpec.LeadingOption.Icon(Icons.Emergency, ::launchEmergencyContact)
            )
            builder.trailing(trailing = null, option = DsRowSpec.TrailingOption.Icon(Icons.ChevronRight, null))
            val spec = builder.build("")
            val model = ComposeEpoxyModel(spec, false) { rowSpec -> DsRow(rowSpec) }
            // A fixed id lets Epoxy treat this row as the same item across rebuilds.
            model.id("launch-emergency-contact")
            model
        }

    private fun launchEmergencyContact() {
        analyticsApi.track(
            AnalyticsEvent(
                event = analyticsBase,
                action = Action.EMERGENCY_SERVICES_CONTACTED.value,
                properties = mapOf(
                    Prop.VENDOR.value to Vendor.RAPIDSOS
                )
            )
        )
        activity.get()?.startActivity(intentProvider.intentFor(Route.Safety.EmergencyContact()))
    }
}
