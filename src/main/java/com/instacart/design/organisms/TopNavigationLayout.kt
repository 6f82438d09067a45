/*
 * Builds a coordinator layout whose inflated app bar holds a collapsing toolbar layout, a toolbar,
 * a divider and an expanded scrim, and exposes setters for the title, navigation icon, menu items,
 * tabs, bottom views, a center image, a timer and a custom or image header. One offset listener on
 * the app bar works out whether the bar is fully collapsed and, when a custom header exists, turns
 * the offset into a 0..1 progress that is passed to that header. Setters that change the header,
 * image, timer or collapse state finish with applyTitle, resolveHeight or resolveCollapsedMode.
 * These recompute the title text and the scrim and collapsing-layout heights from the shared
 * fields customHeader, centerImage, centerTimerView and alwaysCollapsed.
 */
package com.instacart.design.organisms

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.math.MathUtils
import androidx.core.view.MenuItemCompat
import androidx.core.view.isVisible
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.HackyAppBarLayout
import com.google.android.material.appbar.HackyCollapsingToolbarLayout
import com.instacart.design.R
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.databinding.DsInternalTopNavigationBinding
import com.instacart.design.icon.IconResource
import com.instacart.design.internal.Utils
import com.instacart.design.internal.tint
import com.instacart.design.molecules.TabLayout
import com.instacart.design.organisms.visualheader.ImageHeaderView
import com.instacart.design.organisms.visualheader.VisualHeader
import com.instacart.design.view.DesignTextView
import com.instacart.design.view.setTextColor
import com.instacart.design.view.insets.WindowInsetProvider
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * TopNavigationLayout is an extended [CoordinatorLayout],
 * It is intended to be passed image and collapsible header. These optional components will be expanded and collapsed together based on the user scroll interaction.
 *
 * To set title, simply use the provided `title` attribute.
 * */
open class TopNavigationLayout : CoordinatorLayout {

  /**
   * Created by the first non-null setTabModel call and reused afterwards; addBottomView inserts
   * bottom views at its index when it exists.
   */
  var tabLayout: TabLayout? = null

  /**
   * Non-null makes applyTitle blank the title and resolveImageVisibility show centerIconView; set
   * through setCenterImage.
   */
  internal var centerImage: Image? = null

  /**
   * Assigned in the constructor only after the edit-mode return, so in edit mode it stays
   * uninitialised and reading it throws.
   */
  lateinit var appBar: HackyAppBarLayout

  /**
   * Hosts the header, center icon and timer views; its isTitleEnabled flag is kept equal to
   * !alwaysCollapsed and drives resolveHeight.
   */
  private lateinit var toolbarLayout: HackyCollapsingToolbarLayout

  // default keyline
  private val verticalSpace: Int = context.resources.getDimensionPixelSize(R.dimen.ds_keyline_1)

  /**
   * Its id is used to order accessibility traversal against a custom header.
   */
  lateinit var toolbar: Toolbar
    private set

  /**
   * Tint source for menu and navigation icons, read when each icon is set, so only icons set after
   * setTopBarContentColor pick up a new value.
   */
  private var contentColor: TextColor = TextColor.PRIMARY

  /**
   * Kept apart from the toolbar so applyTitle can restore it once no header, center image or timer
   * remains.
   */
  internal var title: CharSequence? = null

  private val binding: DsInternalTopNavigationBinding

  /**
   * Last header progress in 0..1 from the offset listener; setVisualHeader replays it so a new
   * image header starts in the current state.
   */
  private var collapsedProgress: Float = 0f

  /**
   * True only while the absolute offset equals the full scroll range; compared with its previous
   * value to trigger the divider fade and image visibility check.
   */
  private var isScrollCollapsed: Boolean = false

  /**
   * At most one header at a time; setHeaderView runs the old one's clear before installing a new
   * one.
   */
  private var customHeader: CustomHeader? = null

  private var centerTimerView: DesignTextView? = null

  private var centerIconView: AppCompatImageView? = null

  /**
   * Runs once on a newly inflated tab layout; later setTabModel calls reuse that layout, so it
   * must be set before the first one.
   */
  private var tabLayoutCustomizationCallback: ((TabLayout) -> Unit)? = null

