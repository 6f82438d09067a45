/*
 * Wraps the diagnostic tool service calls in RxJava Singles. Each request runs as a coroutine on
 * the injected IO dispatcher and is retried with exponential backoff. The proto response is then
 * mapped into app models. getDeviceStatusConfig builds DeviceStatusConfigs and passes failures on
 * to the subscriber after logging them. getDiagnosticTool converts tabs, banners, status boxes and
 * pills through IdsTransformerImpl helpers; on any failure it logs and emits a DiagnosticTool
 * holding a critical error banner instead of an error. Parse problems are raised as
 * DiagnosticToolParseError and logged as warnings, while other failures are logged as errors.
 */
package com.instacart.shopper.diagnostic.tool.api

import androidx.appcompat.view.ContextThemeWrapper

import com.google.type.LatLng
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.diagnostic.tool.api.impl.R
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.lfw.shared.protos.converters.models.shared.StyledText
import com.instacart.shopper.location.Location
import com.instacart.shopper.log.TimberLogger

import instacart.fulfillment.public_apis.lfw.diagnostic.v1.DiagnosticToolServiceApi
import instacart.fulfillment.public_apis.lfw.diagnostic.v1.DiagnosticToolTabType
import instacart.fulfillment.public_apis.lfw.diagnostic.v1.GetDeviceStatusConfigRequest
import instacart.fulfillment.public_apis.lfw.diagnostic.v1.GetDiagnosticToolRequest
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSServiceMessageStyle

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

/**
 * The context is used only to read the fallback banner strings in getDiagnosticTool, and
 * ioCoroutineDispatcher hosts both network calls.
 */
