/*
 * Shows pickup instructions in a titleless dialog holding a captioned image pager and an OK button
 * that dismisses it. The instruction values are read from the fragment arguments, converted into
 * captioned images, and handed to the pager once both required views are found.
 */
package com.instacart.shopper.handoff.customer

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings

import com.instacart.telvaren.v2.model.ISPickupInstructionValue
import com.instacart.shopper.handoff.impl.R

import android.app.Dialog

class ISHandoffInstructionsDialogFragment : DialogFragment() {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // Drops the dialog's title area so only the inflated layout is shown.
    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
    return dialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.is_fragment_dialog_handoff_instructions, container)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Missing arguments or a missing array give an empty list; API 33 and up use the typed
    // getParcelableArray, older versions the untyped one, cast afterwards.
    val images = arguments
      ?.let { bundle ->
        (if (Build.VERSION.SDK_INT >= 33) {
          bundle.getParcelableArray("BUNDLE_INSTRUCTIONS", ISPickupInstructionValue::class.java)
        } else {
          bundle.getParcelableArray("BUNDLE_INSTRUCTIONS")
        }) as Array<ISPickupInstructionValue>?
      }
      ?.map { ISImageViewPagerView.CaptionedImage(url = it.url, caption = it.caption) }
      .orEmpty()

    // missingId holds the view being looked up, so the exception names whichever required view was
    // absent.
    var missingId = R.id.is_fragmentDialog_imageViewPager
    val imageViewPager = ViewBindings.findChildViewById<ISImageViewPagerView>(view, missingId)
    if (imageViewPager != null) {
      missingId = R.id.is_fragmentDialog_okButton
      val okButton = ViewBindings.findChildViewById<Button>(view, missingId)
      if (okButton != null) {
        imageViewPager.setImages(images)
        okButton.setOnClickListener {
          dismiss()
        }
        return
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
