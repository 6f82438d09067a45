/*
 * Adapts a list of warehouse locations into spinner rows. Each row's text is the location display
 * name, rendered as HTML. The collapsed spinner and its dropdown use one shared row builder, and
 * only the collapsed view gets a trailing caret. A row can be selected only when its location id
 * is in the enabled-id list copied at construction, so a null list leaves every row disabled.
 */
package com.instacart.telvaren.v2.schedule.shift;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instacart.telvaren.R;
import com.instacart.telvaren.v2.util.ISScheduleUtil;
import com.instacart.shopper.data.batch.ISWarehouseLocation;

import java.util.ArrayList;
import java.util.List;

public abstract class ISAbstractSpinnerAdapter<T> extends ArrayAdapter<T> {

    public final LayoutInflater mInflater;
    public final int mDrawablePadding;
    /**
     * Filled by copying the caller's ids, so later changes to the caller's list do not change
     * which rows are enabled.
     */
    public final ArrayList mEnabledIds = new ArrayList<>();

    public ISAbstractSpinnerAdapter(@NonNull Context context,
                                    @NonNull List<T> objects,
                                    @Nullable List<Long> enabledIds) {
        super(context, android.R.layout.simple_list_item_1, objects);
        setDropDownViewResource(android.R.layout.simple_list_item_1);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDrawablePadding = context.getResources().getDimensionPixelSize(R.dimen.role_spinner_icon_padding);
        if (enabledIds != null) {
            mEnabledIds.addAll(enabledIds);
        }
    }

    @NonNull
    @Override
    public final View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getView(position, convertView, parent, false);
    }

    @NonNull
    @Override
    public final View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getView(position, convertView, parent, true);
    }

    @Override
    public final boolean areAllItemsEnabled() {
        // Returning false makes the spinner ask isEnabled for each row instead of treating every
        // row as selectable.
        return false;
    }

    @Override
    public final boolean isEnabled(int position) {
        return mEnabledIds.contains(((ISWarehouseLocation) getItem(position)).getId());
    }

    public final View getView(int position, @Nullable View cachedView, @NonNull ViewGroup parent, boolean dropdown) {
        View view = cachedView;

        if (view == null) {
            view = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }

        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        T obj = getItem(position);
        final String text = ISScheduleUtil.getWarehouseLocationDisplayName((ISWarehouseLocation) obj);
        // Html.fromHtml turns entities in the display name, such as the bullet separator, into the
        // characters they stand for.
        textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY, null, null));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, dropdown ? R.drawable.ic_caret_down : 0, 0);
        textView.setCompoundDrawablePadding(mDrawablePadding);
        // Greys out the text of rows whose id is not enabled, matching what isEnabled reports for
        // the same position.
        textView.setEnabled(mEnabledIds.contains(((ISWarehouseLocation) getItem(position)).getId()));

        return view;
    }
}
