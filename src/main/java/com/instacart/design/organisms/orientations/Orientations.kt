/*
 * Shows a swipeable page carousel with a top bar and a bottom button. Setup runs in two stages.
 * The init block inflates the layout, attaches the adapter, links the tab indicator to the pager
 * and registers a callback that copies each selected page's label onto the button.
 * setConfiguration then applies a RenderModel: it fills the top bar, shows or hides the indicator,
 * submits the page list and installs the button handler. That handler moves to the next page, or
 * on the last page calls onComplete.
 */
package com.instacart.design.organisms.orientations

import com.instacart.design.atoms.Image
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.instacart.design.icon.IconResource
import com.instacart.design.icon.R
import com.instacart.design.icon.databinding.DsInternalOrientationsBinding
import com.instacart.design.view.provider.ViewProvider
import com.instacart.design.view.setOnClick
import java.util.UUID

/**
 * A ViewPager2 horizontally swiping carousel. Each page contains
 * an illustration, title and subtitle text. Pagination
 * dots are at the bottom followed by a Next/Finish button.
 */

@Deprecated(message = "")
class Orientations @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
  private val binding: DsInternalOrientationsBinding
  private val adapter: OrientationsAdapter

  init {
    LayoutInflater.from(context).inflate(R.layout.ds_internal_orientations, this, true)
    val binding = DsInternalOrientationsBinding.bind(this)
    val topNavBar = binding.topNavBar
    val pager = binding.orientationsPager
    val pageIndicator = binding.pageIndicator

    topNavBar.setCollapsed(true)
    topNavBar.setLiftOnScroll(false)

    adapter = OrientationsAdapter(orientationsDiffCallback)
    pager.adapter = adapter

    // Builds one tab per adapter item and keeps the tab selection in step with the pager. The
    // empty callback gives tabs no text or icon.
    TabLayoutMediator(
      pageIndicator,
      pager
    ) { _, _ -> }.attach()

    pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        // If the position has no entry in the adapter's current list, the method returns and the
        // button keeps its previous text.
        val orientation = adapter.currentList.getOrNull(position) ?: return
        binding.button.setButtonText(orientation.button.text)
        binding.button.setContentDescription(orientation.button.contentDescription)
      }
    })

    // The imported R is the icon module's R, so the design module's color is named with its full
    // package.
    setBackgroundResource(com.instacart.design.R.color.ds_system_grayscale_00)

    // The page callback captured the local binding, not this property, so assigning it last is
    // fine.
    this.binding = binding
  }

  fun setConfiguration(renderModel: RenderModel) {
    with (binding) {
      topNavBar.title = renderModel.title
      topNavBar.setNavigationIcon(renderModel.navigationIcon)
      topNavBar.centerImage = renderModel.centerImage
      val menuItemText = renderModel.menuItemText
      val menuItemIcon = renderModel.menuItemIcon
      // The menu is cleared in both branches, so repeated calls never stack items. An item is
      // added only when both its text and its icon are set.
      if (menuItemText != null && menuItemIcon != null) {
        topNavBar.toolbar.menu.clear()
        topNavBar.addMenuItem(menuItemText).setIcon(menuItemIcon)
      } else {
        topNavBar.toolbar.menu.clear()
      }
      topNavBar.setOnMenuItemClickListener(renderModel.menuItemClickListener)
      topNavBar.resolveImageVisibility(animate = false)
      topNavBar.setNavigationOnClickListener(renderModel.navigationClickListener)

      // The indicator shows only for two or more pages. One page or an empty list hides it.
      if (renderModel.orientations.size > 1) {
        pageIndicator.visibility = View.VISIBLE
      } else {
        pageIndicator.visibility = View.GONE
      }

      adapter.submitList(renderModel.orientations)
      // The handler is replaced on each call and always reads the newest RenderModel. With 3
      // pages, tapping on index 2 gives nextPosition 3, which equals itemCount, so onComplete
      // runs.
      button.setOnClick {
        val nextPosition = orientationsPager.currentItem + 1
        if (nextPosition == adapter.itemCount) {
          renderModel.onComplete()
        } else {
          orientationsPager.currentItem = nextPosition
        }
      }
    }
  }

  /**
   * The default id is a new random UUID for each instance. Two pages with the same content but
   * default ids are therefore not equal.
   */
  data class Orientation(
    val id: String = UUID.randomUUID().toString(),
    val illustration: Illustration,
    val button: Label,
    val title: CharSequence?,
    val titleAlignment: TextAlignment = TextAlignment.CENTER,
    val description: CharSequence?,
    val descriptionAlignment: TextAlignment = TextAlignment.CENTER,
    val link: Link? = null
  ) {
    /**
     * illustrationContentDescription is a var, so it can be changed after the illustration is
     * built.
     */
    data class Illustration(
      val illustrationViewProvider: ViewProvider<out View>,
      var illustrationContentDescription: CharSequence? = null,
      val ratio: IllustrationRatio = IllustrationRatio.RATIO_16_9
    )

    enum class TextAlignment {
      START, CENTER, END
    }

    /**
     * A link under the description; a tap runs onClick.
     */
    data class Link(
      val text: CharSequence,
      val onClick: () -> Unit
    )
  }

  data class RenderModel(
    val title: CharSequence? = null,
    val navigationIcon: IconResource? = null,
    val navigationClickListener: View.OnClickListener = View.OnClickListener { },
    val centerImage: Image? = null,
    val menuItemText: String? = null,
    val menuItemIcon: Int? = null,
    val menuItemClickListener: Toolbar.OnMenuItemClickListener = Toolbar.OnMenuItemClickListener { false },
    val orientations: ArrayList<Orientation>,
    val onComplete: () -> Unit = {}
  )

  /**
   * Each value follows ConstraintLayout's dimension-ratio string format. The "H," prefix means the
   * height is computed from the width.
   */
  enum class IllustrationRatio(val value: String) {

    /**
     * 16:9
     */
    RATIO_16_9("H,16:9"),

    /**
     * 4:3
     */
    RATIO_4_3("H,4:3"),

    /**
     * 3:2
     */
    RATIO_3_2("H,3:2"),

    /**
     * 1:1
     */
    RATIO_1_1("H,1:1");
  }

  /**
   * Gives the bottom button its text and an optional content description when this page is
   * selected.
   */
  data class Label(
    val text: CharSequence,
    val contentDescription: CharSequence? = null
  )
}
