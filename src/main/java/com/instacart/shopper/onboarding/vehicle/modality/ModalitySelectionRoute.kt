package com.instacart.shopper.onboarding.vehicle.modality

import android.os.Bundle
import com.instacart.shopper.navigation.Route

/**
 * Passes every argument unchanged to Route and adds no behaviour.
 */
class ModalitySelectionRoute(
  urn: String,
  path: String,
  name: String,
  arguments: List<Any?>,
  params: Map<String, Any?>,
  extraParams: Map<String, Any?>,
  bundle: Bundle,
  flags: Int
) : Route(
  urn,
  path,
  name,
  arguments,
  params,
  extraParams,
  bundle,
  flags
)
