/*
 * Holds a theme's button styling: four ButtonConfig variants, a shape and an inner padding for
 * each of three button sizes, and an elevation. Configs are normally built through the companion's
 * invoke. It takes the variants from the ButtonConfig constants, fixes elevation at 0.dp and fills
 * in any shape or padding passed as null. Default is that call with every override null.
 */
package com.instacart.design.compose.foundation.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.buttons.ButtonConfig

/**
 * Equality is by value over every constructor property, through the overrides below. Any new
 * property must be added to equals, hashCode and toString together, or configs that differ in it
 * will compare equal.
 */
class BaseButtonsConfig(
  val primary: ButtonConfig,
  val secondary: ButtonConfig,
  val tertiary: ButtonConfig,
  val detrimental: ButtonConfig,
  val buttonShape: Shape,
  val smallButtonShape: Shape,
  val compactButtonShape: Shape,
  val buttonInternalPadding: PaddingValues,
  val smallButtonInternalPadding: PaddingValues,
  val compactButtonInternalPadding: PaddingValues,
  val elevation: Dp
) {
  /**
   * Checks identity first, then rejects other types, then compares the properties in declaration
   * order and returns false at the first one that differs.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BaseButtonsConfig) return false

    if (primary != other.primary) return false
    if (secondary != other.secondary) return false
    if (tertiary != other.tertiary) return false
    if (detrimental != other.detrimental) return false
    if (buttonShape != other.buttonShape) return false
    if (smallButtonShape != other.smallButtonShape) return false
    if (compactButtonShape != other.compactButtonShape) return false
    if (buttonInternalPadding != other.buttonInternalPadding) return false
    if (smallButtonInternalPadding != other.smallButtonInternalPadding) return false
    if (compactButtonInternalPadding != other.compactButtonInternalPadding) return false
    if (elevation != other.elevation) return false

    return true
  }

  /**
   * Folds the eleven property hashes in the same order as equals, so equal configs give equal
   * hashes. For example, if primary hashes to 1 and secondary to 2, the result is 31*1+2 = 33
   * before tertiary is folded in.
   */
  override fun hashCode(): Int {
    var result = primary.hashCode()
    result = 31 * result + secondary.hashCode()
    result = 31 * result + tertiary.hashCode()
    result = 31 * result + detrimental.hashCode()
    result = 31 * result + buttonShape.hashCode()
    result = 31 * result + smallButtonShape.hashCode()
    result = 31 * result + compactButtonShape.hashCode()
    result = 31 * result + buttonInternalPadding.hashCode()
    result = 31 * result + smallButtonInternalPadding.hashCode()
    result = 31 * result + compactButtonInternalPadding.hashCode()
    result = 31 * result + elevation.hashCode()
    return result
  }

  override fun toString(): String {
    return buildString {
      append("BaseButtonsConfig(")
      append("primary=$primary, ")
      append("secondary=$secondary, ")
      append("tertiary=$tertiary, ")
      append("detrimental=$detrimental, ")
      append("buttonShape=$buttonShape, ")
      append("smallButtonShape=$smallButtonShape, ")
      append("compactButtonShape=$compactButtonShape, ")
      append("buttonInternalPadding=$buttonInternalPadding, ")
      append("smallButtonInternalPadding=$smallButtonInternalPadding, ")
      append("compactButtonInternalPadding=$compactButtonInternalPadding, ")
      append("elevation=$elevation)")
    }
  }

  companion object {
    /**
     * With every argument null, Default gets circle shapes and the standard paddings set in
     * invoke.
     */
    val Default = invoke(
      buttonShape = null,
      smallButtonShape = null,
      compactButtonShape = null,
      buttonInternalPadding = null,
      smallButtonInternalPadding = null,
      compactButtonInternalPadding = null
    )

    // Unset shapes fall back to circles and unset paddings to the standard sizes.
    operator fun invoke(
      buttonShape: Shape? = null,
      smallButtonShape: Shape? = null,
      compactButtonShape: Shape? = null,
      buttonInternalPadding: PaddingValues? = null,
      smallButtonInternalPadding: PaddingValues? = null,
      compactButtonInternalPadding: PaddingValues? = null,
    ): BaseButtonsConfig {
      // Callers cannot change the variants or the elevation here. Each PaddingValues is
      // (horizontal, vertical), so a regular button gets 16dp on the left and right and 4dp on the
      // top and bottom.
      return BaseButtonsConfig(
        primary = ButtonConfig.Primary,
        secondary = ButtonConfig.Secondary,
        tertiary = ButtonConfig.Tertiary,
        detrimental = ButtonConfig.Detrimental,
        buttonShape = buttonShape ?: CircleShape,
        smallButtonShape = smallButtonShape ?: CircleShape,
        compactButtonShape = compactButtonShape ?: CircleShape,
        buttonInternalPadding = buttonInternalPadding ?: PaddingValues(16.dp, 4.dp),
        smallButtonInternalPadding = smallButtonInternalPadding ?: PaddingValues(12.dp, 5.dp),
        compactButtonInternalPadding = compactButtonInternalPadding ?: PaddingValues(12.dp, 7.dp),
        elevation = 0.dp
      )
    }
  }
}
