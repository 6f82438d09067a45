package com.instacart.shopper.dashboard.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Acts as one TouchDelegate for a ViewGroup by forwarding to a list of delegates, since a view
 * holds only one TouchDelegate at a time.
 */
public final class ISTouchDelegateComposite extends TouchDelegate {
    /**
     * Shared by every instance as the bounds passed to the superclass. onTouchEvent is overridden,
     * so these bounds never drive hit testing here. Nothing should modify this Rect, because all
     * instances see the change.
     */
    public static final Rect emptyRect = new Rect();
    /**
     * Appending while onTouchEvent iterates makes the iterator throw
     * ConcurrentModificationException, so change it only on the thread that dispatches touches. An
     * empty list makes onTouchEvent return false.
     */
    public final ArrayList<TouchDelegate> delegates;

    public ISTouchDelegateComposite(ViewGroup delegateView) {
        super(emptyRect, delegateView);
        this.delegates = new ArrayList<>();
    }

    // Every delegate receives the event; returns true if any of them handled it.
    @Override // android.view.TouchDelegate
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        float x = event.getX();
        float y = event.getY();
        Iterator<TouchDelegate> it = this.delegates.iterator();
        while (it.hasNext()) {
            // The delegate call sits on the left so it always runs. With handled first, || would
            // short-circuit and skip the remaining delegates once one had returned true.
            if (it.next().onTouchEvent(event) || handled) {
                handled = true;
            }
            event.setLocation(x, y);
        }
        return handled;
    }
}