  /**
   * Navigation icon tint at image-header progress 0.
   */
  private val visualHeaderNavIconStartColor = ContextCompat.getColor(context, R.color.ds_system_grayscale_80)

  /**
   * Navigation icon tint at image-header progress 1.
   */
  private val visualHeaderNavIconEndColor = ContextCompat.getColor(context, R.color.ds_content_primary)

  /**
   * Starts null, so the constructor's first setTopBarColor call always applies.
   */
  private var topBarColor: Color? = null

  /**
   * When true, the collapsing title is disabled and resolveHeight fixes the layout to toolbar
   * minimum height plus top insets.
   */
  private var alwaysCollapsed: Boolean = false

  /**
   * resolveHeight sets it to WRAP_CONTENT only with the title enabled and no custom header,
   * otherwise to 0.
   */
  private lateinit var expandedScrimView: LinearLayout

  /**
   * Every view passed to addBottomView, in insertion order.
   */
  private val bottomViews = ArrayList<View>()

  /**
   * Inflates and binds before the edit-mode return, so binding is always set while the lateinit
   * views are set only outside edit mode.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    LayoutInflater.from(context)
        .inflate(R.layout.ds_internal_top_navigation, this)
    binding = DsInternalTopNavigationBinding.bind(this)
    if (isInEditMode) return
    appBar = binding.dsAppbar
    toolbarLayout = binding.dsCollapsingToolbarLayout
    toolbar = binding.dsToolbar


    var paddingStartSystem: Int = toolbar.contentInsetStart
    var paddingEndSystem: Int = toolbar.contentInsetEnd

    expandedScrimView = binding.dsExpandedScrim

    // Runs before the listener and inset setup, so the app bar background and status bar scrim
    // start with the navigation background color.
    setTopBarColor(ResourceColor(R.color.ds_navigation_top_background))

    // listen for scroll offset changes, updating header progress and divider color
    this.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
      val prevCollapsed = this.isScrollCollapsed

      // Offsets are 0 when expanded and negative while collapsing; with totalScrollRange 200, an
      // offset of -200 gives absOffset 200 and marks the bar collapsed.
      val absOffset = abs(verticalOffset)
      val absMax = this.appBar.totalScrollRange

      this.isScrollCollapsed = absOffset == absMax

      // Progress example: with collapseDistance 100 px and offset -40, clamp(40, 0, 100) / 100 =
      // 0.4; any offset past -100 stays at 1.
      this.customHeader?.collapseDistance?.let { collapseDistance ->
        val progress = MathUtils.clamp(-verticalOffset, 0, collapseDistance).toFloat() / collapseDistance
        // Image visibility is rechecked, with animation, only when the collapsed state flips and a
        // custom header exists.
        if (this.isScrollCollapsed != prevCollapsed) {
          resolveImageVisibility(true)
        }
        val prevProgress = collapsedProgress
        collapsedProgress = progress
        // Fires only on change, so repeated offsets at the clamp limits don't call the header
        // again.
        if (progress != prevProgress) {
          customHeader?.onProgress?.invoke(progress)
        }
      }

      // Fades the divider over 200 ms only on a collapsed-state flip with lift-on-scroll on; with
      // alwaysCollapsed both directions fade from transparent to gray.
      if (isScrollCollapsed != prevCollapsed && showDividerOnScroll) {
        val startColor = if (isScrollCollapsed || alwaysCollapsed) android.graphics.Color.TRANSPARENT else SemanticColor.SYSTEM_GRAYSCALE_30.value(this)
        val endColor = if (isScrollCollapsed || alwaysCollapsed) SemanticColor.SYSTEM_GRAYSCALE_30.value(this) else android.graphics.Color.TRANSPARENT
        ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
          duration = 200
          addUpdateListener { animator ->
            val returnedColor = animator.animatedValue as Int
            binding.dsToolbarDivider.setBackgroundColor(returnedColor)
          }
          start()
        }
      }
    })

    // Lift and elevation are turned off on the app bar itself; collapse is shown by the divider
    // fade instead.
    appBar.setLiftOnScroll(false)
    appBar.targetElevation = 0f

    appBar.fitsSystemWindows = fitsSystemWindows // initial fits applied, rest handled by listener
    toolbarLayout.fitsSystemWindows = fitsSystemWindows // allow correct fit of initial elements as well

    // Each inset change pushes insets into both app bar pieces and recomputes height, because the
    // always-collapsed height includes appBar.topInsets().
    WindowInsetProvider.onInsetChanged(this) { insets ->
      toolbarLayout.setInsets(insets)
      appBar.setInsets(insets)
      resolveHeight()
    }

    // title text appearances depend on the shopper pantry typography flag
    context.obtainStyledAttributes(attrs, R.styleable.DesignTheme, 0, 0)
        .apply {
          // The flag defaults to false, which picks the regular headline and body styles.
          if (getBoolean(R.styleable.DesignTheme_ds_is_shopper_pantry_typography, false)) {
            toolbarLayout.setExpandedTitleTextAppearance(R.style.ds_internal_shopper_headline)
            toolbarLayout.setCollapsedTitleTextAppearance(R.style.ds_internal_shopper_body_regular)
          } else {
            toolbarLayout.setExpandedTitleTextAppearance(R.style.ds_headline)
            toolbarLayout.setCollapsedTitleTextAppearance(R.style.ds_body_regular)
          }
          // Typed arrays are recycled after reading, as the Android API requires.
          recycle()
        }

    context.obtainStyledAttributes(attrs, R.styleable.TopNavigationLayout, 0, 0)
        .apply {
          // A missing title attribute yields null, which applyTitle shows as no title.
          setTitle(getString(R.styleable.TopNavigationLayout_title))
          recycle()
        }
  }

  /**
   * Bottom views never scroll away. Inserting at the tab layout's index puts them above the tabs,
   * otherwise they go last. Margins are half a keyline above and one keyline below.
   */
  fun addBottomView(view: View) {
    val lp = AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    lp.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
    lp.topMargin = verticalSpace / 2
    lp.bottomMargin = verticalSpace
    val bottomIndex = tabLayout?.let { appBar.indexOfChild(it) }
    bottomIndex?.let {
      appBar.addView(view, it, lp)
    } ?: appBar.addView(view, lp)
    bottomViews.add(view)
  }

