/*
 * Exposes the RecyclerView and SmartRefreshLayout of the activity_property_repair_trans layout as
 * final fields beside its LinearLayout root. Either inflate overload creates the views and defers
 * to bind. bind checks both ids in declaration order and creates an instance only when both are
 * found. Otherwise a NullPointerException names the id that was missing.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPropertyRepairTransBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerviewinpropertyrepairtrans;

    @NonNull
    public final SmartRefreshLayout refreshLayoutpropertyrepairtrans;

    /**
     * Private, so instances come only from bind, whose checks guarantee the non-null fields.
     */
    private ActivityPropertyRepairTransBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerviewinpropertyrepairtrans,
            @NonNull SmartRefreshLayout refreshLayoutpropertyrepairtrans) {
        this.rootView = rootView;
        this.recyclerviewinpropertyrepairtrans = recyclerviewinpropertyrepairtrans;
        this.refreshLayoutpropertyrepairtrans = refreshLayoutpropertyrepairtrans;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that was passed to bind, typed as LinearLayout because bind cast
        // it.
        return rootView;
    }

    @NonNull
    public static ActivityPropertyRepairTransBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPropertyRepairTransBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's layout params, while attachToRoot false keeps the returned
        // view the layout root that bind needs. Attaching is done by hand below, and a true flag
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_property_repair_trans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPropertyRepairTransBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break from either check jumps past the return to the throw, where id still names the
        // failed lookup. If only refreshLayoutpropertyrepairtrans is missing, the first lookup
        // passes and the message names that view.
        missingId: {
            id = R.id.recyclerviewinpropertyrepairtrans;
            RecyclerView recyclerviewinpropertyrepairtrans = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewinpropertyrepairtrans == null) {
                break missingId;
            }

            id = R.id.refreshLayoutpropertyrepairtrans;
            SmartRefreshLayout refreshLayoutpropertyrepairtrans = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayoutpropertyrepairtrans == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityPropertyRepairTransBinding((LinearLayout) rootView,
                    recyclerviewinpropertyrepairtrans, refreshLayoutpropertyrepairtrans);
        }
        // getResourceName turns the int id into a package:id/entry string for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
