/*
 * Holds the thumbnail ImageView, looked up once per inflated cell so that binding reuses it.
 */
package com.instacart.design.organisms.camera

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.camera.R

class MultiShotViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail = view.findViewById<ImageView>(R.id.thumbnail)
}
