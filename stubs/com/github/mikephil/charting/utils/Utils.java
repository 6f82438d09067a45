// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve. A chart
// renderer: it keeps the chart's data, axes and settings for the code that configures them, and draws nothing.
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public final class Utils {
    private Utils() {
    }

    /** Draws text at (x, y), shifted by anchor times the text's width and height. */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor) {
        if (c == null || text == null) {
            return;
        }
        float width = paint.measureText(text);
        float height = paint.getFontMetrics(null);
        float ax = anchor != null ? anchor.x : 0f;
        float ay = anchor != null ? anchor.y : 0f;
        c.drawText(text, x - width * ax, y - height * ay, paint);
    }

    /** Draws drawable centred on (x, y) at the given size. */
    public static void drawImage(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        drawable.setBounds(x - width / 2, y - height / 2, x + width / 2, y + height / 2);
        drawable.draw(canvas);
    }
}
