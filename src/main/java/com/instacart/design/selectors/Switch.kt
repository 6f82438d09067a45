/*
 * A toggle view that draws a rounded rail itself and hosts a SwitchThumb child, which it slides by
 * a shared progress value from 0 (off end) to 1 (on end). Touches pass through an IDLE, DOWN,
 * DRAGGING state machine: a press near the thumb arms it, movement past touch slop starts a drag
 * that writes progress directly, and release commits through setChecked. setChecked animates
 * progress and the rail color with one ValueAnimator whose listener moves the thumb and
 * invalidates. draw reads the same state to choose the rail color, so touch, animation and drawing
 * all share progress, currentProgressColor and animator.
 */
package com.instacart.design.selectors

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.instacart.design.R.attr
import com.instacart.design.R.color
import com.instacart.design.R.integer
import com.instacart.design.animation.ColorEvaluator
import com.instacart.design.icon.R.dimen
import com.instacart.design.icon.R.drawable
import com.instacart.design.icon.R.styleable
import com.instacart.design.selectors.internal.SwitchThumb
import com.instacart.design.view.getThemedColor
import com.instacart.design.view.isLayoutRtl
import com.instacart.design.view.setAccessibilityNodeInfo
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

@Deprecated("Use Android Compose")
class Switch constructor(context: Context) : ViewGroup(context), Checkable {

  /**
   * Target state; while an animation runs, progress and the drawn color can still lag behind it.
   */
  private var isChecked: Boolean
  /**
   * String identifier kept apart from View's integer id; read and written only through getIdString
   * and setId(String?).
   */
  private var id: String? = null

  fun getIdString(): String? {
    return id
  }

  fun setId(idString: String?) {
    id = idString
  }

  private val railHeight: Int = resources.getDimensionPixelSize(dimen.ds_switch_rail_height)
  private val railWidth: Int = resources.getDimensionPixelSize(dimen.ds_switch_rail_width)
  /**
   * Half the rail height, so the rounded rail has semicircular ends.
   */
  private val railRadius: Float = resources.getDimension(dimen.ds_switch_rail_half_height)
  private val thumbPadding: Float = resources.getDimension(dimen.ds_switch_thumb_padding)
  private val thumbRadius: Float = resources.getDimension(dimen.ds_switch_thumb_radius)
  private val minPadding: Int = resources.getDimensionPixelSize(dimen.ds_switch_min_padding)
  /**
   * Duration of a full 0-to-1 sweep; setChecked scales it by the distance left and never goes
   * below minAnimationDurationMs.
   */
  private val animationDurationMs: Long =
      resources.getInteger(integer.ds_medium_animation_duration).toLong()
  private val minAnimationDurationMs: Long =
      resources.getInteger(integer.ds_min_animation_duration).toLong()
  private val disabledColor: Int = ContextCompat.getColor(getContext(), color.ds_switch_background_disabled)
  private val baseColor: Int = ContextCompat.getColor(getContext(), color.ds_switch_background_base)
  private val onColor: Int = this.getThemedColor(attr.ds_brand_primary_regular)
  /**
   * Rail color used while animating or dragging, interpolated between baseColor and onColor.
   */
  private var currentProgressColor: Int = baseColor

