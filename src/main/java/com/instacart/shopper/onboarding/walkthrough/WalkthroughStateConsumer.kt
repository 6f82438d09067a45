/*
 * Renders each view state onto WalkthroughActivity. Initial and final messages go through
 * inflateMessage, which hides the step image and dismisses the sheet. A Step picks its entry from
 * data.steps by position, shows its image over a background color, fills in the sheet text, places
 * the sheet at the top or bottom and shows it. One dialog instance is reused and updated in place
 * across steps.
 */
package com.instacart.shopper.onboarding.walkthrough

import android.graphics.Color
import android.view.Gravity
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import coil.size.ViewSizeResolver
import io.reactivex.rxjava3.functions.Consumer

class WalkthroughStateConsumer(private val activity: WalkthroughActivity) : Consumer<WalkthroughState> {

  override fun accept(state: WalkthroughState) {
    val type = state.type
    val data = state.data

    when (type) {
      is InitialMessage -> {
        activity.inflateMessage(data.initialMessage)
      }

      is FinalMessage -> {
        activity.inflateMessage(data.finalMessage)
      }

      is Step -> {
        // position must be within steps, otherwise this throws IndexOutOfBoundsException.
        val step = data.steps[type.position]
        with(activity.binding) {
          stepImage.visibility = View.VISIBLE
          walkthroughMessageLayout.rootView.visibility = View.GONE
          with(stepImage) {
            // background must be a color string that Color.parseColor accepts, such as "#RRGGBB",
            // otherwise it throws IllegalArgumentException.
            setBackgroundColor(Color.parseColor(step.background))

            val request = ImageRequest.Builder(activity)
              .data(step.image)
              .size(ViewSizeResolver(stepImage))
              .target(WalkthroughStepTarget(stepImage))
              .build()

            // Loaded asynchronously at the view's size and handed to WalkthroughStepTarget for the
            // crossfade.
            Coil.imageLoader(activity).enqueue(request)
          }
        }

        with(activity.sheetBinding) {
          val sheet = step.sheet
          title.text = sheet.title
          message.text = sheet.message
          cta.setButtonText(sheet.cta)
        }

        // Gravity is set on every step, so consecutive steps can move the sheet between top and
        // bottom.
        activity.dialog.window!!.setGravity(
          when (step.sheet.position) {
            WalkthroughSheetPosition.TOP -> Gravity.TOP
            WalkthroughSheetPosition.BOTTOM -> Gravity.BOTTOM
          }
        )

        // Showing only when hidden lets later steps update the open sheet without showing it
        // again.
        if (!activity.dialog.isShowing) {
          activity.dialog.show()
        }
      }
    }
  }
}
