/*
 * Turns an EmergencyContactState into the screen's list rows, with the activity supplying strings
 * and its lifecycle. Rows are added in a fixed order: a header, a powered-by row with the vendor
 * logo, a map card, and a terms row for RAPIDSOS only. Text present in the state takes priority
 * over resource fallbacks. The only user action wired here is the terms link, which sends
 * ViewTerms to the events consumer.
 */
package com.instacart.shopper.safety.emergency_services

import android.text.Html

import com.airbnb.epoxy.Typed2EpoxyController
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.FontWeight
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.epoxy.models.CardViewMapEpoxyModel
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.maps.utilities.models.ISMapViewInitViewport
import com.instacart.shopper.maps.utilities.views.MapViewState
import com.instacart.shopper.safety.emergency.services.impl.R
import com.instacart.shopper.safety.emergency_services.data.Vendor

import io.reactivex.rxjava3.functions.Consumer

class EmergencyContactEpoxyController(
    private val locationClient: LocationClient,
    private val events: Consumer<EmergencyContactEvent>
) : Typed2EpoxyController<EmergencyContactActivity, EmergencyContactState>() {

    /**
     * Epoxy calls this with both typed inputs, and the activity is read for strings and its
     * lifecycle on every build.
     */
    override fun buildModels(activity: EmergencyContactActivity, data: EmergencyContactState) {
        val vendor = data.vendor
        // Null header fields fall back to resources, and the description resource is formatted
        // with vendor.value as its argument.
        val headerTitle = data.headerTitle ?: activity.getString(R.string.emergencyContact_title)
        val headerDescription = data.headerDescription
            ?: activity.getString(R.string.emergencyContact_description, vendor.value)
        val infoModel = ComposeEpoxyModel(
            SectionTitleSpec.ofTitleWithSubtitle(
                key = "emergency-contact-info",
                title = ValueText(headerTitle),
                subtitle = ValueText(headerDescription),
            ),
            false
        ) { SectionTitle(it) }
        // Each row gets its own fixed id so Epoxy can match rows across rebuilds.
        infoModel.id("emergency-contact-info")
        add(infoModel)

        val poweredBySpec = RowBuilder(
            TextStyleSpec.BodyEmphasized,
            TextStyleSpec.BodyRegular
        ).apply {
            leading(
                label(
                    data.poweredBy?.toTextSpec() ?: ResourceTextWithFormatArgs(
                        R.string.emergencyContact_poweredBy,
                        listOf(vendor.value)
                    ),
                    fontWeight = FontWeight.Regular
                ),
                DsRowSpec.LeadingOption.Image(image = ResourceImage(vendor.logo))
            )
        }.build(id = "")
        val poweredByModel = ComposeEpoxyModel(poweredBySpec, false) { DsRow(it) }
        poweredByModel.id("emergency-contact-powered-by")
        add(poweredByModel)

        // The map starts from an empty list and a default viewport, with the two flags passed as
        // they stand, and receives the activity lifecycle so the model can follow it.
        val mapModel = CardViewMapEpoxyModel<EmergencyContactEvent>(
            MapViewState(emptyList(), ISMapViewInitViewport(), true, false),
            locationClient,
            activity.lifecycle
        )
        mapModel.id("emergency-contact-map")
        add(mapModel)

        // Only RAPIDSOS gets a terms row, so any other vendor ends with three rows.
        if (data.vendor == Vendor.RAPIDSOS) {
            // The first sentence of the terms is shown as plain text, the second one as a tappable link.
            val terms = data.terms?.let { Html.fromHtml(it, 0, null, null).toString().split(".") } ?: emptyList()
            // Null terms, or text with no period, yields fewer than two pieces and so no terms row
            // at all.
            if (terms.size >= 2) {
                val termsSpec = RowBuilder(
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular
                ).apply {
                    leading(
                        label(
                            CompositeTextSpec(
                                CompositeText(
                                    listOf(
                                        AttributedText(
                                            text = ValueText(terms[0]),
                                            style = TextStyleSpec.AccentRegular
                                        ),
                                        AttributedText(
                                            text = ValueText(terms[1]),
                                            style = TextStyleSpec.AccentRegular,
                                            color = ColorSpec.BrandPrimaryRegular,
                                            onClick = AttributedText.OnClick {
                                                // Tapping the second piece is the only path to
                                                // ViewTerms, and each tap sends a new instance.
                                                events.accept(EmergencyContactEvent.ViewTerms())
                                            }
                                        ),
                                    )
                                )
                            )
                        )
                    )
                }.build(id = "")
                val termsModel = ComposeEpoxyModel(termsSpec, false) { DsRow(it) }
                termsModel.id("emergency-contact-view-terms")
                add(termsModel)
            }
        }
    }
}
