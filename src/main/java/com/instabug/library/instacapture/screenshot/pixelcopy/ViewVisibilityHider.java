/*
 * Sets each view found by id to GONE and returns a map of those views to their previous
 * visibilities, so callers can restore them; null ids or ids matching no view add nothing.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;

public abstract class ViewVisibilityHider {
    public static HashMap hideViews(@Nullable int[] ids, Activity activity) {
        HashMap hashMap = new HashMap();
        if (ids != null) {
            for (int id : ids) {
                View view = activity.findViewById(id);
                if (view != null) {
                    hashMap.put(view, view.getVisibility());
                    view.setVisibility(View.GONE);
                }
            }
        }
        return hashMap;
    }
}
