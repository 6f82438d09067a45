/*
 * Renders the incident report form as a Compose screen. A scaffold shows its loading state while
 * the form model is null. Once the model arrives, it shows a collapsing top bar, a lazy list built
 * from the form's sections and a footer submit button. User actions never change the model here:
 * each one becomes a ReportIncidentEvent passed to the events callback, and the screen redraws
 * from whatever new form it is given. Only the text inputs keep their own state, seeded from the
 * model once.
 */
package com.instacart.shopper.report.incident.ui

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Divider
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.Pill
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.compose.molecules.specs.PillSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.report.incident.models.FormScreen
import com.instacart.shopper.report.incident.models.ReportIncidentEvent

/**
 * The function shares its name with the imported model class, so nested names such as
 * FormScreen.Section.Item.Input resolve to the model type; a function cannot hold nested types.
 */
@Composable
internal fun FormScreen(
    form: FormScreen?,
    events: (ReportIncidentEvent) -> Unit,
) {
  // One collapsing behavior is shared by the scaffold's nestedScroll modifier and the top bar.
  // Scrolling the list therefore feeds the same state that collapses the bar.
  val nestedScroll = TopNavigationScrollBehavior.collapsing()

  // loadingSpec is true only while form is null. The top bar still renders then, with a null
  // title.
  ShopperScaffold(
      modifier = Modifier.nestedScroll(nestedScroll),
      loadingSpec = (form == null).toLoadingSpec(),
      edgeToEdgeSpec = EdgeToEdgeSpec(),
      topBar = {
        ShopperTopNavigationBase(
            title = form?.title?.toTextSpec(),
            scrollBehavior = nestedScroll,
            navigationIcon = NavigationIconSpec.close(),
        )
      },
      bottomBar = {
        val buttonText = form?.buttonText ?: return@ShopperScaffold

        Footer {
          // The footer appears only when the form and its buttonText are both present; otherwise
          // the bottomBar lambda returns early. The button stays disabled until form.canSubmit is
          // true. Remembering the click lambda on events keeps one instance across recompositions
          // while the callback is unchanged.
          Button(
              spec = ButtonSpec(
                  text = buttonText.toTextSpec(),
                  onClick = remember(events) {
                    { events(ReportIncidentEvent.FinalizeReportEvent()) }
                  },
                  enabled = form.canSubmit,
                  type = ButtonType.Primary,
              ),
              modifier = Modifier.padding(vertical = 16.dp),
          )
        }
      },
      content = {
        if (form == null) return@ShopperScaffold

        val listContent: LazyListScope.() -> Unit = remember(form, events) {
          {
            // listContent is remembered on form and events, so a new form instance rebuilds the
            // whole item list. The first item is always the form subtitle as a single leading
            // label.
            item {
              DsRow(
                  spec = RowBuilder(
                      TextStyleSpec.BodyRegular,
                      TextStyleSpec.BodyRegular,
                      TextStyleSpec.BodyRegular,
                  ).apply {
                    leading(RowBuilder.Label(form.subtitle))
                  }.build(""),
              )
            }

            // Each section emits, in order: a title, its visible items, an optional footer and a
            // divider. Item kinds other than Input, Question and Selectable fall to the else
            // branch and render nothing.
            form.sections.forEachIndexed { index, section ->
              val sectionId = section.id

              // The title spec takes the section id as its key.
              item {
                SectionTitle(
                    spec = SectionTitleSpec.A(
                        key = section.id,
                        title = section.title.toTextSpec(),
                    ),
                )
              }

              // Only the first numRenderableItems items of a section are shown
              section.items
                  .take(section.numRenderableItems)
                  .forEach { sectionItem ->
                    when (sectionItem) {
                      is FormScreen.Section.Item.Input -> {
                        // The text state is remembered on sectionId and seeded from summary only
                        // when first created. A later summary in a new model does not overwrite
                        // what the user has typed, and a null summary starts as empty text.
                        item {
                          var value by remember(sectionId) {
                            val text = sectionItem.summary.orEmpty()
                            mutableStateOf(TextFieldValue(text))
                          }

                          Input(
                              spec = InputSpec(
                                  value = value,
                                  onValueChange = remember(events, sectionId, sectionItem) {
                                    { newValue ->
                                      value = newValue
                                      // The local value is updated before the event is sent, so
                                      // the field shows the keystroke at once. The event carries
                                      // only newValue.text; selection and composition stay in the
                                      // local state.
                                      events(
                                          ReportIncidentEvent.InputChangedEvent(
                                              sectionId = sectionId,
                                              itemId = sectionItem.id,
                                              value = newValue.text,
                                          )
                                      )
                                    }
                                  },
                                  placeholderText = sectionItem.placeholder.toTextSpec(),
                                  minLines = 6,
                              )
                          )
                        }

                        // Each input is followed by a separate row holding its footnote.
                        item {
                          DsRow(
                              spec = RowBuilder(
                                  TextStyleSpec.BodyRegular,
                                  TextStyleSpec.BodyRegular,
                              ).apply {
                                leading(sectionItem.footnote)
                              }.build(""),
                          )
                        }
                      }

                      is FormScreen.Section.Item.Question -> {
                        // All options share one row with equal widths through weight(1f). An
                        // option is selected only when its id equals selectedId. For example, with
                        // options a and b and a selectedId of b, only b is highlighted; a null
                        // selectedId highlights none.
                        item {
                          Row(
                              modifier = Modifier.padding(horizontal = Keyline, vertical = 12.dp),
                              horizontalArrangement = Arrangement.spacedBy(12.dp),
                              verticalAlignment = Alignment.Top,
                          ) {
                            sectionItem.options.forEach { opt ->
                              Pill(
                                  spec = PillSpec(
                                      label = opt.text.toTextSpec(),
                                      selected = sectionItem.selectedId == opt.id,
                                      onClick = remember(sectionId, opt, events) {
                                        { events(ReportIncidentEvent.QuestionAnsweredEvent(sectionId, opt.id)) }
                                      },
                                      type = PillSpec.Type.Control,
                                  ),
                                  modifier = Modifier.weight(1f),
                              )
                            }
                          }
                        }
                      }

                      is FormScreen.Section.Item.Selectable -> {
                        item {
                          // The Boolean passed to onChecked is ignored. The event names only the
                          // section and the item, so the receiver decides the new checked state.
                          val onChecked: (Boolean) -> Unit = remember(sectionId, sectionItem, events) {
                            { _ ->
                              events(
                                  ReportIncidentEvent.ItemCheckedChangedEvent(
                                      sectionId,
                                      sectionItem.id,
                                  )
                              )
                            }
                          }

                          DsRow(
                              spec = RowBuilder(
                                  TextStyleSpec.BodyRegular,
                                  TextStyleSpec.BodyRegular,
                                  TextStyleSpec.BodyRegular,
                              ).apply {
                                leading(
                                    RowBuilder.Label(sectionItem.summary),
                                    if (sectionItem.isMutuallyExclusiveSelection) {
                                      // A mutually exclusive item draws a radio button; any other
                                      // draws a checkbox. Both show isChecked from the model and
                                      // call the same onChecked.
                                      DsRowSpec.LeadingOption.Radio(
                                          sectionItem.isChecked,
                                          onChecked,
                                      )
                                    } else {
                                      DsRowSpec.LeadingOption.Checkbox(
                                          sectionItem.isChecked,
                                          onChecked,
                                      )
                                    }
                                )
                              }.build(""),
                          )
                        }
                      }

                      else -> Unit
                    }
                  }

              // The section footer is already a DsRowSpec and is passed through unchanged.
              section.footer?.let { footer ->
                item {
                  DsRow(
                      spec = footer,
                  )
                }
              }

              // Dividers go only between sections. With three sections, indices 0 and 1 get a
              // divider and index 2 does not.
              if (index != form.sections.lastIndex) {
                item { Divider(inset = 0.dp) }
              }
            }
          }
        }

        LazyColumn(
            content = listContent,
        )
      }
  )
}
