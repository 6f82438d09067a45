/*
 * Shows typed digits with a slash after the second and "/20" after the fourth, sharing one
 * DateOffsetMapping for cursor moves; unformat strips the inserts back out.
 */
package com.instacart.shopper.ids.compose.date

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class DateTransformation : VisualTransformation {
  val offsetMapping = DateOffsetMapping()

  override fun filter(string: AnnotatedString) = string.text.fold(StringBuilder()) { acc, char ->
    acc.apply {
      append(char)
      // Length is checked after each append, so "123456" becomes "12/34/2056".
      when (length) {
        2 -> append("/")
        5 -> append("/20")
      }
    }
  }.toString().let { formatted ->
    TransformedText(AnnotatedString(formatted), offsetMapping)
  }


  companion object {
    fun unformat(date: String): String {
      var newText = ""
      for (index in date.indices) {
        // Skips index 2 and 5..7, the inserted characters: "12/34/2056" gives "123456".
        if (index != 2 && index !in 5..7) {
          newText += date[index]
        }
      }
      return newText
    }
  }
}
