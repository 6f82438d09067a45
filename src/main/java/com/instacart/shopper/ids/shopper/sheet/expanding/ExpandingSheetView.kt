/*
 * Makes this ConstraintLayout a bottom sheet inside a CoordinatorLayout, moved by a
 * BottomSheetBehavior, with a top area, an optional eyebrow, a pull tab and a content container.
 * The init block inflates the fixed chrome and a content frame, and later children are routed into
 * that frame. On attach, a global-layout listener sets the behavior's height limits, peek height
 * and first state, and a callback passes slides and state changes to the listeners. The max height
 * the listener stores is used by onMeasure to cap the sheet, and both hooks are removed on detach.
 */
package com.instacart.shopper.ids.shopper.sheet.expanding

import android.content.Context
import android.content.res.ColorStateList
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instacart.shopper.ids.shopper.R

class ExpandingSheetView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Lazy, so the behavior is looked up on first use; by then the view must have
     * CoordinatorLayout layout params that carry a BottomSheetBehavior.
     */
    private val bottomSheetBehavior by lazy { BottomSheetBehavior.from(this) }
    private val coordinatorParent by lazy { parent as? CoordinatorLayout }

    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Used only to choose the first state: half-expanded or expanded.
     */
    private val screenHeight = context.resources.displayMetrics.heightPixels
    /**
     * Zero means no layout pass has set it yet, and onMeasure then keeps the parent's height spec.
     */
    private var cachedMaxHeight: Int = 0

    val sheetTopView by lazy { findViewById<SheetTopView>(R.id.sheet_top) }
    private val eyebrowView by lazy { findViewById<EyebrowView>(R.id.eyebrow_view) }
    private val eyebrowSheath by lazy { findViewById<FrameLayout>(R.id.eyebrow_sheath) }
    private val eyebrowSheathBorder by lazy { findViewById<FrameLayout>(R.id.eyebrow_sheath_border) }
    private val pullTabView by lazy { findViewById<AppCompatImageView>(R.id.pull) }
    val sheetContent: ConstraintLayout

    /**
     * When null, the peek height is the top view's height plus the eyebrow's height.
     */
    internal var peekHeight: Int? = null
    /**
     * Used as the toolbar height when the parent has no ds_toolbar view.
     */
    private var expandedOffset: Int = 0

    private var slideListener: SlideListener? = null
    private var stateListener: StateChangeListener? = null
    private var pullListener: PullListener? = null

    var sheetState: Int
        get() = bottomSheetBehavior.state
        set(state) {
            bottomSheetBehavior.state = state
        }
    /**
     * Kept here as well as on the behavior, because attach applies it again and the first-state
     * check reads it.
     */
    private var halfExpandedRatio = 0.33f

    /**
     * Whether a drag on the sheet itself may move it.
     */
    var allowDraggingOffViews: Boolean = true
        set(value) {
            field = value
            bottomSheetBehavior.isDraggable = value
        }

    /**
     * Whether the sheet's children may keep a drag to themselves (a scrolled list scrolls); when
     * false the sheet may take the drag from them.
     */
    var allowDraggingWithChildren: Boolean = true
    val sheetTopViewHeight: Int
        get() = sheetTopView.height
    val eyebrowHeight: Int
        get() = eyebrowView.height

    init {
        View.inflate(context, R.layout.expanding_sheet, this)
        setBackgroundResource(com.instacart.design.icon.R.drawable.ds_sheet_background)
        elevation = context.resources.getDimension(R.dimen.elevation_sheet)

        // contentScrollingEnabled defaults to true, which picks the scrollable content layout.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandingSheetView, 0, 0)
        val contentScrollingEnabled = ta.getBoolean(R.styleable.ExpandingSheetView_contentScrollingEnabled, true)
        ta.recycle()

        @LayoutRes val layoutId = when {
            contentScrollingEnabled -> R.layout.sheet_scrollable_content
            else -> R.layout.sheet_content
        }
        val contentFrame = LayoutInflater.from(context).inflate(layoutId, this, false)
        addView(contentFrame)
        sheetContent = contentFrame.findViewById(R.id.sheet_content)
    }

    // Once the content container exists, children go into it instead of the sheet itself.
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Inside init, sheetContent is still null when the chrome and the content frame are added,
        // so they attach to the sheet itself. Later children, such as ones declared in XML, go
        // into sheetContent and their index is dropped.
        sheetContent?.addView(child, params) ?: run {
            super.addView(child, index, params)
        }
    }

    /**
     * The same colour resource tints the eyebrow and fills the sheath behind it.
     */
    fun showEyebrow(configuration: EyebrowConfiguration) {
        eyebrowView.visibility = View.VISIBLE
        eyebrowSheath.visibility = View.VISIBLE
        eyebrowSheathBorder.visibility = View.VISIBLE

        val backgroundTint = ColorStateList.valueOf(ContextCompat.getColor(context, configuration.backgroundColor))
        ViewCompat.setBackgroundTintList(eyebrowView, backgroundTint)
        eyebrowSheath.setBackgroundColor(ContextCompat.getColor(context, configuration.backgroundColor))

        eyebrowView.setConfiguration(configuration)
    }

    fun hideEyebrow() {
        eyebrowView.visibility = View.GONE
        eyebrowSheath.visibility = View.GONE
        eyebrowSheathBorder.visibility = View.GONE
    }

    fun setPeekHeight(peekHeight: Int) {
        this.peekHeight = peekHeight
    }

    fun setExpandedOffset(expandedOffset: Int) {
        this.expandedOffset = expandedOffset
    }

    fun setStateChangeListener(listener: StateChangeListener?) {
        stateListener = listener
    }

    /**
     * JvmName gives these functions JVM names that differ from the sheetState property's getter
     * and setter, so the signatures do not clash.
     */
    @JvmName("readSheetState")
    fun getSheetState(): Int = sheetState

    @JvmName("applySheetState")
    fun setSheetState(state: Int) {
        sheetState = state
    }

    fun setSlideListener(listener: SlideListener?) {
        slideListener = listener
    }

    fun setPullListener(listener: PullListener?) {
        pullListener = listener
    }

    fun setHalfExpandedRatio(ratio: Float) {
        halfExpandedRatio = ratio
        bottomSheetBehavior.halfExpandedRatio = ratio
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // A child's request to keep the drag is passed on only while allowDraggingWithChildren is
        // true. Otherwise false is passed, so the sheet may still take the gesture.
        super.requestDisallowInterceptTouchEvent(disallowIntercept && allowDraggingWithChildren)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.halfExpandedRatio = halfExpandedRatio

        // The layout listener is installed only when the parent is a CoordinatorLayout.
        coordinatorParent?.let { parent ->
            globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                private var initialStateApplied = false

                override fun onGlobalLayout() {
                    // Space available below the toolbar, used to cap the sheet height.
                    val maxHeight = coordinatorParent?.let { parent ->
                        val toolbarHeight = parent.findViewById<View?>(com.instacart.design.R.id.ds_toolbar)?.height
                            ?: expandedOffset
                        parent.height - toolbarHeight
                    } ?: 0
                    cachedMaxHeight = maxHeight

                    @Px val overlapHeight = parent.findViewById<View?>(com.instacart.design.R.id.ds_toolbar)?.height
                        ?: expandedOffset
                    // Example: with the limit at 1850, a 1000 px sheet fits to its contents. A
                    // 1900 px sheet does not, unless a pull listener is set.
                    bottomSheetBehavior.isFitToContents = pullListener != null || height < parent.height - overlapHeight
                    bottomSheetBehavior.expandedOffset = overlapHeight
                    // false applies the peek height without animating it.
                    bottomSheetBehavior.setPeekHeight(
                        peekHeight ?: (sheetTopView.height + eyebrowView.height),
                        false
                    )
                    // Runs on the first layout only. Example: with a 2400 px screen and ratio 0.33
                    // the threshold is 792, so a 1000 px sheet opens half-expanded and a 600 px
                    // sheet opens expanded.
                    if (!initialStateApplied) {
                        initialStateApplied = true
                        bottomSheetBehavior.state = if (height > halfExpandedRatio * screenHeight) {
                            BottomSheetBehavior.STATE_HALF_EXPANDED
                        } else {
                            BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
            }.also {
                viewTreeObserver.addOnGlobalLayoutListener(it)
            }
        }

        bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            // Null until the first state change; until then the listener is told the old state was
            // collapsed.
            private var previousState: Int? = null
            private var lastPullTime = 0L
            private val debounceTime = 600L

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                slideListener?.onSlide(bottomSheet, slideOffset)
                if (pullListener != null) {
                    val elapsedTime = SystemClock.elapsedRealtime() - lastPullTime
                    val pullSequenceDown = bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED
                        && previousState == BottomSheetBehavior.STATE_COLLAPSED
                    // A pull is reported when the offset is exactly 0 and both the current and the
                    // last reported state are collapsed. At most one is reported per 600 ms.
                    if (slideOffset == 0f && pullSequenceDown && elapsedTime >= debounceTime) {
                        lastPullTime = SystemClock.elapsedRealtime()
                        pullListener?.onPullToExpandMap()
                    }
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                stateListener?.onStateChange(previousState ?: BottomSheetBehavior.STATE_COLLAPSED, newState)
                previousState = newState
            }
        }.also {
            bottomSheetBehavior.addBottomSheetCallback(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing both hooks stops a detached sheet from getting callbacks. A later attach adds
        // new ones.
        bottomSheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
        globalLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a limit of 1850 lets the sheet be at most 1850 px tall. A limit of 0 passes the
        // parent's spec through.
        val height = cachedMaxHeight.takeIf { it != 0 }
            ?.let { MeasureSpec.makeMeasureSpec(it, MeasureSpec.AT_MOST) }
            ?: heightMeasureSpec
        super.onMeasure(widthMeasureSpec, height)
    }

    fun setPullTabVisibility(visibility: Int) {
        pullTabView.visibility = visibility
    }
}
