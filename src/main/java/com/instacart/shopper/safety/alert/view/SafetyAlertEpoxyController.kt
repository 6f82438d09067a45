/*
 * Turns a SafetyAlertViewState into the Epoxy models for the safety alert screen. While the state
 * is loading, only a loader model is added. Otherwise a map card built from the state's map
 * components comes first, followed by one model per alert section in list order. Each section type
 * goes to its own render overload, which wraps either a Compose design-system row or a view-based
 * model and gives it an id from the section index, the text hash or the section hash. Tip rows get
 * numbered icons, and info rows get distance or elapsed-time labels formatted through the unit
 * converter.
 */
package com.instacart.shopper.safety.alert.view

import android.view.View
import android.widget.ImageView
import com.instacart.shopper.location.distanceTo
import com.instacart.shopper.location.toLatLng
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.FontWeight
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.icon.IconUtils
import com.instacart.design.molecules.Marker
import com.instacart.design.row.RowBuilder as ViewRowBuilder
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.data.unitconversion.UnitConverter
import com.instacart.shopper.data.unitconversion.UnitConverterProvider
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.CardViewMapEpoxyModel
import com.instacart.shopper.ids.epoxy.models.DsMarkerRowEpoxyModel
import com.instacart.shopper.ids.epoxy.models.ImageEpoxyModel
import com.instacart.shopper.ids.shopper.iconslot.DrawableIconSlot
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.maps.utilities.models.ISMapCameraPosition
import com.instacart.shopper.maps.utilities.models.ISMapViewInitViewport
import com.instacart.shopper.maps.utilities.models.ISMarker
import com.instacart.shopper.maps.utilities.views.MapViewState
import com.instacart.shopper.safety.alert.AlertSection
import com.instacart.shopper.safety.alert.MapComponent
import com.instacart.shopper.safety.alert.MarkerData
import com.instacart.shopper.safety.alert.SafetyAlertActivity
import com.instacart.shopper.safety.alert.SafetyAlertEvent
import com.instacart.shopper.safety.alert.SafetyAlertViewState
import com.instacart.shopper.safety.alert.data.R as DataR
import com.instacart.shopper.safety.alert.impl.R
import java.time.Duration
import kotlin.math.abs

/**
 * The activity supplies the context, the lifecycle and the events relay, locationClient is handed
 * to the map card, markerMaker builds map markers, and unitConverterProvider formats the info-row
 * labels.
 */