  /**
   * Runs the previous header's clear first, which removes its view and calls its onClear; a null
   * config then leaves no header and unlinks toolbar traversal.
   */
  private fun setHeaderView(config: HeaderConfiguration?) {
    this.customHeader?.clear?.invoke()
    this.customHeader = null

    config?.let {
      val lp = CollapsingToolbarLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
      lp.collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX
      lp.parallaxMultiplier = config.parallaxMultiplier
      // Bundles removal with the caller's onClear so the next setHeaderView undoes both.
      val onClear = {
        toolbarLayout.removeView(config.view)
        config.onClear.invoke()
      }
      this.customHeader = CustomHeader(
          view = config.view,
          collapseDistance = config.collapseDistance,
          onProgress = config.onProgress,
          clear = onClear,
      )
      // if no index specified, add as top
      toolbarLayout.addView(config.view, config.index ?: -1, lp)
      config.view.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
      // The traversal link below needs a real id, so a header without one gets a fixed id.
      if (config.view.id == View.NO_ID) {
        config.view.id = R.id.ds_collapsing_toolbar_header
      }
      // Screen readers visit the toolbar first, then the header.
      config.view.accessibilityTraversalAfter = toolbar.id
      toolbar.accessibilityTraversalBefore = config.view.id
    } ?: run {
      toolbar.accessibilityTraversalBefore = View.NO_ID
    }

    // The title is blanked for the new header before heights and collapse mode are recomputed
    // against it.
    applyTitle()
    resolveHeight()
    resolveCollapsedMode()
  }

