/*
 * Item decoration that gives every RecyclerView item mTop pixels of space above and none on the
 * left, right or bottom, whether or not its adapter position is in fullLengthPositions.
 */
package com.instacart.shopper.ids.epoxy;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

public final class ISMarginItemDecoration extends RecyclerView.ItemDecoration {
    public final HashSet fullLengthPositions = new HashSet();
    public final int mTop;

    public ISMarginItemDecoration(int top) {
        this.mTop = top;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position yields RecyclerView.NO_POSITION (-1), which is then
        // looked up in the set like any other position.
        int position = parent.getChildAdapterPosition(view);
        if (this.fullLengthPositions.contains(position)) {
            rect.left = 0;
            rect.right = 0;
            rect.top = this.mTop;
            rect.bottom = 0;
            return;
        }
        rect.left = 0;
        rect.right = 0;
        rect.bottom = 0;
        rect.top = this.mTop;
    }
}
