/*
 * Custom layout that pages through captioned images loaded from URLs, with a dot indicator
 * following the current page. Construction inflates the layout and checks both child views.
 * onFinishInflate wires in the private adapter and a listener that moves the active dot. setImages
 * replaces the adapter's list and resizes the dots, and the adapter inflates one page per
 * position, loads its image through Coil and removes the page when the pager discards it.
 */
package com.instacart.shopper.handoff.customer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import coil.Coil
import coil.request.ImageRequest

import com.instacart.design.view.DesignTextView
import com.instacart.shopper.handoff.impl.R
import com.instacart.shopper.handoff.impl.databinding.ViewImageViewpagerBinding
import com.instacart.shopper.ids.shopper.legacy.ISViewPagerDotView

/**
 * An image viewer with the dots at the bottom.
 */
class ISImageViewPagerView constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
  private val binding: ViewImageViewpagerBinding
  private val adapter: ISImageViewPagerAdapter

  /**
   * Both the dot view and the pager are required; the pager lookup runs only after the dot view is
   * found, and missingId names the one that failed.
   */
  init {
    LayoutInflater.from(getContext()).inflate(R.layout.view_image_viewpager, this)
    var missingId = R.id.is_image_viewpager_dotView
    val dotView = ViewBindings.findChildViewById<ISViewPagerDotView>(this, missingId)
    val viewPager = if (dotView != null) {
      missingId = R.id.is_image_viewpager_viewPager
      ViewBindings.findChildViewById<ViewPager>(this, missingId)
    } else {
      null
    }
    if (dotView == null || viewPager == null) {
      val resourceName = resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
    binding = ViewImageViewpagerBinding(this, dotView, viewPager)
    // Starts with no images, so getCount is 0 until setImages runs.
    adapter = ISImageViewPagerAdapter().apply { images = emptyList() }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    binding.apply {
      isImageViewpagerViewPager.adapter = adapter
      isImageViewpagerViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        // Keeps the dot indicator in step with the page the user lands on.
        override fun onPageSelected(position: Int) {
          binding.isImageViewpagerDotView.setActiveDot(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
        override fun onPageScrollStateChanged(state: Int) = Unit
      })
    }
  }

  /**
   * Set up the image pager with a list of [CaptionedImage] objects. Each image in the list will be displayed with
   * its associated caption text underneath it.
   */
  fun setImages(images: List<CaptionedImage>) {
    // notifyDataSetChanged makes the pager re-query getCount and rebuild its pages from the new
    // list.
    with(adapter) {
      this.images = images
      notifyDataSetChanged()
    }

    // The dot count follows the list size, so three images give three dots.
    binding.isImageViewpagerDotView.setUp(images.size)
  }

  private class ISImageViewPagerAdapter : PagerAdapter() {
    var images: List<CaptionedImage> = emptyList()

    override fun getCount(): Int = images.size

    /**
     * Pages are matched by the root view that instantiateItem returns.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
      val page = LayoutInflater
        .from(container.context)
        .inflate(R.layout.is_image_viewpager_page, container, false)

      var missingId = R.id.is_viewpager_page_caption
      val caption = ViewBindings.findChildViewById<DesignTextView>(page, missingId)
      if (caption != null) {
        missingId = R.id.is_viewpager_page_image
        val image = ViewBindings.findChildViewById<ImageView>(page, missingId)
        if (image != null) {
          // The page was inflated unattached, so it is added to the container here and then
          // returned as its key.
          val root = page as ConstraintLayout
          container.addView(root)

          val url = images[position].url
          val imageLoader = Coil.imageLoader(image.context)
          val request = ImageRequest.Builder(image.context)
            .data(url)
            .target(image)
            .build()

          // enqueue returns at once and the image is filled in later, while the caption is set
          // straight away.
          imageLoader.enqueue(request)
          caption.text = images[position].caption

          return root
        }
      }
      val resourceName = page.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
      // Undoes the addView from instantiateItem, using the view returned as the page key.
      container.removeView(any as View)
    }
  }

  data class CaptionedImage(val url: String?, val caption: String?)
}
