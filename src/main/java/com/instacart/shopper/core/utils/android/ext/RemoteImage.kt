/*
 * An Image that loads its url into an ImageView through Coil's shared image loader. It shows the
 * design background color while loading and the issue icon on failure. Equality and hash depend on
 * url alone, so two instances with the same url are interchangeable.
 */
package com.instacart.shopper.core.utils.android.ext

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.instacart.design.R
import com.instacart.design.atoms.Image
import com.instacart.design.compose.atoms.icons.Icons

public class RemoteImage(public val url: String) : Image {
  override fun apply(view: ImageView) {
    val placeholder = ColorDrawable(ContextCompat.getColor(view.context, R.color.ds_background))
    val error = Icons.Issue.toDrawable(view.context, null)
    Coil.imageLoader(view.context).enqueue(
        ImageRequest.Builder(view.context).data(url)
            .target(view)
            .placeholder(placeholder)
            .error(error)
            .build()
    )
    // The request is queued asynchronously, so this line runs before the image arrives.
    view.contentDescription = null
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RemoteImage) return false

    if (url != other.url) return false

    return true
  }

  override fun hashCode(): Int {
    return url.hashCode()
  }

  override fun toString(): String {
    return "RemoteImage(url=$url)"
  }
}
