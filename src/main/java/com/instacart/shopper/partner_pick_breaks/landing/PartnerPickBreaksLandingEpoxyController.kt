/*
 * Turns a list of landing rows into Compose-backed Epoxy models, in list order. A header gets a
 * fixed block of text and spacing. A toggle gets a switch row and a divider. Each break preset
 * gets a labelled row with a trash icon, then a divider. An add button is appended last. Nothing
 * is handled here: each tap is pushed into the events relay, and whoever subscribes to it reacts
 * and supplies the next list.
 */
package com.instacart.shopper.partner_pick_breaks.landing

import android.content.res.Resources
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.compose.atoms.Divider
import com.instacart.design.compose.atoms.Spacer
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.partner.pick.breaks.impl.R
import com.jakewharton.rxrelay3.Relay

/**
 * Holds no row state of its own. The screen is rebuilt entirely from the list passed to setData,
 * which makes TypedEpoxyController call buildModels.
 */
internal class PartnerPickBreaksLandingEpoxyController(
  private val res: Resources,
  val events: Relay<PartnerPickBreaksLandingEvent>
) : TypedEpoxyController<List<PartnerPickBreaksLandingRow>>() {

  /**
   * Model ids must be unique within one build. The header and toggle use fixed ids, so the list is
   * expected to hold at most one Header and one Toggle.
   */
  override fun buildModels(list: List<PartnerPickBreaksLandingRow>) {
    list.forEach { item ->
      when (item) {
        is PartnerPickBreaksLandingRow.Header -> add(
          ComposeEpoxyModel("header", false) { _ ->
            Column {
              Spacer(48.dp)

              Text(
                text = ResourceText(R.string.is_partnerPickBreaks_title),
                style = TextStyleSpec.Title,
                textAlign = TextAlign.Center
              )

              // The palette has no grayscale 50; 60 is its nearest secondary gray.
              Text(
                text = ResourceText(R.string.is_partnerPickBreaks_subtitle),
                style = TextStyleSpec.Subtitle,
                color = ColorSpec.SystemGrayscale60.value,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
              )

              Spacer(24.dp)

              Text(
                text = ResourceText(R.string.is_partnerPickBreaks_selectBreaksSubtitle),
                style = TextStyleSpec.BodyEmphasized
              )

              Spacer(16.dp)
            }
          }.apply { id("header") }
        )
        is PartnerPickBreaksLandingRow.Toggle -> {
          // The first argument to ComposeEpoxyModel is handed to the content lambda. It is ignored
          // here, and the switch reads item.enabled from the closure instead.
          add(
            ComposeEpoxyModel(item.enabled, false) { _ ->
              DsRow(
                RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
                  leading(label(ResourceText(R.string.is_partnerPickBreaks_toggle)))
                  // The switch shows item.enabled rather than its own state. A tap only emits
                  // HandoffToggleChanged with the requested value, so the displayed position
                  // changes once a new list arrives.
                  trailing(
                    null,
                    DsRowSpec.TrailingOption.Switch(item.enabled) { nextChecked ->
                      events.accept(PartnerPickBreaksLandingEvent.HandoffToggleChanged(nextChecked))
                    }
                  )
                }.build("")
              )
            }.apply { id("toggle") }
          )
          add(
            ComposeEpoxyModel(Unit, false) { _ ->
              Divider()
            }.apply { id("toggle-divider") }
          )
        }
        is PartnerPickBreaksLandingRow.Break -> {
          // The row id comes from the preset's string form, for example "row-" followed by
          // preset.toString(). Two presets that print the same would therefore share an id.
          add(
            ComposeEpoxyModel(item.preset.minutes, false) { _ ->
              DsRow(
                RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
                  // The minutes value is the single format argument. For 15, the string resource
                  // is formatted with listOf(15).
                  leading(
                    label(
                      ResourceTextWithFormatArgs(
                        R.string.is_partnerPickBreaks_row_format,
                        listOf(item.preset.minutes)
                      )
                    )
                  )
                  trailing(
                    null,
                    DsRowSpec.TrailingOption.Icon(
                      Icons.Trash.customize(ColorSpec.SystemGrayscale80)
                    ) {
                      // Tapping the icon emits DeletePreset carrying the whole preset, not just
                      // its minutes.
                      events.accept(PartnerPickBreaksLandingEvent.DeletePreset(item.preset))
                    }
                  )
                }.build("")
              )
            }.apply { id("row-${item.preset}") }
          )
          // The divider id uses the same preset string as its row, so the two stay paired when
          // presets are added or removed.
          add(
            ComposeEpoxyModel(Unit, false) { _ ->
              Divider()
            }.apply { id("divider-${item.preset}") }
          )
        }
      }
    }
    // This is added after the loop, so the button is always the last model, even when the list is
    // empty. Each tap emits a fresh AddPreset instance.
    add(
      ComposeEpoxyModel(
        ButtonSpec(
          ResourceText(R.string.is_partnerPickBreaks_addButton),
          { events.accept(PartnerPickBreaksLandingEvent.AddPreset()) },
          type = ButtonType.Secondary
        ),
        false
      ) { spec ->
        Button(spec = spec)
      }.apply { id("button") }
    )
  }
}