  private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = disabledColor
  }
  private val thumb: SwitchThumb = SwitchThumb(getContext())
  private val railBoundsF: RectF = RectF()

  /**
   * Integer copy of the rail bounds, used for the touch hit test on ACTION_DOWN.
   */
  private val railBounds: Rect = Rect()
  private var touchX = 0f
  private var touchY = 0f
  private var touchMode: TouchMode = TouchMode.IDLE
  /**
   * Fed every touch event for fling velocity and cleared when a gesture ends.
   */
  private val velocityTracker: VelocityTracker = VelocityTracker.obtain()
  private val touchSlop: Int
  private val minFlingVelocity: Int
  /**
   * Direction-independent position: resolveProgress maps it to an x coordinate, mirroring it in
   * RTL.
   */
  private var progress: Float = 0f
  private var animator: ValueAnimator? = null
  private var stateChangeListener: ((isChecked: Boolean) -> Unit)? = null

  init {
    addView(thumb)
    setWillNotDraw(false)

    background = ContextCompat.getDrawable(context, drawable.ds_switch_ripple)

    // No attribute set is passed, so values can come only from the theme; otherwise checked
    // defaults to false and enabled to true.
    val a = context.obtainStyledAttributes(null, styleable.Switch, 0, 0)
    isChecked = a.getBoolean(styleable.Switch_android_checked, false)
    isEnabled = a.getBoolean(styleable.Switch_android_enabled, true)
    a.recycle()

    setAccessibilityNodeInfo { _, info ->
      info.isCheckable = true
      info.isChecked = isChecked
      // Report this view to accessibility services as a platform switch
      info.className = "android.widget.Switch"
    }
    val viewConfiguration = ViewConfiguration.get(getContext())
    touchSlop = viewConfiguration.scaledTouchSlop
    minFlingVelocity = viewConfiguration.scaledMinimumFlingVelocity
    // Goes through the override below, which keeps every side at least minPadding.
    setPaddingRelative(minPadding, minPadding, minPadding, minPadding)
    minimumHeight = railHeight + minPadding * 2
  }

  /**
   * Ending the animator snaps progress, color and thumb to their final values before it is
   * dropped.
   */
  override fun clearAnimation() {
    super.clearAnimation()
    animator?.end()
    animator = null
  }

  override fun draw(canvas: Canvas) {
    // Priority is disabled, then in-motion color, then checked state.
    paint.color = when {
      !isEnabled -> disabledColor
      animator?.isRunning == true || touchMode == TouchMode.DRAGGING -> currentProgressColor
      isChecked -> onColor
      else -> baseColor
    }

    canvas.drawRoundRect(railBoundsF, railRadius, railRadius, paint)

    // Draw ripple
    val cx = resolveProgress()
    val cy = paddingTop + thumbPadding + thumbRadius
    val halfSize = thumbRadius + thumbPadding + minPadding

    with(background) {
      setBounds((cx - halfSize).roundToInt(), // l
          (cy - halfSize).roundToInt(), // t
          (cx + halfSize).roundToInt(), // r
          (cy + halfSize).roundToInt()) // b
    }

    // Draws the ripple background over the rail, then the thumb child on top.
    super.draw(canvas)
  }

  override fun isChecked(): Boolean {
    return isChecked
  }

  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // Reserves one extra slot for the checked state merged below.
    val drawableState = super.onCreateDrawableState(extraSpace + 1)

    if (isChecked) {
      View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
    }
    return drawableState
  }

  /**
   * The rail is placed at the left padding, and the thumb is always laid out at the rail's left
   * end, with translationX alone moving it along the rail.
   */
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    val leftBound = paddingLeft
    val topBound = paddingTop
    val rightBound = leftBound + railWidth
    val bottomBound = topBound + railHeight

    railBoundsF.set(
        leftBound.toFloat(), topBound.toFloat(), rightBound.toFloat(), bottomBound.toFloat()
    )
    railBounds.set(leftBound, topBound, rightBound, bottomBound)
    background.setBounds(leftBound, topBound, rightBound, bottomBound)

    // based on system LayoutDirection
    val isRtl = this.isLayoutRtl()

    val thumbLeft = (leftBound + thumbPadding).roundToInt()
    val thumbTop = (paddingTop + thumbPadding).roundToInt()
    val thumbRight = (leftBound + thumbPadding + thumbRadius * 2).roundToInt()
    val thumbBottom = (paddingTop + thumbPadding + thumbRadius * 2).roundToInt()
    thumb.layout(thumbLeft, thumbTop, thumbRight, thumbBottom)

    // In RTL, move the thumb to its resolved position
    if (isRtl) {
      thumb.translationX = resolveThumbTranslation()
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val desiredWidth = resolveSize(paddingLeft + railWidth + paddingRight, widthMeasureSpec)
    val desiredHeight = resolveSize(paddingTop + railHeight + paddingBottom, heightMeasureSpec)

    setMeasuredDimension(desiredWidth, desiredHeight)

    // The thumb is always measured as an exact square of its diameter.
    val heightAndWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
        (thumbRadius * 2).roundToInt(), MeasureSpec.EXACTLY
    )

    thumb.measure(
        heightAndWidthMeasureSpec, heightAndWidthMeasureSpec
    )
  }

  /**
   * Returns true from the move branches to keep receiving the gesture; other events also reach
   * View's own handling for press and click.
   */
  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    velocityTracker.addMovement(event)
    val x = event.x
    val y = event.y
    val action = event.actionMasked
    val touchSlop = this.touchSlop

    when (action) {
      MotionEvent.ACTION_DOWN -> {
        if (isEnabled) {
          // Hit box is the thumb center plus or minus its radius horizontally and the rail height
          // vertically, each widened by touch slop; a miss leaves touchMode IDLE.
          val thumbLeft = resolveProgress().roundToInt()
          val radius = thumbRadius.roundToInt()
          val top: Int = railBounds.top - touchSlop
          val left: Int = thumbLeft - radius - touchSlop
          val right: Int = thumbLeft + radius + touchSlop
          val bottom: Int = railBounds.bottom + touchSlop
          if (x > left && x < right && y > top && y < bottom) {
            touchMode = TouchMode.DOWN
            touchX = x
            touchY = y
          }
        }
      }
      MotionEvent.ACTION_MOVE -> {
        when (touchMode) {
          TouchMode.DOWN -> {
            val px = abs(x - touchX)
            val py = abs(y - touchY)

            // Slop in either axis starts a drag; the parent is told not to intercept, so a
            // scrolling container cannot take the gesture, and the anchor is reset here.
            if (px > touchSlop || py > touchSlop) {
              touchMode = TouchMode.DRAGGING
              with(parent){
                requestDisallowInterceptTouchEvent(true)
              }
              touchX = x
              touchY = y
              return true
            }

            // Under slop the gesture may still become a plain click.
            return super.onTouchEvent(event)
          }
          TouchMode.DRAGGING -> {
            // Finger movement is normalized to progress: with railWidth 40 and thumbPadding 2, a 9
            // px move changes progress by 9 / 36 = 0.25.
            val dx = (x - touchX) / (railWidth - (thumbPadding * 2).roundToInt())
            val isRtl = this.isLayoutRtl()
            val newProgress: Float = (progress + if (isRtl) -dx else dx).coerceIn(0f, 1f)

            // At a clamped end touchX is not moved, so the finger must come back to where clamping
            // began before the thumb moves again.
            if (newProgress == progress) {
              // Nothing changed
              return true
            }

            touchX = x
            progress = newProgress
            thumb.translationX = resolveThumbTranslation()

            currentProgressColor = ColorEvaluator.evaluate(progress, baseColor, onColor)
            thumb.progress = progress
            invalidate()
            return true
          }
          else -> {
            return super.onTouchEvent(event)
          }
        }
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        if (touchMode == TouchMode.DRAGGING) {
          // Only a real ACTION_UP on an enabled switch commits; a cancel or a disabled view keeps
          // the current state.
          val commitChange = event.action == MotionEvent.ACTION_UP && isEnabled
          val newState: Boolean = isChecked

          val commitProgress = if (commitChange) {
            // Velocity in pixels per second, the same units as the scaled minimum fling velocity.
            velocityTracker.computeCurrentVelocity(1000)
            val xVelocity: Float = velocityTracker.xVelocity
            // A fast fling picks the side it points to, with leftward meaning on in RTL; a slow
            // release snaps to the nearer end.
            if (xVelocity.absoluteValue > minFlingVelocity) {
              if (this.isLayoutRtl()) {
                xVelocity < 0
              } else {
                xVelocity > 0
              }
            } else {
              // Commit to the nearest state
              (progress > 0.5)
            }
          } else newState

          // Test to see if the state will change
          if (commitProgress != newState) {
            // Emulate parent view click sound effect.
            playSoundEffect(SoundEffectConstants.CLICK)
          }
          // Animates from the dragged progress to the chosen end, even when the state is
          // unchanged.
          setChecked(commitProgress)

          // A cancel copy clears View's pressed state, so passing the real event afterwards does
          // not trigger a click.
          with(MotionEvent.obtain(event)){
            this.action = MotionEvent.ACTION_CANCEL
            super.onTouchEvent(this)
            recycle()
          }

          // The listener hears only real changes, after the animation has started.
          if (commitProgress != newState) {
            stateChangeListener?.invoke(commitProgress)
          }
          super.onTouchEvent(event)
          touchMode = TouchMode.IDLE
          velocityTracker.clear()
          return true
        }

        // Non-drag gestures fall through to View's handling.
        touchMode = TouchMode.IDLE
        velocityTracker.clear()
      }
    }

    return super.onTouchEvent(event)
  }

  /**
   * Example with paddingStart 4, thumbPadding 2, thumbRadius 8, railWidth 40: start 14, end 34, so
   * progress 0.5 gives 24, or 24 in RTL too.
   */
  private fun resolveProgress(): Float {
    val start = paddingStart + thumbPadding + thumbRadius
    val end = paddingStart + railWidth - thumbPadding - thumbRadius
    val fraction = if (this.isLayoutRtl()) 1 - progress else progress
    return (end - start) * fraction + start
  }

  /**
   * Offset from the thumb's laid-out left-end spot; progress 0 in LTR gives 0.
   */
  private fun resolveThumbTranslation(): Float {
    return resolveProgress() - paddingStart - thumbPadding - thumbRadius
  }

  /**
   * Cancel leaves progress where it is, so the new animation resumes from there. Duration scales
   * with the distance left: with 300 ms, progress 0.25 to on takes 225 ms, floored at the minimum.
   */
  override fun setChecked(checked: Boolean) {
    isChecked = checked
    animator?.cancel()

    // Already at the target end, no animator is made and only state and drawable state update.
    animator = if (checked && progress != 1f) {
      val currentColor = ColorEvaluator.evaluate(progress, baseColor, onColor)
      val durationMulVal = ((1f - progress) * animationDurationMs).toLong()
      val duration = if (durationMulVal >= minAnimationDurationMs){
           durationMulVal
      } else minAnimationDurationMs

      ValueAnimator.ofInt(currentColor, onColor).apply {
        this.duration = duration
        // Starting the fraction at progress keeps animatedFraction aligned with progress, so the
        // thumb does not jump.
        setCurrentFraction(progress)
        interpolator = FastOutSlowInInterpolator()
        /**
         * setEvaluator instructs the animator how to interpolate between values, using ColorEvaluator,
         * which interpolates between color values
         */
        setEvaluator(ColorEvaluator)
        addUpdateListener { animation ->
          currentProgressColor = animation.animatedValue as Int
          // animatedFraction is the eased fraction, so the thumb follows the interpolator curve.
          progress = animation.animatedFraction
          thumb.translationX = resolveThumbTranslation()
          thumb.progress = progress
          invalidate()
        }
      }
    } else if (!checked && progress != 0f) {
      val currentColor = ColorEvaluator.evaluate(progress, baseColor, onColor)
      val durationMulVal = (progress * animationDurationMs).toLong()
      val duration = if (durationMulVal >= minAnimationDurationMs){
         durationMulVal
      } else minAnimationDurationMs

      ValueAnimator.ofInt(currentColor, baseColor).apply {
        this.duration = duration
        setCurrentFraction(1f - progress)
        interpolator = FastOutSlowInInterpolator()
        setEvaluator(ColorEvaluator)

        addUpdateListener { animation ->
          currentProgressColor = animation.animatedValue as Int
          // Mirrored mapping: fraction 0 is the current on-side position, fraction 1 is the off
          // end.
          progress = 1f - animation.animatedFraction
          thumb.translationX = resolveThumbTranslation()
          thumb.progress = progress
          invalidate()
        }
      }
    } else {
      null
    }

    animator?.start()
    // Re-applies CHECKED_STATE_SET to the background and other drawables.
    refreshDrawableState()
  }

  /**
   * Any running animation is ended first; then the thumb jumps to the end, without calling the
   * state listener.
   */
  fun setCheckedNoAnimation(checked: Boolean) {
    animator?.end()
    animator = null
    if (checked == isChecked) {
      return
    }

    isChecked = checked
    progress = if (checked) 1f else 0f
    thumb.progress = progress
    thumb.translationX = resolveThumbTranslation()
    invalidate()
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    thumb.isEnabled = enabled
  }

  fun setOnSelectedStateChanged(listener: ((isChecked: Boolean) -> Unit)?) {
    stateChangeListener = listener
  }

  /**
   * Each side is raised to minPadding: start 0 becomes minPadding, while larger values pass
   * unchanged.
   */
  override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
    super.setPaddingRelative(
        if (start < minPadding) minPadding else start,
        if (top < minPadding) minPadding else top,
        if (end < minPadding) minPadding else end,
        if (bottom < minPadding) minPadding else bottom
    )
  }

  override fun toggle() {
    // Animated, like any setChecked call.
    setChecked(!isChecked)
  }

  private enum class TouchMode {
    IDLE, DOWN, DRAGGING
  }
}
