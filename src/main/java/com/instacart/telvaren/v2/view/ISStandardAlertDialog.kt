/*
 * Dialog whose content is inflated from a fixed layout, with the title, description, three buttons
 * and icon container exposed as fields for callers to configure. Construction looks up every
 * required child and throws if any is missing, and only then sets the root as the content view.
 * withTitle and withDescription switch visibility, so a null description or a zero title resource
 * hides that text view instead of showing empty text.
 */
package com.instacart.telvaren.v2.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.design.view.DesignTextView
import com.instacart.telvaren.R

class ISStandardAlertDialog(context: Context) :
    Dialog(context) {
  val btnPrimary: Button

  val btnSecondary: Button

  val btnTertiary: Button

  val description: DesignTextView

  val iconLayout: FrameLayout

  val title: DesignTextView

  init {
    val root = View.inflate(context, R.layout.is_standard_alertdialog, null)
    this.btnPrimary = root.findRequiredView(R.id.is_stdAlertDialog_btnPrimary)
    this.btnSecondary = root.findRequiredView(R.id.is_stdAlertDialog_btnSecondary)
    this.btnTertiary = root.findRequiredView(R.id.is_stdAlertDialog_btnTertiary)
    this.description = root.findRequiredView(R.id.is_stdAlertDialog_description)
    // Looked up only so that construction fails early if the icon is absent; the view itself is
    // not kept.
    root.findRequiredView<ImageView>(R.id.is_stdAlertDialog_icon)
    this.iconLayout = root.findRequiredView(R.id.is_stdAlertDialog_iconLayout)
    // Like the icon, the scroll view is only checked for presence and not stored.
    root.findRequiredView<ScrollView>(R.id.is_stdAlertDialog_scroll_view)
    this.title = root.findRequiredView(R.id.is_stdAlertDialog_title)
    // The layout's root is expected to be a ConstraintLayout
    root as ConstraintLayout
    setContentView(root)
  }

  /**
   * Throws NullPointerException with the resource name of the id, so a layout that lacks a child
   * fails at construction rather than on first use.
   */
  private fun <T : View> View.findRequiredView(@IdRes id: Int): T =
      ViewBindings.findChildViewById(this, id) ?: throw NullPointerException(
          "Missing required view with ID: ${resources.getResourceName(id)}"
      )

  fun withDescription(description: String?) {
    if (description == null) {
      this.description.setVisibility(View.GONE)
    } else {
      this.description.setVisibility(View.VISIBLE)
      this.description.setText(description)
    }
  }

  fun withTitle(titleRes: Int) {
    val title = this.title
    // Zero is never a valid resource id, so it is used to mean no title and hides the view.
    if (titleRes == 0) {
      title.setVisibility(View.GONE)
    } else {
      title.setVisibility(View.VISIBLE)
      title.setText(titleRes)
    }
  }
}
