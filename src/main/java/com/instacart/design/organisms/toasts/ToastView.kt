/*
 * Shows one Toast at a time as a card that slides up from below its resting spot, waits, then
 * slides back out. setConfiguration has to run before animateIn, because it stores the toast that
 * handleToastFinished later reports. A toast ends in one of three ways: the timer started after
 * the slide-in runs out, the user taps the action, or the view is detached from its window.
 * handleToastFinished clears the stored toast before it notifies the Listener, so each configured
 * toast is reported at most once.
 */
package com.instacart.design.organisms.toasts

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.viewbinding.ViewBindings
import com.instacart.design.R
import com.instacart.design.animation.AnimatorListener
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.databinding.DsInternalToastBinding
import com.instacart.design.internal.tint
import com.instacart.design.organisms.Toast
import com.instacart.design.organisms.Toast.TextColorStyle.DETRIMENT
import com.instacart.design.organisms.Toast.TextColorStyle.REGULAR
import com.instacart.design.view.DesignTextView
import com.instacart.design.view.setOnClick
import com.instacart.design.view.setTextColor
import kotlin.math.roundToInt

internal class ToastView(context: Context) : CardView(context) {

  /**
   * dismissed is true only on the detach path; timeouts and exits driven by the action report
   * false.
   */
  interface Listener {
    fun onToastFinished(toast: Toast, dismissed: Boolean)
  }

  private val extraOffset: Int
  private val binding: DsInternalToastBinding

  private var listener: Listener? = null
  private var timer: CountDownTimer? = null
  private var toast: Toast? = null
  /**
   * True only while onDetachedFromWindow runs; runAnimation checks it so that an onEnd reached
   * during teardown is skipped.
   */
  private var detaching: Boolean = false

