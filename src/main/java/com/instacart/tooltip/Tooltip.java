/*
 * Shows text in a PopupWindow placed beside an anchor view. Builder only holds settings.
 * TooltipViewImpl.show() inflates the layout from textResId, fills in the text and places the
 * popup by gravity. Each close ends in the popup's dismiss listener, which clears the popup so
 * show() can run again and tells the callback whether the user closed it.
 */
package com.instacart.tooltip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A text bubble shown next to an anchor view. Touching the bubble or the screen around it closes
 * it; {@link TooltipViewImpl#remove()} closes it without the user.
 */
public final class Tooltip {

    private Tooltip() {
    }

    public enum Gravity {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    public interface Callback {
        /**
         * closedByUser is false only when the close came through remove(). Taps on the content and
         * closes the popup starts itself report true.
         */
        void onTooltipClose(boolean closedByUser);
    }

    public static final class AnimationBuilder {
        public static final AnimationBuilder DEFAULT = new AnimationBuilder();
    }

    public static final class Builder {
        public int textResId;
        public int maxWidth;
        public int closePolicy;
        public int defStyleAttr;
        public int defStyleRes;
        public boolean hideArrow;
        public boolean overlay;
        public AnimationBuilder floatingAnimation;
        public CharSequence text;
        /**
         * BOTTOM has no case of its own and falls to the default branch, which puts the content
         * centered directly under the anchor.
         */
        public Gravity gravity = Gravity.BOTTOM;
        public Callback closeCallback;
        public View view;
    }

    public static final class TooltipViewImpl {
        private final Context context;
        private final Builder builder;
        private PopupWindow popup;
        private boolean closedByUser = true;

        public TooltipViewImpl(Context context, Builder builder) {
            this.context = context;
            this.builder = builder;
        }

        public void show() {
            // A second call while the tooltip is up does nothing, because popup stays set until
            // the dismiss listener clears it.
            if (popup != null) return;
            // This is reset to true because a close the popup starts itself never passes through
            // dismiss(boolean), so the listener reports whatever this field holds.
            closedByUser = true;
            View content = LayoutInflater.from(context).inflate(builder.textResId, null, false);
            // The text goes into the child with id text1. Failing that, it goes into the root when
            // the root is a TextView, or into a new TextView appended to a root ViewGroup. Any
            // other root shows no text.
            TextView textView = content.findViewById(android.R.id.text1);
            if (textView == null && content instanceof TextView) {
                textView = (TextView) content;
            } else if (textView == null && content instanceof ViewGroup) {
                textView = new TextView(context);
                ((ViewGroup) content).addView(textView);
            }
            if (textView != null) {
                textView.setText(builder.text);
                if (builder.maxWidth > 0) textView.setMaxWidth(builder.maxWidth);
            }
            content.setOnClickListener(v -> dismiss(true));

            popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popup.setOutsideTouchable(true);
            popup.setOnDismissListener(() -> {
                popup = null;
                Callback callback = builder.closeCallback;
                if (callback != null) callback.onTooltipClose(closedByUser);
            });

            View anchor = builder.view;
            if (anchor == null) return;
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = content.getMeasuredWidth();
            int height = content.getMeasuredHeight();
            switch (builder.gravity) {
                case TOP:
                    // showAsDropDown offsets from the anchor's bottom-left corner. With an anchor
                    // of 100×40 and content of 60×20, x = 20 and y = -60, so the content is
                    // centered with its bottom on the anchor's top edge.
                    popup.showAsDropDown(anchor, (anchor.getWidth() - width) / 2, -(anchor.getHeight() + height));
                    break;
                case LEFT:
                    // With the same sizes, y = -30 puts the content's top 10 px below the anchor's
                    // top, so the two vertical centers line up.
                    popup.showAsDropDown(anchor, -width, -(anchor.getHeight() + height) / 2);
                    break;
                case RIGHT:
                    popup.showAsDropDown(anchor, anchor.getWidth(), -(anchor.getHeight() + height) / 2);
                    break;
                case CENTER:
                    popup.showAsDropDown(anchor, (anchor.getWidth() - width) / 2, -(anchor.getHeight() + height) / 2);
                    break;
                default:
                    popup.showAsDropDown(anchor, (anchor.getWidth() - width) / 2, 0);
            }
        }

        /**
         * Closes the tooltip; its callback hears that the user did not close it.
         */
        public void remove() {
            dismiss(false);
        }

        private void dismiss(boolean byUser) {
            if (popup == null) return;
            // This is set before popup.dismiss() because the dismiss listener reads it.
            closedByUser = byUser;
            popup.dismiss();
        }
    }
}
