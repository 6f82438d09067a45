/*
 * Holds a title's singular and plural text.
 */
package com.instacart.shopper.task.platform.takePhotos

data class TitleData(
  val singularText: String,
  val pluralText: String,
)
