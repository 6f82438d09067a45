/*
 * Holds one carousel page's inflated binding for the pager adapter, plus a nullable slot for the
 * illustration view shown on that page.
 */
package com.instacart.design.organisms.orientations

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.icon.databinding.DsInternalOrientationPageBinding

class OrientationViewHolder(val binding: DsInternalOrientationPageBinding) : RecyclerView.ViewHolder(binding.root) {
  var illustration: View? = null
}
