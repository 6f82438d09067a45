package com.instacart.design.organisms.camera

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.camera.R

/**
 * Spaces the thumbnails of the multi-shot carousel apart.
 */
internal class MultiShotItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.ds_camera_thumb)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = spacing
        }
    }
}
