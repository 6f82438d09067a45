/*
 * A Material tab strip driven by a TabModel. setModel stores the model, rebuilds the selection
 * indicator, recreates tabs only when the tab list changes, selects the requested index and adds a
 * listener that forwards taps to the model's callbacks. newTab reads lastModel to choose between
 * an image-plus-title custom view and a plain text view, so the model must be stored before any
 * tab is created. The view also listens to itself and restyles each tab's title as it gains or
 * loses selection.
 */
package com.instacart.design.molecules

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.instacart.design.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.TextUtils
import com.instacart.design.internal.FillViewShapeDrawable
import com.instacart.design.view.DesignTextView
import kotlin.math.roundToInt

@Deprecated("Forked from google. Use com.instacart.design.viewholders.TabViewInit")
class TabLayout : com.google.android.material.tabs.TabLayout, com.google.android.material.tabs.TabLayout.OnTabSelectedListener {

    /**
     * The view registers itself as a listener, so the selection changes made later by addTab and
     * select() restyle the titles.
     */
    init {
        setTabRippleColor(tabTextColorStateList)
        setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.ds_system_grayscale_80))
        setBackgroundResource(R.color.ds_surface)
        tabMode = MODE_FIXED
        addOnTabSelectedListener(this)
    }

    /**
     * Kept so setModel can remove the previous model's listener before adding a new one; without
     * this, each call would stack another listener and every tap would reach older models too.
     */
    private var modelOnTabSelectedListener: OnTabSelectedListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * A data class, so two models with equal label lists compare equal, and setModel then keeps
     * the existing tabs.
     */
    data class Model(
        override val tabs: List<String>,
        override val selectedIndex: Int,
        override val onTabSelected: (Int) -> Unit,
        override val onTabReselected: (Int) -> Unit = {},
        override val topMargin: Dimension = Dimension.Resource(R.dimen.ds_space_2),
        override val tabMode: Int = MODE_FIXED,
    ) : TabModel<String>

    /**
     * Any model of this class makes newTab inflate the image layout, gives the text one style in
     * both states, and stretches the indicator across the full tab width.
     */
    class ImageText(
        override val tabs: List<ImageTab>,
        override val selectedIndex: Int,
        override val onTabSelected: (Int) -> Unit,
        override val onTabReselected: (Int) -> Unit = {},
        override val topMargin: Dimension = Dimension.Resource(R.dimen.ds_space_2),
        override val tabMode: Int = MODE_FIXED,
    ) : TabModel<ImageTab>

    data class ImageTab(
        val image: Drawable,
        val text: String
    )

    /**
     * Sealed, so setModel's loop only has to handle String and ImageTab elements. Inside this
     * interface, Tab is the type parameter and not the imported Material tab class.
     */
    sealed interface TabModel<Tab> {
        val tabs: List<Tab>
        val selectedIndex: Int
        val onTabSelected: (Int) -> Unit
        val onTabReselected: (Int) -> Unit
        val topMargin: Dimension
        val tabMode: Int
    }

    /**
     * Read by newTab and by both text-style getters, so it decides how tabs look.
     */
    private var lastModel: TabModel<*>? = null

    /**
     * A new list is built on each read. The selected state set comes first because a
     * ColorStateList uses the first state set that matches.
     */
    private val tabTextColorStateList: ColorStateList
        get() {
            // Selected and unselected tabs use different text colors
            val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected))

            val colors = intArrayOf(
                ContextCompat.getColor(context, R.color.ds_system_grayscale_80),
                ContextCompat.getColor(context, R.color.ds_system_grayscale_60)
            )
            return ColorStateList(states, colors)
        }

    /**
     * setModel calls this before setText and addTab, so the tab has no position yet.
     */
    override fun newTab(): Tab {
        val tab = super.newTab()

        val isImageText = lastModel is ImageText

        if (isImageText) {
            val view = LayoutInflater.from(context).inflate(R.layout.ds_internal_image_tab, null, false)
            // The image tab layout must contain both an icon and a title
            ViewBindings.findChildViewById<AppCompatImageView>(view, android.R.id.icon)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(android.R.id.icon))
            val title = ViewBindings.findChildViewById<DesignTextView>(view, android.R.id.text1)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(android.R.id.text1))
            val root = view as ConstraintLayout
            title.setTextColor(tabTextColorStateList)
            // A tab that has not been added yet has position -1 and is not selected, so new tabs
            // start unselected; onTabSelected restyles them later.
            if (!tab.isSelected || tab.position == -1) {
                styleUnselectedTabTextView(title)
            } else {
                styleSelectedTabTextView(title)
            }
            tab.customView = root
        } else {
            // The root of this layout must itself be a DesignTextView, or the cast below throws.
            val rootView = LayoutInflater.from(context).inflate(R.layout.ds_internal_custom_tab_tv, null, false)
                ?: throw NullPointerException("rootView")
            val textView = rootView as DesignTextView
            // Material's tab view looks up android.R.id.text1 inside a custom view to show the tab
            // text, and this class's selection handlers search for the same id.
            textView.id = android.R.id.text1
            textView.setTextColor(tabTextColorStateList)
            textView.gravity = Gravity.CENTER
            textView.text = tab.text

            if (!tab.isSelected || tab.position == -1) {
                styleUnselectedTabTextView(textView)
            } else {
                styleSelectedTabTextView(textView)
            }
            tab.customView = textView
        }
        return tab
    }

    private val selectedTabTextStyle: Int
        get() = if (lastModel is ImageText) {
            R.style.ds_body_small_1
        } else {
            R.style.ds_body_medium_1
        }

    /**
     * Text models use medium_2 when unselected and medium_1 when selected; image models use
     * small_1 in both states.
     */
    private val unselectedTabTextStyle: Int
        get() = if (lastModel is ImageText) {
            R.style.ds_body_small_1
        } else {
            R.style.ds_body_medium_2
        }

    /**
     * Restyles the title of the tab that became selected.
     */
    override fun onTabSelected(tab: Tab?) {
        val textView: DesignTextView? = tab?.customView?.findViewById(android.R.id.text1)
        if (textView != null) {
            styleSelectedTabTextView(textView)
        }
        if (tab != null) {
            tab.position
            if (lastModel is ImageText) {

            } else {

            }
        }
    }

    /**
     * Restyles the title of the tab that lost selection.
     */
    override fun onTabUnselected(tab: Tab?) {
        val textView: DesignTextView? = tab?.customView?.findViewById(android.R.id.text1)
        if (textView != null) {
            styleUnselectedTabTextView(textView)
        }
        if (tab != null) {
            tab.position
            if (lastModel is ImageText) {

            } else {

            }
        }
    }

    override fun onTabReselected(tab: Tab?) {
    }

    /**
     * The colour is set again after the style, so the selected and unselected colour list stays in
     * effect.
     */
    fun styleUnselectedTabTextView(tabTextView: DesignTextView) {
        TextUtils.setTextStyle(tabTextView, unselectedTabTextStyle)
        tabTextView.setTextColor(tabTextColorStateList)
    }

    fun styleSelectedTabTextView(tabTextView: DesignTextView) {
        TextUtils.setTextStyle(tabTextView, selectedTabTextStyle)
        tabTextView.setTextColor(tabTextColorStateList)
    }

    /**
     * lastModel is assigned first because newTab and the style getters read it during the rebuild
     * below.
     */
    fun setModel(model: TabModel<*>?) {
        val prev = lastModel
        lastModel = model

        // Image tabs get no horizontal inset. Other tabs inset the indicator by ds_space_12pt on
        // each side.
        val selectedTabIndicatorHorizontalPadding = if (model is ImageText) 0 else context.resources.getDimensionPixelSize(R.dimen.ds_space_12pt)

        val drawable: ShapeDrawable = FillViewShapeDrawable(RectShape())

        // The bar is 2dp converted to pixels, for example 2 × 2.625 = 5.25, which rounds to 5.
        drawable.setIntrinsicHeight((2 * context.resources.displayMetrics.density).roundToInt())
        val selectedTabIndicator = InsetDrawable(
            drawable,
            selectedTabIndicatorHorizontalPadding,
            0,
            selectedTabIndicatorHorizontalPadding, 0
        )
        setSelectedTabIndicator(selectedTabIndicator)
        // The vertical insets are 0, so the inset drawable's intrinsic height is the 2dp value.
        setSelectedTabIndicatorHeight(selectedTabIndicator.intrinsicHeight)

        // The old listener is removed before the null check, so a null model clears both the tabs
        // and the callbacks.
        if (modelOnTabSelectedListener != null) {
            removeOnTabSelectedListener(modelOnTabSelectedListener!!)
        }
        if (model == null) {
            removeAllTabs()
            return
        }

        tabMode = model.tabMode

        // A null prev always differs, so the first model builds its tabs. An equal list keeps the
        // current tabs and their selection.
        if (prev?.tabs != model.tabs) {
            removeAllTabs()
            for (tab in model.tabs) {
                if (tab is String) {
                    addTab(newTab().setText(tab))
                } else if (tab is ImageTab) {
                    val imageTab = newTab().setText(tab.text)
                    // The icon view exists only because lastModel is ImageText, which made newTab
                    // inflate the image layout.
                    imageTab.customView?.findViewById<AppCompatImageView>(android.R.id.icon)?.setImageDrawable(tab.image)
                    addTab(imageTab)
                }
            }
        }


        // The model listener is added only after this step, so a selection made here restyles the
        // title without calling the model. For example, after a rebuild selects tab 0, a
        // selectedIndex of 2 selects tab 2. An index that is out of range makes getTabAt return
        // null, and nothing is selected.
        if (selectedTabPosition != model.selectedIndex) {
            getTabAt(model.selectedIndex)?.select()
            // Posted so the scroll runs later on the main thread, after the current call returns.
            post {
                setScrollPosition(model.selectedIndex, 0f, false)
            }
        }

        // Captures this model, so taps call its callbacks. Unselection is not forwarded.
        val listener: OnTabSelectedListener = object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                model.onTabSelected(tab.position)
            }

            override fun onTabUnselected(tab: Tab) {

            }

            override fun onTabReselected(tab: Tab) {
                model.onTabReselected(tab.position)
            }
        }
        modelOnTabSelectedListener = listener
        addOnTabSelectedListener(listener)
    }
}