  /**
   * Reuses the current header when it is already an ImageHeaderView; setHeaderView then removes
   * and re-adds that same view. The first resolve calls see the previous header, and setHeaderView
   * repeats them for the new one.
   */
  fun setVisualHeader(imageHeader: VisualHeader.ImageHeader.WrappedHeight) {
    resolveHeight()
    resolveCollapsedMode()
    (this.customHeader?.view as? ImageHeaderView ?: ImageHeaderView(getRootView().context)).also { layout ->
      layout.setImageHeader(imageHeader)

      // Here the header handles the status bar itself, so the collapsing layout stops adding top
      // insets and the app bar reports them consumed.
      if (fitsSystemWindows) {
        layout.fitsSystemWindows = true
        toolbarLayout.setAddTopInsets(false)
        appBar.setInsetsConsumed(true)
      }
      toolbarLayout.setStatusBarScrimColor(android.graphics.Color.TRANSPARENT)

      // 36 dp collapse distance; at density 3.0 this is 108 px, so progress reaches 1 after 108 px
      // of scroll.
      val maxHeight = (36 * context.resources.displayMetrics.density).roundToInt()
      val headerConfiguration = HeaderConfiguration(
          view = layout,
          collapseDistance = maxHeight,
          onProgress = {
            layout.setProgress(it)
            toolbar.navigationIcon?.apply {
              // At progress 0.5 the tint is the ARGB midpoint of the start and end navigation
              // colors.
              tint(ArgbEvaluatorCompat.getInstance().evaluate(it, visualHeaderNavIconStartColor, visualHeaderNavIconEndColor))
            }
          },
      )
      // Applied once before installation so the header and icon match collapsedProgress without
      // waiting for the next offset change.
      headerConfiguration.onProgress.invoke(collapsedProgress)
      setHeaderView(headerConfiguration)
    }
  }

  /**
   * Items always show as actions, with icons tinted in the current content color; setMenuItemIcon
   * replaces this tint only when given a color.
   */
  fun addMenuItem(@StringRes text: Int): MenuItem {
    return toolbar.menu.add(text).apply {
      setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
      MenuItemCompat.setIconTintList(this, contentColor.colorStateList(this@TopNavigationLayout))
    }
  }

  /**
   * Same as the resource overload, for a literal string.
   */
  fun addMenuItem(text: String): MenuItem {
    return toolbar.menu.add(text).apply {
      setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
      MenuItemCompat.setIconTintList(this, contentColor.colorStateList(this@TopNavigationLayout))
    }
  }

  /**
   * Writes one value to the collapsing layout, the toolbar and the invisible shim title. The
   * stored title is never cleared here, so it comes back once no header, center image or timer is
   * present.
   */
  fun applyTitle() {
    if (customHeader != null || centerImage != null || centerTimerView != null) {
      // custom header logic always hides title and relies on headers for differing collapse/expanded states
      toolbarLayout.title = ""
      toolbar.title = ""
      binding.dsExpandedShimInvisibleTitle.text = ""
    } else {
      // default handling: collapsing only
      toolbarLayout.title = title
      toolbar.title = title
      binding.dsExpandedShimInvisibleTitle.text = title
    }
  }

  /**
   * Drops the timer so the next setTimer inflates a fresh view, then lets applyTitle restore the
   * title if nothing else hides it.
   */
  fun clearTimer() {
    toolbarLayout.removeView(centerTimerView)
    centerTimerView = null
    applyTitle()
  }

  /**
   * Acts only when the mode changes, so repeated calls do nothing extra.
   */
  fun resolveCollapsedMode() {
    val enabled = !alwaysCollapsed
    if (toolbarLayout.isTitleEnabled != enabled) {
      toolbarLayout.isTitleEnabled = enabled
      // height may need to be resolved based on collapsing mode
      resolveHeight()
    }
  }

  /**
   * Example: alwaysCollapsed with no header, a 56 px toolbar minimum and a 24 px top inset gives
   * 80 px; a measured ImageHeaderView uses its measured height in either mode.
   */
  private fun resolveHeight() {
    val scrimHeight = if (toolbarLayout.isTitleEnabled && customHeader == null) ViewGroup.LayoutParams.WRAP_CONTENT else 0
    expandedScrimView.layoutParams.also {
      // Params are changed in place and take effect when the view is next laid out.
      if (scrimHeight != it.height) {
        it.height = scrimHeight
      }
    }
    val height = when (val header = customHeader?.view) {
      is ImageHeaderView -> {
        if (header.measuredHeight > 0) {
          header.measuredHeight
        } else if (toolbarLayout.isTitleEnabled) {
          ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
          toolbar.minimumHeight + appBar.topInsets()
        }
      }
      else -> {
        if (toolbarLayout.isTitleEnabled) {
          ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
          toolbar.minimumHeight + appBar.topInsets()
        }
      }
    }
    toolbarLayout.layoutParams.also {
      if (it.height != height) {
        it.height = height
      }
    }
  }