internal class SafetyAlertEpoxyController(
    private val activity: SafetyAlertActivity,
    private val locationClient: LocationClient,
    private val markerMaker: MarkerMaker,
    private val unitConverterProvider: UnitConverterProvider
) : TypedEpoxyController<SafetyAlertViewState>() {
  /**
   * Turns a zero-based tip index into a one-based label drawn in primary text color on a white
   * background, so index 0 shows as "1".
   */
  private fun asIcon(
      index: Int
  ): IconSlot {
    val text = "${index + 1}"
    val backgroundColor = ContextCompat.getColor(activity, DesignR.color.ds_content_white)
    val textColor = ContextCompat.getColor(activity, DesignR.color.ds_content_primary)
    val icon = IconUtils.createIdentifierIconDrawable(
        activity,
        text,
        textColor,
        backgroundColor
    )
    return DrawableIconSlot(icon)
  }

  /**
   * Only the first Incident in list order centers the camera; any later incidents are ignored
   * here, and with none the default viewport is used.
   */
  private fun generateInitialViewPort(mapComponents: List<MapComponent>): ISMapViewInitViewport {
    val incident = mapComponents.firstOrNull { it is MapComponent.Incident } as? MapComponent.Incident
    if (incident == null) {
      return ISMapViewInitViewport()
    } else {
      return ISMapViewInitViewport(ISMapCameraPosition(incident.location.toLatLng()))
    }
  }

  /**
   * The description text is parsed as HTML rich text before display, unlike title text, which is
   * shown as given.
   */
  private fun render(description: AlertSection.Description) {
    val model = ComposeEpoxyModel(
        description.text,
        false
    ) {
      DsRow(
          spec = RowBuilder(
              TextStyleSpec.BodyEmphasized,
              TextStyleSpec.BodyRegular
          )
              .apply {
                leading(label(description.text.parseAsHtmlRichText(), fontWeight = FontWeight.Regular))
              }
              .build("")
      )
    }
    // The id comes from the text alone, so it stays stable across rebuilds while the text is
    // unchanged.
    model.id("description-${description.text.hashCode()}")
    add(model)
  }

  private fun renderDivider(
      index: Int
  ) {
    // An empty Compose model stands in for the divider; its id uses the section index, so several
    // dividers on one screen each get a distinct id.
    val model = ComposeEpoxyModel(Unit, false) {
    }
    model.id("divider-$index")
    add(model)
  }

  private fun renderPoweredBy(
      index: Int
  ) {
    // The image keeps its start alignment and takes its height from a dimension resource.
    val model = ImageEpoxyModel(
        R.drawable.poweredby_samdesk,
        height = R.dimen.safety_alert_poweredby_height,
        scaleType = ImageView.ScaleType.FIT_START
    )
    model.id("powered-by-samdesk-$index")
    add(model)
  }

  /**
   * Builds the label for one info marker, either a distance between two points or the time elapsed
   * between two moments.
   */
  private fun text(
      markerData: MarkerData,
      unitConverter: UnitConverter
  ): String {
    return when (markerData) {
      is MarkerData.Distance -> {
        unitConverter.distance(markerData.here.distanceTo(markerData.there)).let { distance ->
          activity.getString(DataR.string.safety_alert_distance_away, distance)
        }
      }
      is MarkerData.Time -> {
        // Taking the absolute value makes the order of the two instants irrelevant; for example,
        // if then is 90 seconds before now, the Duration is -90 seconds and 90 is formatted.
        val duration = abs(
            Duration.between(
                markerData.now.toInstant(),
                markerData.then.toInstant()
            ).seconds
        ).let { time -> unitConverter.time(time) }

        return activity.getString(
            DataR.string.safety_alert_time_ago,
            duration
        )
      }
    }
  }

  private fun renderSection(
      index: Int,
      section: AlertSection
  ) {
    // The index is used only by the powered-by and divider rows for their ids; every other section
    // type goes to the matching render overload.
    when (section) {
      is AlertSection.Action -> render(section)
      is AlertSection.PoweredBy -> renderPoweredBy(index)
      is AlertSection.Description -> render(section)
      is AlertSection.Divider -> renderDivider(index)
      is AlertSection.Tip -> render(section)
      is AlertSection.Title -> render(section)
      is AlertSection.Info -> render(section)
    }
  }

  override fun buildModels(
      data: SafetyAlertViewState
  ) {
    // Loading short-circuits the build, so neither the map nor any section is added until loading
    // ends.
    if (data.isLoading) {
      val model = ComposeEpoxyModel(
          Unit,
          true
      ) {
      }
      model.id("safety-alert-loader")
      add(model)
      return
    }

    // Each map component becomes one marker, and list order is kept. Incidents build their marker
    // with the context of the activity's content view. Warehouses use their own image when they
    // have one and fall back to a store icon. Other components use their own icon.
    data.mapComponents
        .map { markerComponent ->
          when (markerComponent) {
            is MapComponent.Incident -> {
              val unitConverter = markerMaker.unitConverterProvider.unitConverter
              markerComponent.asMarker(
                  markerMaker.viewProvider.activity.findViewById<View>(android.R.id.content).context,
                  unitConverter,
                  false
              )
            }
            is MapComponent.Warehouse -> markerComponent.image?.let { customIcon ->
              ISMarker().apply {
                this.icon = customIcon
                this.position = markerComponent.location.toLatLng()
                // Custom-image warehouse markers open no info window when tapped.
                this.shouldShowInfoWindow = false
              }
            } ?: markerMaker.asIconMarker(
                markerComponent,
                Icons.Store
            )
            is MapComponent.Other -> markerMaker.asIconMarker(
                markerComponent,
                markerComponent.icon
            )
          }
        }
        .let { markers ->
          MapViewState(
              markers,
              generateInitialViewPort(data.mapComponents),
              true,
              false
          )
        }
        .let { mapViewState ->
          CardViewMapEpoxyModel<SafetyAlertEvent>(
              data = mapViewState,
              locationClient = locationClient,
              lifecycle = activity.lifecycle
          )
        }
        .also { model ->
          model.id("emergency-contact-map")
          // The map height is a dimension resource id, not a pixel value.
          model.height = R.dimen.safety_alert_map_height
        }
        .let { add(it) }
    // Sections are added after the map in list order, and each one's position is passed on for id
    // building.
    return data.sections.forEachIndexed { index, section -> renderSection(index, section) }
  }

  private fun render(
      title: AlertSection.Title
  ) {
    val model = ComposeEpoxyModel(
        title.text,
        false
    ) {
      DsRow(
          spec = RowBuilder(
              TextStyleSpec.BodyEmphasized,
              TextStyleSpec.BodyRegular
          )
              .apply {
                leading(title.text)
              }
              .build("")
      )
    }
    // The id is derived from the title text, the same way as for description rows.
    model.id("title-${title.text.hashCode()}")
    add(model)
  }

  private fun render(
      action: AlertSection.Action
  ) {
    val model = ComposeEpoxyModel(
        action.text,
        false
    ) {
      DsRow(
          spec = RowBuilder(
              TextStyleSpec.BodyEmphasized,
              TextStyleSpec.BodyRegular
          ).apply {
            // The action text is drawn in a grayscale label, and the chevron on the trailing side
            // is the clickable part.
            leading(label(action.text, color = ColorSpec.SystemGrayscale60))
            trailing(option = DsRowSpec.TrailingOption.Icon(icon = Icons.ChevronRight) {
              // A click only pushes a ClickAction with the section's route into the activity's
              // event relay; the controller does no navigation itself.
              activity.eventsRelay.accept(SafetyAlertEvent.ClickAction(action.route))
            })
          }.build("")
      )
    }
    model.id("action-${action.hashCode()}")
    add(model)
  }

  private fun render(
      tip: AlertSection.Tip
  ) {
    val model = ComposeEpoxyModel(
        tip.text,
        false
    ) {
      DsRow(
          spec = RowBuilder(
              TextStyleSpec.BodyEmphasized,
              TextStyleSpec.BodyRegular
          ).apply {
            // The rich-text label is paired with a numbered leading icon built from the tip's own
            // index, not from its position in the section list.
            leading(
                label(tip.text.parseAsHtmlRichText()),
                DsRowSpec.LeadingOption.Icon(asIcon(tip.index), null)
            )
          }.build("")
      )
    }
    model.id("tip-${tip.hashCode()}")
    add(model)
  }

  private fun render(
      info: AlertSection.Info
  ) {
    // Uses a view-based row that takes style resources instead of Compose text specs, with the
    // title and address on the leading side.
    val model = DsMarkerRowEpoxyModel(
      configuration = ViewRowBuilder(DesignR.style.ds_body_large_1, DesignR.style.ds_body_large_2, DesignR.style.ds_body_medium_2, TextColor.PRIMARY)
        .apply {
          leading(info.title, info.address)
        }
        .build(""),
      markers = info.markers.mapTo(ArrayList()) { markerData ->
        Marker(text(markerData, unitConverterProvider.unitConverter))
      },
    )
    model.id("alert-info-${info.hashCode()}")
    add(model)
  }
}
