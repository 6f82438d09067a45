/*
 * Holds the content of an image header: a title and optional subtitle, each with an optional
 * color, plus an optional image and a background color. hashCode and toString also reflect three
 * further properties that are held at fixed values.
 */
package com.instacart.design.organisms.visualheader

import com.instacart.design.atoms.Image
import com.instacart.design.atoms.SemanticColor

data class ImageHeaderData(
    val title: CharSequence,
    val titleTextColor: SemanticColor?,
    val subtitle: CharSequence?,
    val subtitleTextColor: SemanticColor?,
    val image: Image?,
    val backgroundColor: SemanticColor,
) {

  /**
   * Both null terms hash to 0, so their two steps fold into 31 * 31 * result. Equal instances
   * still hash equally, because the added terms are constants.
   */
  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + (titleTextColor?.hashCode() ?: 0)
    result = 31 * result + (subtitle?.hashCode() ?: 0)
    result = 31 * result + (subtitleTextColor?.hashCode() ?: 0)
    result = 31 * result + (image?.hashCode() ?: 0)
    result = 31 * result + backgroundColor.hashCode()
    // gradientEnabled = false, subtitleTrailingIcon = null, onSubtitleClick = null
    result = 31 * result + false.hashCode()
    result = 31 * 31 * result
    return result
  }

  /**
   * Prints the three fixed properties after the six real ones.
   */
  override fun toString(): String =
    "ImageHeaderData(title=" + title + ", titleTextColor=" + titleTextColor + ", subtitle=" + subtitle +
        ", subtitleTextColor=" + subtitleTextColor + ", image=" + image + ", backgroundColor=" +
        backgroundColor + ", gradientEnabled=false, subtitleTrailingIcon=null, onSubtitleClick=null)"
}
