/*
 * Lays out a horizontal row in code: an image, a column of three start labels that takes the spare
 * width, a column of three end-aligned labels, and a second image. The constructor builds the
 * views, then reads any XML attributes through readAttributes, which hands each image to readImage
 * and each label to readLabel. Divider placement and type are kept in fields and painted by
 * onDraw. Their setters, and reset() through them, invalidate so the change shows. Getters expose
 * the child views so callers can bind data.
 */
package com.instacart.trailmix;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list row: one image at each side, up to three labels stacked at the start and three at the end,
 * and a divider line at the top or bottom edge.
 */
public class TMRow extends LinearLayout {

    public enum RowDividerPlacement {
        NONE, TOP, BOTTOM
    }

    /**
     * CENTER insets the line by the row's horizontal padding; FULL runs it edge to edge.
     */
    public enum RowDividerType {
        CENTER, FULL
    }

    /**
     * Used both as the starting paint color and as the fallback when dividerColor is absent.
     */
    private static final int DEFAULT_DIVIDER_COLOR = Color.parseColor("#E8E9EB");

    private final ImageView startImage1;
    private final TextView startLabel1;
    private final TextView startLabel2;
    private final TextView startLabel3;
    private final TextView endLabel1;
    private final TextView endLabel2;
    private final TextView endLabel3;
    private final ImageView endImage1;
    private final Paint dividerPaint = new Paint();
    private RowDividerPlacement dividerPlacement = RowDividerPlacement.NONE;
    private RowDividerType dividerType = RowDividerType.CENTER;

    public TMRow(Context context) {
        this(context, null);
    }