  /**
   * Visibility follows centerImage, not scroll. The animated path fades in over 200 ms and out
   * over 100 ms before hiding; the plain path switches at once.
   */
  internal fun resolveImageVisibility(animate: Boolean) {
    val iconView = centerIconView
    val resolvedVisibility = iconView?.isVisible ?: false
    val newVisibility = centerImage != null
    if (newVisibility != resolvedVisibility) {
      if (animate && iconView != null) {
        if (newVisibility) {
          iconView.isVisible = true
          // Full alpha would make the fade a no-op, so it restarts from 0; a partial alpha left by
          // an interrupted fade-out continues from there.
          if (iconView.alpha == 1f) iconView.alpha = 0f
          iconView.animate().alpha(1f).setDuration(200).start()
        } else {
          iconView.animate().alpha(0f).setDuration(100).withEndAction {
            iconView.isVisible = false
          }.start()
        }
      } else {
        iconView?.isVisible = newVisibility
      }
    }
  }

  /**
   * Replaces the whole behavior each call. The app bar's layoutParams must be
   * CoordinatorLayout.LayoutParams, or the cast throws.
   */
  fun setAppBarDraggable(draggable: Boolean) {
    (appBar.layoutParams as LayoutParams).behavior = AppBarLayout.Behavior().apply {
      setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(layout: AppBarLayout): Boolean {
          return draggable
        }
      })
    }
  }

  /**
   * Equal images return early. The icon view is built once, centered and pinned 12 dp below the
   * top, and kept when the image becomes null, where it is only hidden.
   */
  fun setCenterImage(image: Image?) {
    if (image == centerImage) return
    centerImage = image
    image?.let {
      val iconView = centerIconView ?: AppCompatImageView(context).also { iconView ->
        val margin = Utils.horizontalMarginRes

        iconView.background = RippleDrawable(ColorStateList.valueOf(Utils.pressedColor(ContextCompat.getColor(iconView.context, R.color.ds_ripple_color))), iconView.drawable, null)

        val size = context.resources.getDimensionPixelSize(R.dimen.ds_icon_size_32pt)
        val params = CollapsingToolbarLayout.LayoutParams(size, size)
        params.gravity = Gravity.CENTER_HORIZONTAL
        params.topMargin = (12 * context.resources.displayMetrics.density).roundToInt()
        params.collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
        toolbarLayout.addView(iconView, params)
        centerIconView = iconView
      }
      image.apply(iconView)
    }
    resolveImageVisibility(false)
    applyTitle()
  }

  /**
   * Stores the flag, then resolveCollapsedMode toggles title and height only when the mode
   * actually changes.
   */
  fun setCollapsed(collapsed: Boolean) {
    alwaysCollapsed = collapsed
    resolveCollapsedMode()
  }

  /**
   * JvmName keeps the generated Java setter from clashing with setCollapsed(Boolean).
   */
  var isCollapsed: Boolean
    get() = alwaysCollapsed
    @JvmName("setCollapsedState") set(value) = setCollapsed(value)


  /**
   * Read by the offset listener; turning it off stops future divider fades but leaves the
   * divider's current color.
   */
  private var showDividerOnScroll = true

  fun setLiftOnScroll(liftOnScroll: Boolean) {
    showDividerOnScroll = liftOnScroll
  }

  /**
   * JvmName keeps the generated Java setter from clashing with setLiftOnScroll(Boolean).
   */
  var isLiftOnScroll: Boolean
    get() = showDividerOnScroll
    @JvmName("setLiftOnScrollState") set(value) = setLiftOnScroll(value)

  fun setNavigationContentDescription(contentDescription: CharSequence?) {
    toolbar.setNavigationContentDescription(contentDescription)
  }

  /**
   * The non-null assertion throws if the drawable can't be loaded; bounds are fixed to the
   * standard icon size.
   */
  fun setNavigationIcon(@DrawableRes resId: Int) {
    val color = contentColor.enabled.value(this)
    val drawable = AppCompatResources.getDrawable(context, resId)!!
    val iconSize = context.resources.getDimensionPixelSize(R.dimen.ds_icon_size_standard)

    drawable.setBounds(0, 0, iconSize, iconSize)
    toolbar.navigationIcon = drawable.tint(color)
  }

  /**
   * Null clears the navigation icon; unlike the resource overload, no bounds are set.
   */
  fun setNavigationIcon(iconResource: IconResource?) {
    val color = contentColor.enabled.value(this)
    val drawable = iconResource?.toDrawable(context)?.tint(color)
    toolbar.navigationIcon = drawable
  }

  /**
   * JvmName avoids a JVM clash with setNavigationIcon(IconResource?); assigning stores the value
   * and forwards to that overload.
   */
  var navigationIcon: IconResource? = null
    @JvmName("setNavigationIconResource") set(value) {
      field = value
      setNavigationIcon(value)
    }

  fun setMenuItemIcon(icon: IconResource, color: Color? = null, menuItem: MenuItem): MenuItem {
    menuItem.icon = icon.toDrawable(context)
    // Without a color the icon keeps the content color tint that addMenuItem gave the item.
    color?.let { MenuItemCompat.setIconTintList(menuItem, ColorStateList.valueOf(it.value(this))) }
    return menuItem
  }

  /**
   * Extension form for use inside this layout's scope, passing the receiver as menuItem.
   */
  fun MenuItem.setMenuItemIcon(icon: IconResource, color: Color? = null): MenuItem = setMenuItemIcon(icon, color, this)

  /**
   * Each call replaces the toolbar's previous navigation listener.
   */
  fun setNavigationOnClickListener(listener: () -> Unit) {
    toolbar.setNavigationOnClickListener { listener() }
  }


  fun setNavigationOnClickListener(listener: OnClickListener) {
    toolbar.setNavigationOnClickListener(listener)
  }

  fun setOnMenuItemClickListener(listener: Toolbar.OnMenuItemClickListener) {
    toolbar.setOnMenuItemClickListener(listener)
  }

  /**
   * Allows for customization to the TabLayout being initialized externally.
   * This must be set BEFORE setTabs is called
   */
  fun setTabLayoutCustomization(customize: (TabLayout) -> Unit) {
    tabLayoutCustomizationCallback = customize
  }

  /**
   * The first non-null model chooses the layout by type: image-with-text tabs get a fixed 82 dp
   * height (246 px at density 3.0), and text tabs wrap content. Later models reuse that layout
   * whatever their type. Null clears the model and hides the tabs but keeps the view.
   */
  fun setTabModel(model: TabLayout.TabModel<*>?) {
    model?.let {
      val tabLayout = tabLayout ?: run {
        val layoutId = when (model) {
          is TabLayout.ImageText -> R.layout.ds_internal_tab_layout_images_with_text
          is TabLayout.Model -> R.layout.ds_internal_tab_layout_text
        }
        val layout = inflate(context, layoutId, null) as TabLayout
        val tabsHeight = if (model is TabLayout.ImageText) (82 * layout.context.resources.displayMetrics.density).roundToInt() else LayoutParams.WRAP_CONTENT
        val params = AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, tabsHeight).apply {
          scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
          topMargin = model.topMargin.value(layout)
        }
        appBar.addView(layout, params)
        layout.elevation = 0f
        // Customization runs after the view joins the app bar and before the first model is set.
        tabLayoutCustomizationCallback?.invoke(layout)
        this.tabLayout = layout
        layout
      }

      tabLayout.setModel(model)
      if (!tabLayout.isVisible) {
        tabLayout.isVisible = true
      }
    } ?: run {
      tabLayout?.setModel(null)
      tabLayout?.isVisible = false
    }
  }

  @Deprecated(message = "Used with Model.", replaceWith = ReplaceWith("setTabModel(model as TabLayout.Model?)"))
  fun setTabs(model: TabLayout.Model?) {
    this.setTabModel(model = model)
  }

  /**
   * Stores the resolved string; it stays hidden while a header, center image or timer is present.
   */
  fun setTitle(@StringRes resId: Int) {
    this.title = context.resources.getString(resId)
    applyTitle()
  }

  /**
   * The timer view is inflated once, padded 3 dp on top, centered and pinned 12 dp below the top.
   * Each call updates only the text and the state's frame and color, and applyTitle then blanks
   * the title.
   */
  fun setTimer(text: String?, state: TimerState) {
    val timerView = centerTimerView ?: run {
      val view = LayoutInflater.from(context).inflate(R.layout.ds_internal_top_nav_timer_tv, null, false) as DesignTextView
      val paddingTopPx = (3 * context.resources.displayMetrics.density).roundToInt()
      val paddingBottomPx = context.resources.getDimensionPixelSize(R.dimen.ds_space_4pt)
      val paddingHorizontal = context.resources.getDimensionPixelSize(R.dimen.ds_space_8pt)
      view.setPadding(paddingHorizontal, paddingTopPx, paddingHorizontal, paddingBottomPx)
      val topMarginPx = (12 * context.resources.displayMetrics.density).roundToInt()
      val params = CollapsingToolbarLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
        it.gravity = Gravity.CENTER_HORIZONTAL
        it.topMargin = topMarginPx
        it.collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
      }
      toolbarLayout.addView(view, params)
      centerTimerView = view
      view
    }
    timerView.text = text
    // Each state maps to one frame drawable and one text color; the when covers every TimerState.
    val (backgroundDrawable, textColor) = when (state) {
      TimerState.ON_TIME -> {
        val bgDrawable = R.drawable.ds_timer_frame_on_time
        val color = TextColor.toTextColor(ResourceColor(R.color.ds_system_success_dark))
        bgDrawable to color
      }
      TimerState.BECOMING_LATE -> {
        val bgDrawable = R.drawable.ds_timer_frame_becoming_late
        val color = TextColor.toTextColor(ResourceColor(R.color.ds_brand_loyalty_regular))
        bgDrawable to color
      }
      TimerState.LATE -> {
        val bgDrawable = R.drawable.ds_timer_frame_late
        val color = TextColor.toTextColor(ResourceColor(R.color.ds_system_detrimental_dark))
        bgDrawable to color
      }
    }
    timerView.setBackgroundResource(backgroundDrawable)
    timerView.setTextColor(textColor)
    applyTitle()
  }

  fun setTitle(title: CharSequence?) {
    this.title = title
    applyTitle()
  }

  /**
   * Skips equal colors. The same value becomes the status bar scrim, so a later call replaces the
   * transparent scrim set by setVisualHeader.
   */
  fun setTopBarColor(color: Color) {
    if (topBarColor != color) {
      topBarColor = color
      val value = color.value(this)
      appBar.setBackgroundColor(value)
      toolbarLayout.setStatusBarScrimColor(value)
    }
  }

  /**
   * Only title colors change; existing menu and navigation icons keep the tint they got when set.
   */
  fun setTopBarContentColor(color: TextColor) {
    if (contentColor != color) {
      contentColor = color
      val value = color.enabled.value(this)
      toolbarLayout.setCollapsedTitleTextColor(value)
      toolbarLayout.setExpandedTitleColor(value)
      toolbar.setTitleTextColor(value)
    }
  }

  /**
   * Selects the frame and text color in setTimer.
   */
  enum class TimerState {
    ON_TIME,
    BECOMING_LATE,
    LATE,
  }

  /**
   * An index of 0 adds the header as the collapsing layout's first child, and null appends it.
   * collapseDistance is the scroll, in px, over which onProgress runs from 0 to 1.
   */
  data class HeaderConfiguration(
      val view: ConstraintLayout,
      val index: Int? = 0,
      val collapseDistance: Int,
      val parallaxMultiplier: Float = 1f,
      val onProgress: (Float) -> Unit,
      val onClear: () -> Unit = {},
  )

  /**
   * The installed header; clear removes its view from the collapsing layout and runs the caller's
   * onClear.
   */
  private class CustomHeader(
      val view: ConstraintLayout,
      val collapseDistance: Int,
      val onProgress: (Float) -> Unit,
      val clear: () -> Unit,
  )
}
