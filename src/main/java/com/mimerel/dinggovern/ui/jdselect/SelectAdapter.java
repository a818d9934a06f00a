/*
 * Feeds one level's entries to a ListView as plain TextViews, marking the row at selectedIndex. It
 * keeps the list it was given, not a copy. Whoever owns that list fills or clears it and then
 * calls notifyDataSetChanged, as Selector does.
 */
package com.mimerel.dinggovern.ui.jdselect;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of one picker level: the entry's name, the selected row in the accent colour with a
 * check mark after it.
 */
public class SelectAdapter extends BaseAdapter {

    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#E64340");

    private final List<ISelectAble> datas;
    /**
     * Starts at SelectorReceipt.INDEX_INVALID, so no row is marked until a pick is made.
     */
    private int selectedIndex = SelectorReceipt.INDEX_INVALID;

    public SelectAdapter(List<ISelectAble> datas) {
        this.datas = datas;
    }

    /**
     * Does not refresh the list by itself; notifyDataSetChanged must follow.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public ISelectAble getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // Any recycled TextView is reused. Text and colour are set again below on every call, so a
        // reused row never keeps another row's mark.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(parent.getContext());
            // The 15dp and 12dp paddings become pixels for the screen's density and are truncated.
            // For example, 15dp at density 1.5 gives 22.5, stored as 22.
            int padH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                    parent.getResources().getDisplayMetrics());
            int padV = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    parent.getResources().getDisplayMetrics());
            textView.setPadding(padH, padV, padH, padV);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        String name = getItem(position).getName();
        boolean selected = position == selectedIndex;
        textView.setText(selected ? name + "  ✓" : name);
        textView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        return textView;
    }
}
