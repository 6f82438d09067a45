/*
 * Builds an enlarged touch target for each given view, adds it to a shared composite delegate,
 * then installs that composite on the parent group so touches landing just outside a view still
 * reach it.
 */
package com.instacart.shopper.dashboard.view;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

public final class ExpandTouchAreasRunnable implements Runnable {
    public final View[] views;
    public final ISTouchDelegateComposite composite;
    public final ViewGroup group;

    public ExpandTouchAreasRunnable(View[] views, ISTouchDelegateComposite composite, ViewGroup group) {
        this.views = views;
        this.composite = composite;
        this.group = group;
    }

    // Grows each view's hit area by 50px on every side and installs the composite on the group.
    @Override // java.lang.Runnable
    public final void run() {
        for (View view : this.views) {
            Rect rect = new Rect();
            // The hit rect is in the parent's coordinates, so a 40x40 view at (100,100) grows to
            // (50,50)-(190,190).
            view.getHitRect(rect);
            rect.top -= 50;
            rect.left -= 50;
            rect.right += 50;
            rect.bottom += 50;
            this.composite.delegates.add(new TouchDelegate(rect, view));
        }
        this.group.setTouchDelegate(this.composite);
    }
}
