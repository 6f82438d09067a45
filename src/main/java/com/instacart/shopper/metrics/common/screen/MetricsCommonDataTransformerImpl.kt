/*
 * Turns metrics UI actions into MetricsCommonScreenEvent values passed to one events callback. It
 * builds a MetricsUiTransformer whose callbacks wrap each action in an event. Two of those
 * callbacks instead answer queries from the state given at construction: which pill is selected,
 * and whether an orientation is still to do. It also supplies the help icon for the screen's top
 * bar.
 */
package com.instacart.shopper.metrics.common.screen

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.navigation.spec.TrailingActionsSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.metrics.common.ui.transformer.MetricsUiTransformer
import com.instacart.shopper.navigation.Route

class MetricsCommonDataTransformerImpl(
  private val events: (MetricsCommonScreenEvent) -> Unit,
  internal val orientationsToDo: Set<String>,
  private val selectorsSelections: Map<Any, Any?>,
  internal val markOneTimeInfoSeen: MarkOneTimeInfoSeen,
  internal val idsTransformer: IdsTransformerImpl,
  metricsUiTransformerFactory: MetricsUiTransformer.Factory,
) {

  /**
   * isPillSelected reads selectorsSelections on each call. For example, with selector "s" mapped
   * to "p2", pill "p2" is selected and "p1" is not. If "s" is missing or mapped to null, the
   * pill's own default is used. shouldShowOrientation is true only for ids in orientationsToDo.
   */
  internal val metricsUiTransformer: MetricsUiTransformer = metricsUiTransformerFactory.create(
    MetricsUiTransformer.Callbacks(
      onDeeplink = { events(MetricsCommonScreenEvent.Navigate(Route.DeepLink(it))) },
      onShowFullScreenOrientation = { htmlBody, data ->
        events(MetricsCommonScreenEvent.ShowFullScreenOrientation(
          MetricsCommonUiData.FullScreenOrientation(htmlBody, data)
        ))
      },
      onShowInfoSheet = { events(MetricsCommonScreenEvent.ShowSheet(it)) },
      onTrack = { events(MetricsCommonScreenEvent.Track(it)) },
      onPillSelected = { selectorId, pillId ->
        events(MetricsCommonScreenEvent.PillSelected(selectorId, pillId))
      },
      isPillSelected = { selectorId, pillId, default ->
        selectorsSelections[selectorId]?.let { pillId == it } ?: default
      },
      onOrientationCompleted = { id ->
        events(MetricsCommonScreenEvent.OrientationCompleted(id))
      },
      shouldShowOrientation = { id -> id in orientationsToDo },
      onCustomButtonAction = { type ->
        events(MetricsCommonScreenEvent.CustomButtonAction(type))
      },
    )
  )

  /**
   * One help icon with a null second slot; each tap emits a new NavigateToHelpCenter event.
   */
  fun trailingActionSpec(): TrailingActionsSpec.Icons = TrailingActionsSpec.Icons(
    ClickableIconSpec(
      Icons.Help,
      "".toTextSpec(),
      { events(MetricsCommonScreenEvent.NavigateToHelpCenter()) },
    ),
    null,
  )
}