class DiagnosticToolRepoApiImpl constructor(
  val diagnosticToolApi: DiagnosticToolServiceApi,
  val idsTransformer: IdsTransformerImpl,
  val context: ContextThemeWrapper,
  val ioCoroutineDispatcher: CoroutineDispatcher,
) {

  val logger = TimberLogger

  /**
   * The request is retried with retryCount 5 and a backoff bound of 6 seconds. Because map comes
   * after the retry, parse errors are not retried. A null config or a null check list yields an
   * empty list rather than an error.
   */
  fun getDeviceStatusConfig(): Single<DeviceStatusConfigs> {
    return rxSingle(ioCoroutineDispatcher) {
      diagnosticToolApi.GetDeviceStatusConfig(GetDeviceStatusConfigRequest())
    }.retryExponential(retryCount = 5, upperBoundForBackOffInSeconds = 6).map { proto ->
      DeviceStatusConfigs(proto.device_status_config?.device_status_checks?.map { config ->
        // Proto values: 1 = GPS accuracy, 2 = network connectivity
        val deviceCheckEnum = when (config.device_check.value) {
          1 -> DeviceCheckEnum.GPS_ACCURACY
          2 -> DeviceCheckEnum.NETWORK_CONNECTIVITY
          else -> DeviceCheckEnum.UNKNOWN
        }

        val deviceCheckValue = config.device_check_value
        // GPS accuracy checks must carry a numeric string, so "12.5" passes while null or "abc"
        // throws and fails the whole Single. The parsed Double is discarded; the value is kept as
        // the original string.
        if (deviceCheckEnum == DeviceCheckEnum.GPS_ACCURACY) {
          if (deviceCheckValue == null) {
            throw DiagnosticToolParseError("gpsAccuracy has nil deviceCheckValue")
          }
          try {
            deviceCheckValue.toDouble()
          } catch (exception: NumberFormatException) {
            throw DiagnosticToolParseError("gpsAccuracy has invalid deviceCheckValue")
          }
        }

        // Network and unknown checks skip validation, so valueRequired may be null for them.
        DeviceStatusConfig(
          type = deviceCheckEnum,
          valueRequired = deviceCheckValue,
          unsatisfactoryDelaySeconds = config.device_check_unsatisfactory_delay_seconds,
        )
      } ?: emptyList(), eyebrowTitle = proto.device_status_config?.eyebrow_success_title)
    }.doOnError { exception ->
      if (exception is DiagnosticToolParseError) {
        // doOnError only logs here; the error still reaches the subscriber.
        logger.w(exception, "DeviceStatus: ${exception.parseError}")
      } else {
        logger.e(exception, "DeviceStatus: Config request failed")
      }
    }
  }

  /**
   * A missing location sends no LatLng and an accuracy of 0.0. The call gets retryCount 2 and a 6
   * second bound, and parse errors raised in map are not retried.
   */
  fun getDiagnosticTool(location: Location?): Single<DiagnosticTool> {
    return rxSingle(ioCoroutineDispatcher) {
      diagnosticToolApi.GetDiagnosticTool(
        GetDiagnosticToolRequest(
          location?.let {
            LatLng(
              latitude = it.latitude,
              longitude = it.longitude,
            )
          },
          location?.latLonAccuracy ?: 0.0,
        )
      )
    }.retryExponential(retryCount = 2, upperBoundForBackOffInSeconds = 6).map { proto ->
      DiagnosticTool(
        title = proto.title.takeIf { it.isNotBlank() },
        tabs = proto.tabs.map { tab ->
          DiagnosticTool.Tab(
            type = when (tab.type) {
              // An unknown tab type aborts mapping of the entire response, and onErrorReturn then
              // replaces it with the fallback banner.
              DiagnosticToolTabType.DIAGNOSTIC_TOOL_TAB_TYPE_UNKNOWN -> throw DiagnosticToolParseError("TabType is unknown")
              DiagnosticToolTabType.DIAGNOSTIC_TOOL_TAB_TYPE_LOCATION -> DiagnosticTool.Tab.TabEnum.LOCATION
              DiagnosticToolTabType.DIAGNOSTIC_TOOL_TAB_TYPE_ACCOUNT -> DiagnosticTool.Tab.TabEnum.ACCOUNT
            },
            title = tab.title,
            lastRefreshTime = tab.last_refresh_time,
            banner = tab.banner?.let { banner ->
              Banner(
                title = banner.title,
                subtitle = banner.subtitle?.takeIf { it.isNotBlank() },
                type = when (banner.style) {
                  IDSServiceMessageStyle.IDS_SERVICE_MESSAGE_STYLE_INFORMATIONAL -> Banner.BannerType.Informational
                  IDSServiceMessageStyle.IDS_SERVICE_MESSAGE_STYLE_CRITICAL -> Banner.BannerType.Critical
                  // An unknown banner style likewise discards the whole response rather than just
                  // this banner.
                  IDSServiceMessageStyle.IDS_SERVICE_MESSAGE_STYLE_UNKNOWN -> {
                    throw DiagnosticToolParseError("ServiceMessageStyle is unknown")
                  }
                },
              )
            },
            statusBoxes = tab.status_boxes.map { statusBox ->
              val iconColor = statusBox.icon?.toIconTint(idsTransformer, message = "StatusBox", iconName = "icon")
                ?: ColorSpec.SystemGrayscale80

              // Each color is converted with its own fallback argument: SystemGrayscale00 for
              // backgrounds and SystemGrayscale20 for borders.
              val backgroundColor = statusBox.background_color.toColor(
                idsTransformer,
                "StatusBox",
                ColorSpec.SystemGrayscale00,
                "backgroundColor",
              )

              val borderColor = statusBox.border_color.toColor(
                idsTransformer,
                "StatusBox",
                ColorSpec.SystemGrayscale20,
                "borderColor",
              )

              // The same iconColor goes to both toIcon and iconTint, so the drawn icon and the
              // reported tint match. When the icon is absent, the tint is SystemGrayscale80.
              DiagnosticTool.Tab.StatusBox(
                icon = statusBox.icon.toIcon(
                  idsTransformer,
                  message = "StatusBox",
                  missingMessage = "icon",
                  tint = iconColor,
                ),
                iconTint = iconColor,
                title = statusBox.title.toStyledTitleText(idsTransformer, parentMessage = "StatusBox"),
                subtitle = statusBox.subtitle?.let { subtitle ->
                  if (subtitle.color == IDSColor.IDS_COLOR_UNKNOWN) {
                    // An unknown subtitle color is only logged; the subtitle is still built, and a
                    // null colorSpec falls back to SystemGrayscale80.
                    logWarning("StatusBox has invalid subtitle color")
                  }
                  StyledText.ComposeStyledText(
                    text = subtitle.text,
                    styleSpec = idsTransformer.styleSpec(subtitle.typography_style) ?: TextStyleSpec.BodyRegular,
                    colorSpec = idsTransformer.colorSpec(subtitle.color) ?: ColorSpec.SystemGrayscale80,
                  )
                },
                backgroundColor = backgroundColor,
                borderColor = borderColor,
                deeplinkAction = statusBox.learn_more_action?.let { action ->
                  if (action.name.isNotBlankNorNull() && action.deep_link.isNotBlankNorNull()) {
                    // The action is kept only when both name and deep_link are non-blank, and that
                    // check is what makes name!! hold. Otherwise the status box gets no deeplink
                    // action.
                    DiagnosticTool.Tab.StatusBox.DeeplinkAction(
                      name = action.name!!,
                      deepLink = action.deep_link,
                    )
                  } else {
                    null
                  }
                },
                pills = ArrayList(statusBox.pills.map {
                  // Mirrors the status box icon handling: one tint, defaulting to
                  // SystemGrayscale80, feeds both trailingIcon and trailingIconTint.
                  val trailingIconColor = it.trailing_icon?.toIconTint(
                    idsTransformer,
                    message = "Pill",
                    iconName = "trailingIcon"
                  ) ?: ColorSpec.SystemGrayscale80
                  DiagnosticTool.Tab.StatusBox.Pill(
                    title = it.title.toStyledTitleText(idsTransformer, parentMessage = "Pill"),
                    actionUrl = it.action_url,
                    leadingImageUrl = it.leading_image_url,
                    trailingIcon = it.trailing_icon.toIcon(
                      idsTransformer,
                      message = "Pill",
                      missingMessage = "trailingIcon",
                      tint = trailingIconColor,
                    ),
                    trailingIconTint = trailingIconColor,
                    backgroundColor = it.background_color.toColor(
                      idsTransformer,
                      "Pill",
                      ColorSpec.SystemGrayscale00,
                      "backgroundColor",
                    ),
                  )
                })
              )
            }
          )
        },
      )
    }.onErrorReturn { exception ->
      if (exception is DiagnosticToolParseError) {
        // onErrorReturn catches both parse and request failures, so subscribers of
        // getDiagnosticTool never receive an error.
        logger.w(exception, "DiagnosticTool: ${exception.parseError}")
      } else {
        logger.e(exception, "DiagnosticTool: DiagnosticTool request failed")
      }

      // The fallback model sets only error, with a critical banner whose title and subtitle are
      // read from string resources through context.
      DiagnosticTool(
        error = Banner(
          title = context.getString(R.string.data_unavailable_title),
          subtitle = context.getString(R.string.data_unavailable_description),
          type = Banner.BannerType.Critical,
        )
      )
    }
  }
}
