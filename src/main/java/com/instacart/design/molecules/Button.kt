/*
 * A deprecated FrameLayout wraps one inner button view and forwards its text, enabled state,
 * clicks and content description to it. The constructor reads XML attributes, picks a ButtonConfig
 * from the style, builds the ButtonDelegate and adds its view with margins from updateInsets. It
 * then creates the touch-animation, loading and lockup helpers, which share the config and the
 * touch helper's elevation property. While a loading or lockup view exists, touches are
 * intercepted. setStyle keeps the config held by all three delegates in step.
 */
package com.instacart.design.molecules

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.R
import com.instacart.design.internal.Utils
import com.instacart.design.molecules.button.ButtonConfig
import com.instacart.design.molecules.button.ButtonDelegate
import com.instacart.design.molecules.button.ButtonTouchAnimationDelegate
import com.instacart.design.molecules.button.ButtonUtils
import com.instacart.design.molecules.button.LoadingStateDelegate
import com.instacart.design.molecules.button.LockupStateDelegate

@Deprecated("")
class Button(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
  enum class Style {
    PRIMARY, SECONDARY, DETRIMENT, PLUS
  }

  /**
   * Every lateinit delegate is assigned in init, and the inner view used throughout is
   * delegate.buttonView.
   */
  private lateinit var delegate: ButtonDelegate
  private lateinit var touchAnimationDelegate: ButtonTouchAnimationDelegate
  private lateinit var loadingDelegate: LoadingStateDelegate
  private lateinit var lockupDelegate: LockupStateDelegate
  /**
   * setStyle compares against this to skip repeated work, and only updates it as its last step.
   */
  private var buttonStyle = Style.PRIMARY

  // Setup a custom function to allow consumers to override default margins that are applied to the button.
  var updateInsets: (ViewGroup.MarginLayoutParams) -> Unit = { params: ViewGroup.MarginLayoutParams ->
    params.leftMargin = this@Button.context.resources.getDimensionPixelSize(Utils.horizontalMarginRes)
    params.topMargin = this@Button.context.resources.getDimensionPixelSize(Utils.verticalMarginRes)
    params.rightMargin = this@Button.context.resources.getDimensionPixelSize(Utils.horizontalMarginRes)
    params.bottomMargin = this@Button.context.resources.getDimensionPixelSize(Utils.verticalMarginRes)
  }

  init {
    val ta = context.obtainStyledAttributes(attrs, R.styleable.Button, 0, 0)
    val style = ta.getInteger(R.styleable.Button_ds_button_style, 0)
    // Example: ds_button_style=2 gives DETRIMENT, while an absent attribute (default 0) or an
    // unlisted value such as 7 gives PRIMARY.
    buttonStyle = when (style) {
      1 -> Style.SECONDARY
      2 -> Style.DETRIMENT
      3 -> Style.PLUS
      else -> Style.PRIMARY
    }
    val buttonText = ta.getString(R.styleable.Button_android_text)
    val isEnabled = ta.getBoolean(R.styleable.Button_android_enabled, true)
    // The -1f default acts as a sentinel, so only a positive radius replaces the style's radius; 0
    // or an absent attribute keeps it.
    val cornerRadius = ta.getDimension(R.styleable.Button_ds_button_corner_radius, -1f)
    val isLockup = ta.getBoolean(R.styleable.Button_lockup, false)
    val autoSizeText = ta.getBoolean(R.styleable.Button_autoSizeText, false)
    // All attribute reads happen before recycle, because the TypedArray must not be read after it
    // is recycled.
    ta.recycle()
    val buttonConfig = buttonConfig(buttonStyle)
    delegate = ButtonUtils.buttonDelegate(
        context,
        if (cornerRadius > 0f) buttonConfig.copy(cornerRadius = cornerRadius) else buttonConfig
    )
    delegate.buttonView.text = buttonText
    delegate.buttonView.isClickable = true
    delegate.buttonView.isEnabled = isEnabled
    // This must run after delegate is assigned, since it configures delegate.buttonView.
    setAutoSizeText(autoSizeText)
    val params: LayoutParams = generateDefaultLayoutParams()
    // FrameLayout's default params are MarginLayoutParams, so the default lambda sets both margins
    // before the view is added; reassigning updateInsets later only affects setLoading and
    // setLockup.
    updateInsets.invoke(params)
    addView(delegate.buttonView, params)

    touchAnimationDelegate = ButtonTouchAnimationDelegate(delegate.buttonView)
    // Both state helpers get the same config and elevation property, and setStyle later replaces
    // their buttonConfig.
    loadingDelegate = LoadingStateDelegate(this, delegate.config, touchAnimationDelegate.elevationProperty)
    lockupDelegate = LockupStateDelegate(this, delegate.config, touchAnimationDelegate.elevationProperty)
    if (isLockup) {
      // This calls the delegate directly, so unlike setLockup below, buttonView's focusability is
      // not changed here.
      lockupDelegate.setLockup(true)
    }
    // The wrapper is hidden from accessibility, so buttonView carries the label and content
    // description.
    importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    // With clipping off, child drawing can extend past this layout's bounds.
    clipChildren = false
    clipToPadding = false
  }

  private fun buttonConfig(style: Style): ButtonConfig = when (style) {
    // PRIMARY is the only style whose config is built from this view rather than from the context.
    Style.PRIMARY -> ButtonConfig.primary(this)
    Style.SECONDARY -> ButtonConfig.secondary(context)
    Style.DETRIMENT -> ButtonConfig.initConfig(
        context,
        ContextCompat.getColor(context, R.color.ds_button_detriment_background),
        TextColor.WHITE,
        ContextCompat.getColor(context, R.color.ds_button_detriment_lockup)
    )
    Style.PLUS -> ButtonConfig.initConfig(
        context,
        ContextCompat.getColor(context, DesignR.color.ds_brand_plus_regular),
        TextColor.toTextColor(SemanticColor.SYSTEM_GRAYSCALE_00),
        ContextCompat.getColor(context, DesignR.color.ds_brand_plus_extra_dark)
    )
  }

  /**
   * Running animations on the button and any loading view are cancelled so they do not continue
   * after detach.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    touchAnimationDelegate.button.animate().cancel()
    loadingDelegate.loadingView?.animate()?.cancel()
  }

  /**
   * Returning true routes the rest of the gesture to this layout, so buttonView gets no taps while
   * loading or locked up; otherwise each event also drives the press animation.
   */
  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    if (loadingDelegate.loadingView != null) {
      return true
    }
    if (lockupDelegate.lockupView != null) {
      return true
    }
    touchAnimationDelegate.onTouchEvent(ev)
    return super.onInterceptTouchEvent(ev)
  }

  fun setAutoSizeText(autoSizeText: Boolean) {
    if (autoSizeText) {
      // Text shrinks uniformly from ds_text_18 in pixels down to 1px in 1px steps; passing false
      // turns auto-sizing off.
      val defaultFontSize = resources.getDimensionPixelSize(DesignR.dimen.ds_text_18)
      TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
          delegate.buttonView,
          1,
          defaultFontSize,
          1,
          TypedValue.COMPLEX_UNIT_PX
      )
    } else {
      TextViewCompat.setAutoSizeTextTypeWithDefaults(delegate.buttonView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
    }
  }

  fun setButtonText(text: CharSequence?) {
    delegate.buttonView.text = text
  }

  /** The button's label, read from and written to the same view as [setButtonText]. */
  var buttonText: CharSequence?
    get() = delegate.buttonView.text
    /**
     * The JvmName keeps this setter's JVM name apart from setButtonText(CharSequence?).
     */
    @JvmName("updateButtonText") set(value) = setButtonText(value)

  override fun setContentDescription(contentDescription: CharSequence?) {
    delegate.buttonView.contentDescription = contentDescription
  }

  /**
   * Both the inner view and the wrapper receive the flag.
   */
  override fun setEnabled(enabled: Boolean) {
    delegate.buttonView.isEnabled = enabled
    super.setEnabled(enabled)
  }

  fun setLoading(isLoading: Boolean) {
    // When the delegate returns false, focusability is left unchanged; otherwise buttonView stops
    // being focusable while loading. The insets lambda casts the params to MarginLayoutParams.
    if (!loadingDelegate.setLoading(isLoading, updateLayoutParams = { updateInsets(it as ViewGroup.MarginLayoutParams) })) {
      return
    }
    delegate.buttonView.isFocusable = !isLoading
  }

  fun setLockup(isLockup: Boolean) {
    // This mirrors setLoading, with updateInsets applied to the params the lambda receives.
    if (!lockupDelegate.setLockup(isLockup, layoutDecl = { updateInsets(this) })) {
      return
    }
    delegate.buttonView.isFocusable = !isLockup
  }

  override fun setOnClickListener(onClickListener: OnClickListener?) {
    delegate.buttonView.setOnClickListener(onClickListener)
  }

  fun setStyle(style: Style) {
    // An unchanged style returns at once, before any config is rebuilt.
    if (buttonStyle == style) return
    val buttonConfig = buttonConfig(style)
    // The config is only reapplied when it differs by equals from the current one.
    if (delegate.config != buttonConfig) {
      delegate.applyConfig(buttonConfig)
      delegate.config = buttonConfig
    }
    val loadingView = loadingDelegate.loadingView
    val backgroundColor = buttonConfig.backgroundColor
    val cornerRadius = buttonConfig.cornerRadius
    // An existing loading view is repainted only if its stored config differs. The stored config
    // is updated even without a view, so a later loading view uses the new style.
    if (loadingView != null && loadingDelegate.buttonConfig != buttonConfig) {
      loadingView.setBubbleColor(buttonConfig.textColor.enabled.value(loadingView))
      loadingView.background = Utils.roundRectDrawable(cornerRadius, backgroundColor)
    }
    loadingDelegate.buttonConfig = buttonConfig
    val lockupView = lockupDelegate.lockupView
    // The lockup view follows the same rule, getting a new background and lockup text color.
    if (lockupView != null && lockupDelegate.buttonConfig != buttonConfig) {
      lockupView.background = Utils.roundRectDrawable(cornerRadius, backgroundColor)
      lockupView.setTextColor(buttonConfig.lockupColor)
    }
    lockupDelegate.buttonConfig = buttonConfig
    buttonStyle = style
  }
}
