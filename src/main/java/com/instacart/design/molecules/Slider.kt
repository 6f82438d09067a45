package com.instacart.design.molecules

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.instacart.design.icon.R
import com.instacart.design.molecules.button.ButtonConfig
import com.instacart.design.molecules.button.ButtonElevationProperty
import com.instacart.design.molecules.button.ButtonUtils
import com.instacart.design.molecules.button.LoadingStateDelegate

/**
 * A slide-to-confirm control: the handle is dragged along the trail, and a slide that reaches the
 * end counts as a click. While loading, the trail gives way to the loading view.
 */
class Slider(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    enum class State {
        IDLE, TRANSITION, LOADING
    }

    var state: State = State.IDLE
    var animationTargetState: State = State.IDLE

    /**
     * Called once a slide reaches the end, after the click listener.
     */
    var onSlideCompleted: (Slider) -> Unit = {}

    private val config: ButtonConfig = ButtonConfig.primary(this)
    private val labelView = ButtonUtils.buttonDelegate(context, config).buttonView
    internal val loadingDelegate = LoadingStateDelegate(this, config, ButtonElevationProperty(labelView))

    val trailPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = config.backgroundColor }
    val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    val arrowDrawable: Drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.ds_arrow_right)!!.mutate()).apply {
        DrawableCompat.setTint(this, config.backgroundColor)
    }
    val sliderTrailRect = RectF()
    var handleCornerRadius: Float = config.cornerRadius

    private val handleInset = resources.getDimension(R.dimen.ds_slider_handle_inset)
    private val iconInset = resources.getDimensionPixelSize(R.dimen.ds_slider_icon_inset)
    private val handleRect = RectF()
    private var progress = 0f
    private var dragging = false
    private var dragStartX = 0f
    private var dragStartProgress = 0f

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.Slider, 0, 0)
        labelView.text = ta.getString(R.styleable.Slider_android_text)
        super.setEnabled(ta.getBoolean(R.styleable.Slider_android_enabled, true))
        ta.recycle()
        labelView.setTextColor(config.textColor.enabled.value(labelView))
        labelView.setPadding(iconInset, 0, iconInset, 0)
        minimumHeight = resources.getDimensionPixelSize(R.dimen.ds_slider_min_height)
        addView(labelView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setWillNotDraw(false)
        clipChildren = false
    }

    fun setText(text: CharSequence?) {
        labelView.text = text
    }

    fun setLoading(isLoading: Boolean) {
        animateTo(if (isLoading) State.LOADING else State.IDLE)
    }

    /**
     * Moves the handle to [value] (0 at the start, 1 at the end) and stretches the trail behind it.
     */
    fun updateSlider(value: Float) {
        progress = value.coerceIn(0f, 1f)
        val handleSize = height - 2 * handleInset
        val travel = width - 2 * handleInset - handleSize
        sliderTrailRect.set(0f, 0f, handleInset * 2 + handleSize + travel * progress, height.toFloat())
        handleRect.set(
            sliderTrailRect.right - handleInset - handleSize,
            handleInset,
            sliderTrailRect.right - handleInset,
            height - handleInset
        )
    }

    /**
     * Runs the animation to [target]; a request made while another animation runs is stored and
     * taken up by that animation's end listener.
     */
    fun animateTo(target: State) {
        animationTargetState = target
        if (state == State.TRANSITION || state == target) return
        val animator = if (target == State.LOADING) {
            val fadeOut = ValueAnimator.ofInt(255, 0).apply { addUpdateListener(SliderTrailAlphaListener(this@Slider)) }
            AnimatorSet().apply {
                play(fadeOut)
                addListener(SliderAnimateToTransitionStart(this@Slider))
                addListener(SliderToLoadingStart(this@Slider))
                addListener(SliderAnimateToLoadingEnd(this@Slider))
            }
        } else {
            val back = ValueAnimator.ofFloat(progress, 0f).apply { addUpdateListener(SliderProgressListener(this@Slider)) }
            val fadeIn = ValueAnimator.ofInt(0, 255).apply {
                addUpdateListener(SliderHandleAlphaListener(this@Slider))
                addListener(SliderFadeInStart(this@Slider))
                addListener(SliderFadeInEnd(this@Slider))
            }
            AnimatorSet().apply {
                playSequentially(back, fadeIn)
                addListener(SliderAnimateToTransitionStart(this@Slider))
                addListener(SliderToIdleEnd(this@Slider))
                addListener(SliderAnimateToIdleEnd(this@Slider))
            }
        }
        animator.duration = 200
        animator.start()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateSlider(progress)
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (state != State.LOADING) {
            canvas.drawRoundRect(sliderTrailRect, handleCornerRadius, handleCornerRadius, trailPaint)
        }
        super.dispatchDraw(canvas)
        if (state == State.IDLE) {
            canvas.drawRoundRect(handleRect, handleCornerRadius, handleCornerRadius, handlePaint)
            val inset = (handleRect.height() / 4).toInt()
            arrowDrawable.setBounds(
                handleRect.left.toInt() + inset,
                handleRect.top.toInt() + inset,
                handleRect.right.toInt() - inset,
                handleRect.bottom.toInt() - inset
            )
            arrowDrawable.draw(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || state != State.IDLE) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!handleRect.contains(event.x, event.y)) return false
                dragging = true
                dragStartX = event.x
                dragStartProgress = progress
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                val travel = width - 2 * handleInset - handleRect.width()
                if (travel > 0) updateSlider(dragStartProgress + (event.x - dragStartX) / travel)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                if (event.actionMasked == MotionEvent.ACTION_UP && progress >= 1f) {
                    vibrate()
                    performClick()
                    onSlideCompleted(this)
                } else {
                    ValueAnimator.ofFloat(progress, 0f).apply {
                        duration = 200
                        addUpdateListener(SliderProgressListener(this@Slider))
                    }.start()
                }
            }
        }
        return true
    }

    private fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(SliderVibrationHelper.predefinedClick())
        }
    }
}
