/*
 * Turns a list of help-center sections into Epoxy models for one category screen, walking the list
 * once so rows appear in data order. Headers, links and the empty-state notice are drawn as
 * Compose rows wrapped in ComposeEpoxyModel. Emergency-contact and message sections are handed to
 * an interactor and a shared builder instead. Link rows push a ClickLink event carrying the link's
 * URL and list index into eventConsumer, which the screen's logic reads.
 */
package com.instacart.shopper.help_center.category

import androidx.compose.runtime.remember
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.help.center.impl.R
import com.instacart.shopper.help_center.internal.buildMessage
import com.instacart.shopper.help_center.view.ISHelpCenterAdapterSection
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.safety.emergency_services.EmergencyContactInteractor
import io.reactivex.rxjava3.functions.Consumer

/**
 * eventConsumer receives the link click events, and emergencyContactInteractor supplies the
 * emergency-contact model or null.
 */
class HelpCenterCategoryEpoxyController constructor(
    val eventConsumer: Consumer<ISHelpCenterCategoryEvent>,
    private val emergencyContactInteractor: EmergencyContactInteractor
) : TypedEpoxyController<List<ISHelpCenterAdapterSection>>() {

    /**
     * Epoxy calls this with each new list passed to setData, and the models are rebuilt from that
     * list alone. An empty list yields no models.
     */
    override fun buildModels(data: List<ISHelpCenterAdapterSection>) {
        // index counts every section, not only links, so a link right after a header at position 0
        // reports position 1.
        data.forEachIndexed { index, item ->
            when (item) {
                is ISHelpCenterAdapterSection.Header -> {
                    // The header title is the model id, which Epoxy uses to match this row across
                    // rebuilds.
                    add(
                        ComposeEpoxyModel(item, false) {
                            // title and titleRes are the header's own fields.
                            SectionTitle(
                                spec = SectionTitleSpec(
                                    item.title,
                                    TextStyleSpec.Title,
                                    // Prefer the string resource when one is set
                                    if (item.titleRes != 0) ResourceText(item.titleRes) else item.title.toTextSpec(),
                                    null,
                                    null
                                )
                            )
                        }.id(item.title)
                    )
                }
                is ISHelpCenterAdapterSection.Link -> {
                    // Link rows also take their title as the id.
                    add(
                        ComposeEpoxyModel(item, false) {
                            // Kept under a name for use inside RowBuilder.apply.
                            val link = item
                            DsRow(
                                spec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
                                    // The label is the click target. Keying remember on link,
                                    // controller and index gives a moved link a fresh lambda with
                                    // its new position.
                                    leading(
                                        label(link.title),
                                        DsRowSpec.LeadingOption.Clickable(
                                            remember(link, this@HelpCenterCategoryEpoxyController, index) {
                                                {
                                                    // Sends the URL with the index captured when the
                                                    // model was built.
                                                    eventConsumer.accept(
                                                        ISHelpCenterCategoryEvent.ClickLink(link.url, index)
                                                    )
                                                }
                                            }
                                        )
                                    )
                                    trailing(option = DsRowSpec.TrailingOption.Icon(Icons.ChevronRight, null))
                                }.build("")
                            )
                        }.id(item.title)
                    )
                }
                is ISHelpCenterAdapterSection.NoArticles -> {
                    // Unit is the model data because this section carries no fields. The list
                    // index serves as its id instead.
                    add(
                        ComposeEpoxyModel(Unit, false) {
                            DsRow(
                                spec = RowBuilder(
                                    TextStyleSpec.BodyEmphasized,
                                    TextStyleSpec.BodyRegular
                                ).apply {
                                    leading(
                                        label(ResourceText(R.string.is_help_center_no_articles))
                                    )
                                }.build("")
                            )
                        }.id(index.toString())
                    )
                }
                is ISHelpCenterAdapterSection.ContactEmergencyServices -> {
                    // When the interactor returns null nothing is added, so the section takes no
                    // space.
                    emergencyContactInteractor.generateEpoxyModel()
                        ?.let { add(it) }
                }
                is ISHelpCenterAdapterSection.Message -> {
                    // Passes this controller so the helper can add to it. A null title is sent as
                    // an empty string.
                    buildMessage(
                        controller = this,
                        status = item.status,
                        title = item.title ?: "",
                        message = item.content
                    )
                }
                // The category screen's view model emits no tiles or dividers.
                is ISHelpCenterAdapterSection.Categories,
                is ISHelpCenterAdapterSection.Category,
                is ISHelpCenterAdapterSection.Divider -> Unit
            }
        }
    }
}