    public TMRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A ViewGroup with no background skips onDraw by default. This keeps onDraw running so the
        // divider line is painted.
        setWillNotDraw(false);
        dividerPaint.setColor(DEFAULT_DIVIDER_COLOR);
        // The stroke width equals the display density, which is one dp in pixels: density 3.0
        // gives a 3 px line.
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);

        startImage1 = new ImageView(context);
        // Only the labels get ids, taken from R.id. The two images have none.
        startLabel1 = label(context, R.id.tm_start_label_1);
        startLabel2 = label(context, R.id.tm_start_label_2);
        startLabel3 = label(context, R.id.tm_start_label_3);
        endLabel1 = label(context, R.id.tm_end_label_1);
        endLabel2 = label(context, R.id.tm_end_label_2);
        endLabel3 = label(context, R.id.tm_end_label_3);
        endImage1 = new ImageView(context);

        LinearLayout startColumn = new LinearLayout(context);
        startColumn.setOrientation(VERTICAL);
        startColumn.addView(startLabel1);
        startColumn.addView(startLabel2);
        startColumn.addView(startLabel3);
        LinearLayout endColumn = new LinearLayout(context);
        endColumn.setOrientation(VERTICAL);
        // Labels added without params fill the column's width, which is the widest label's width.
        // The END gravity on each label then right-aligns the shorter ones.
        endColumn.setGravity(Gravity.END);
        for (TextView label : new TextView[] {endLabel1, endLabel2, endLabel3}) {
            label.setGravity(Gravity.END);
            endColumn.addView(label);
        }
        addView(startImage1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the start column all the width left over after the end
        // column and both images, which pushes those to the far edge.
        addView(startColumn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(endColumn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(endImage1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TMRow, defStyleAttr, 0);
            try {
                // This runs after every child is added, since readImage changes layout params the
                // children already hold.
                readAttributes(a);
            } finally {
                a.recycle();
            }
        }
    }

    /** A label as the row's callers look it up: a DesignTextView under its trailmix id. */
    private static TextView label(Context context, int id) {
        TextView label = new com.instacart.design.view.DesignTextView(context);
        label.setId(id);
        return label;
    }

    private void readAttributes(TypedArray a) {
        dividerPaint.setColor(a.getColor(R.styleable.TMRow_dividerColor, DEFAULT_DIVIDER_COLOR));
        RowDividerPlacement[] placements = RowDividerPlacement.values();
        int placement = a.getInt(R.styleable.TMRow_dividerPlacement, RowDividerPlacement.NONE.ordinal());
        // The integer is used as an ordinal and clamped into range, so 5 becomes 2 (BOTTOM) and -1
        // becomes 0 (NONE), and no value indexes past the array. Reordering either enum changes
        // what each XML value selects.
        dividerPlacement = placements[Math.max(0, Math.min(placement, placements.length - 1))];
        RowDividerType[] types = RowDividerType.values();
        int type = a.getInt(R.styleable.TMRow_dividerType, RowDividerType.CENTER.ordinal());
        dividerType = types[Math.max(0, Math.min(type, types.length - 1))];

        readImage(a, startImage1, R.styleable.TMRow_startImage1_src, R.styleable.TMRow_startImage1_size);
        readImage(a, endImage1, R.styleable.TMRow_endImage1_src, R.styleable.TMRow_endImage1_size);

        readLabel(a, startLabel1, R.styleable.TMRow_startLabel1_text, R.styleable.TMRow_startLabel1_textAppearance,
                R.styleable.TMRow_startLabel1_textColor, R.styleable.TMRow_startLabel1_textSize);
        readLabel(a, startLabel2, R.styleable.TMRow_startLabel2_text, R.styleable.TMRow_startLabel2_textAppearance,
                R.styleable.TMRow_startLabel2_textColor, R.styleable.TMRow_startLabel2_textSize);
        readLabel(a, startLabel3, R.styleable.TMRow_startLabel3_text, R.styleable.TMRow_startLabel3_textAppearance,
                R.styleable.TMRow_startLabel3_textColor, R.styleable.TMRow_startLabel3_textSize);
        readLabel(a, endLabel1, R.styleable.TMRow_endLabel1_text, R.styleable.TMRow_endLabel1_textAppearance,
                R.styleable.TMRow_endLabel1_textColor, R.styleable.TMRow_endLabel1_textSize);
        readLabel(a, endLabel2, R.styleable.TMRow_endLabel2_text, R.styleable.TMRow_endLabel2_textAppearance,
                R.styleable.TMRow_endLabel2_textColor, R.styleable.TMRow_endLabel2_textSize);
        readLabel(a, endLabel3, R.styleable.TMRow_endLabel3_text, R.styleable.TMRow_endLabel3_textAppearance,
                R.styleable.TMRow_endLabel3_textColor, R.styleable.TMRow_endLabel3_textSize);
    }

    private static void readImage(TypedArray a, ImageView image, int src, int size) {
        Drawable drawable = a.getDrawable(src);
        if (drawable != null) {
            image.setImageDrawable(drawable);
        }
        // -1 marks an absent size. Any value of 0 or more, including 0, sets both width and
        // height, which makes the image square.
        int pixels = a.getDimensionPixelSize(size, -1);
        if (pixels >= 0) {
            // The cast holds only because the constructor added the image with LinearLayout params
            // before reading attributes.
            LayoutParams params = (LayoutParams) image.getLayoutParams();
            params.width = pixels;
            params.height = pixels;
            image.setLayoutParams(params);
        }
    }

    private static void readLabel(TypedArray a, TextView label, int text, int appearance, int color, int size) {
        // The appearance is applied first so an explicit color or size set below overrides it.
        int appearanceId = a.getResourceId(appearance, 0);
        if (appearanceId != 0) {
            label.setTextAppearance(appearanceId);
        }
        CharSequence value = a.getText(text);
        // A missing text attribute keeps whatever the label already holds.
        if (value != null) {
            label.setText(value);
        }
        ColorStateList colors = a.getColorStateList(color);
        if (colors != null) {
            label.setTextColor(colors);
        }
        int pixels = a.getDimensionPixelSize(size, -1);
        if (pixels >= 0) {
            // getDimensionPixelSize has already converted the size to pixels, so it is set in PX:
            // 14sp with a scaled density of 2 arrives as 28.
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
        }
    }

    public ImageView getStartImage1() {
        return startImage1;
    }

    public TextView getStartLabel1() {
        return startLabel1;
    }

    public TextView getStartLabel2() {
        return startLabel2;
    }

    public TextView getStartLabel3() {
        return startLabel3;
    }

    public TextView getEndLabel1() {
        return endLabel1;
    }

    public TextView getEndLabel2() {
        return endLabel2;
    }

    public TextView getEndLabel3() {
        return endLabel3;
    }

    public ImageView getEndImage1() {
        return endImage1;
    }

    public RowDividerPlacement getDividerPlacement() {
        return dividerPlacement;
    }

    public void setDividerPlacement(RowDividerPlacement dividerPlacement) {
        this.dividerPlacement = dividerPlacement;
        // Redraws so onDraw paints the new placement.
        invalidate();
    }

    public RowDividerType getDividerType() {
        return dividerType;
    }

    public void setDividerType(RowDividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    /**
     * Clears every label and image and removes the divider, so a reused row shows nothing of the
     * model it was bound to before.
     */
    public void reset() {
        for (TextView label : new TextView[] {startLabel1, startLabel2, startLabel3, endLabel1, endLabel2, endLabel3}) {
            label.setText(null);
            label.setOnClickListener(null);
            label.setClickable(false);
        }
        for (ImageView image : new ImageView[] {startImage1, endImage1}) {
            image.setImageDrawable(null);
            image.setOnClickListener(null);
            image.setClickable(false);
            // The images are made visible again in case a previous bind hid one.
            image.setVisibility(VISIBLE);
        }
        // The row's own click handling is cleared as well. The divider returns to the
        // constructor's defaults through setters that invalidate.
        setOnClickListener(null);
        setClickable(false);
        setDividerPlacement(RowDividerPlacement.NONE);
        setDividerType(RowDividerType.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Children are drawn after onDraw, so a child that reaches the row's edge paints over the
        // line.
        super.onDraw(canvas);
        // The stroke is centered on y, so offsetting by half keeps it inside the view. A 3 px
        // stroke at y = 1.5 covers 0 to 3, and with height 150, BOTTOM uses 148.5, covering 147 to
        // 150.
        float half = dividerPaint.getStrokeWidth() / 2;
        float y;
        switch (dividerPlacement) {
            case TOP:
                y = half;
                break;
            case BOTTOM:
                y = getHeight() - half;
                break;
            default:
                // NONE draws nothing.
                return;
        }
        // For CENTER, a width of 400 with padding 16 on each side draws the line from 16 to 384.
        float left = dividerType == RowDividerType.FULL ? 0 : getPaddingLeft();
        float right = dividerType == RowDividerType.FULL ? getWidth() : getWidth() - getPaddingRight();
        canvas.drawLine(left, y, right, y, dividerPaint);
    }
}
