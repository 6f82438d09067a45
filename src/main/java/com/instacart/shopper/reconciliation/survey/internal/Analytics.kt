/*
 * Defines a closed set of analytics events, each a feature and action string plus an optional
 * array of typed properties. ScreenShown and ResponseSuccess carry none, while the other four
 * require the caller to pass properties.
 */
package com.instacart.shopper.reconciliation.survey.internal

/**
 * Being sealed, a when over Analytics can cover every event without an else branch.
 */
sealed class Analytics(
  val feature: String,
  val action: String,
  val properties: Array<Property<*>> = emptyArray()
) {
  class ScreenShown(feature: String, action: String) : Analytics(feature, action)
  class ResponseSuccess(feature: String, action: String) :
    Analytics(feature, action)

  class OptionSelected(feature: String, action: String, properties: Array<Property<*>>) :
    Analytics(feature, action, properties)

  class ButtonTapped(feature: String, action: String, properties: Array<Property<*>>) :
    Analytics(feature, action, properties)

  class BackTapped(feature: String, action: String, properties: Array<Property<*>>) :
    Analytics(feature, action, properties)

  class ResponseFailure(
    feature: String,
    action: String,
    properties: Array<Property<*>>
  ) : Analytics(feature, action, properties)
}
