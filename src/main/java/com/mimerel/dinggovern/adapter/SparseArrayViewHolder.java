/*
 * Caches a row's child views in a SparseArray kept as the row's tag, so lookups by id after the
 * first skip findViewById.
 */
package com.mimerel.dinggovern.adapter;

import android.util.SparseArray;
import android.view.View;

public class SparseArrayViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The row's tag must be unset or already this cache; any other tag object makes the cast
        // fail.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