  init {
    LayoutInflater.from(context).inflate(R.layout.ds_internal_toast, this)

    val actionView: DesignTextView = requireChild(R.id.action_view)
    requireChild<ConstraintLayout>(R.id.ds_toast_content)
    val textView: DesignTextView = requireChild(R.id.text_view)
    val binding = DsInternalToastBinding(this, actionView, textView)

    radius = context.resources.getDimension(R.dimen.ds_radius_toast)

    // Only the right-hand corners are rounded; the left side stays square.
    val topLeftRadius = 0f
    val topRightRadius = radius
    val bottomLeftRadius = 0f
    val bottomRightRadius = radius

    // RoundRectShape takes x and y radius pairs clockwise from the top-left, so each corner value
    // appears twice.
    val radii = floatArrayOf(
      topLeftRadius,
      topLeftRadius,
      topRightRadius,
      topRightRadius,
      bottomRightRadius,
      bottomRightRadius,
      bottomLeftRadius,
      bottomLeftRadius,
    )

    val roundRectShape = RoundRectShape(radii, null, null)
    val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ds_system_grayscale_10))
    // The shape is the ripple mask, so the press highlight on the action is clipped to the same
    // corner layout.
    val rippleDrawable = RippleDrawable(
      colorStateList,
      null,
      ShapeDrawable(roundRectShape),
    )

    actionView.setBackgroundDrawable(rippleDrawable)

    this.binding = binding
    // Extra pixels the toast moves past its own height and margin when it hides.
    this.extraOffset = context.resources.getDimensionPixelSize(R.dimen.ds_space_12pt)
  }

  private fun <T : View> requireChild(id: Int): T {
    return ViewBindings.findChildViewById(this, id) ?: throw NullPointerException(
      "Missing required view with ID: ${this.resources.getResourceName(id)}"
    )
  }

  /**
   * Example: height 120, bottom margin 16 and extraOffset 36 give 172. With layout params that
   * carry no margins, the margin counts as 0.
   */
  fun calculateTranslationYDistance(): Float =
    (height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + extraOffset).toFloat()

  fun setListener(listener: Listener) {
    this.listener = listener
  }

  /**
   * Stops the pending timer and any slide, then reports the toast as dismissed. detaching is reset
   * afterwards, so later animations run their callbacks again.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    detaching = true
    timer?.cancel()
    timer = null
    animate().cancel()
    handleToastFinished(true)
    detaching = false
  }

  fun setConfiguration(toast: Toast) {
    this.toast = toast

    val context = context
    val textColor = SemanticColor.SYSTEM_GRAYSCALE_00
    val toastIcon = toast.icon?.toDrawable(context, 20)?.tint(
      color = textColor,
      ctx = binding.rootView,
    )

    binding.textView.setCompoundDrawablesRelative(toastIcon, null, null, null)
    binding.textView.compoundDrawablePadding =
    if (toast.icon != null) {
      // Icon gap of 10 scaled by density; for example, 2.75 gives 27.5, which rounds to 28 px.
      context.resources.displayMetrics.density.times(10).roundToInt()
    } else {
      0
    }
    binding.textView.text = toast.text
    binding.textView.maxLines = toast.textMaxLines
    // REGULAR uses the same color as the icon tint; DETRIMENT switches to the detrimental light
    // color.
    val textColorStyle = when (toast.textColorStyle) {
      REGULAR -> {
        TextColor.DISABLED
        textColor
      }
      DETRIMENT -> {
        TextColor.DISABLED
        SemanticColor.SYSTEM_DETRIMENTAL_LIGHT
      }
    }
    binding.textView.setTextColor(TextColor.toTextColor(textColorStyle))

    val action = toast.action
    val actionView = binding.actionView
    actionView.text = action?.text
    actionView.visibility = if (action == null) GONE else VISIBLE
    // The OR keeps the existing paint flags and only adds the underline.
    actionView.paintFlags = actionView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    // If the action disappears on tap, the timer stops and the toast slides out, then onSelected
    // runs and the toast is reported. Any other action runs onSelected and leaves the toast
    // showing.
    actionView.setOnClick {
      if (action != null && action.disappearToast in listOf(Toast.Disappear.OnActionTap, Toast.Disappear.AutoAndAction)) {
        timer?.cancel()
        timer = null
        runAnimation(calculateTranslationYDistance(), 240L) {
          action?.onSelected?.invoke()
          handleToastFinished(false)
        }
      } else {
        action?.onSelected?.invoke()
      }
    }
    actionView.announceForAccessibility(toast.text)
    actionView.setTextColor(TextColor.toTextColor(SemanticColor.SYSTEM_GRAYSCALE_00))
    setCardBackgroundColor(ContextCompat.getColor(context, R.color.ds_system_grayscale_80))
  }

  /**
   * Slides the toast up into place. Unless it waits for its action, it slides back out after its
   * duration and reports that it finished.
   */
  fun animateIn(toast: Toast) {
    // The toast starts fully hidden, so the slide to 0 moves it up into place.
    translationY = calculateTranslationYDistance()
    runAnimation(0f, 240L) {
      // A toast with no action compares null against OnActionTap, so it always gets a timer.
      if (toast.action?.disappearToast != Toast.Disappear.OnActionTap) {
        timer?.cancel()
        // Total duration in ms; for example, 4 seconds gives 4000. The one-second ticks do
        // nothing; only onFinish matters.
        timer = object : CountDownTimer(toast.toastDurationSeconds * 1000L, 1000L) {
          override fun onTick(millisUntilFinished: Long) {}

          override fun onFinish() {
            runAnimation(calculateTranslationYDistance(), 240L) {
              handleToastFinished(false)
            }
          }
        }.start()
      }
    }
  }

  fun runAnimation(translationY: Float, durationMs: Long, onEnd: () -> Unit) {
    // 0f means sliding in to rest, so it decelerates; any other target is a slide out and
    // accelerates.
    // Typed as the public Interpolator: the two classes' common supertype is package-private.
    val interpolator: android.view.animation.Interpolator = when (translationY) {
      0f -> LinearOutSlowInInterpolator()
      else -> FastOutLinearInInterpolator()
    }

    // In onDetachedFromWindow, animate().cancel() runs before handleToastFinished(true). The
    // detaching check stops an onEnd reached there from reporting the toast first as not
    // dismissed.
    animate()
      .translationY(translationY)
      .setDuration(durationMs)
      .setInterpolator(interpolator)
      .setListener(
        AnimatorListener.create(
          onEnd = { if (!detaching) onEnd() }
        )
      )
      .start()
  }

  /**
   * Clearing toast before notifying makes any repeat call return early. The dismissed report is
   * posted rather than called inline, so the listener runs after the current call has returned.
   */
  fun handleToastFinished(clearQueue: Boolean) {
    val toast = toast ?: return
    this.toast = null
    if (clearQueue) {
      post { listener?.onToastFinished(toast, true) }
    } else {
      listener?.onToastFinished(toast, false)
    }
  }
}
