/*
 * Holds parking info with the same text in both resource and Compose form; the icon may be absent.
 */
package com.instacart.shopper.lfw.shared.protos.converters.models

import com.instacart.design.icon.IconResource
import com.instacart.shopper.lfw.shared.protos.converters.models.shared.StyledText

data class StoreParkingData(
  val parkingText: StyledText.ResourceStyledText,
  val parkingTextCompose: StyledText.ComposeStyledText,
  val parkingIcon: IconResource?
)
