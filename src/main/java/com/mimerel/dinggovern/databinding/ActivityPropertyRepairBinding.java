/*
 * Ties the activity_property_repair layout's RecyclerView and SmartRefreshLayout to typed fields
 * under a LinearLayout root. inflate builds the hierarchy and passes it to bind, which resolves
 * both ids before constructing the object. If an id cannot be found, bind throws a
 * NullPointerException naming the first one missing.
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

public final class ActivityPropertyRepairBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewinrepair;

    @NonNull
    public final SmartRefreshLayout refreshLayoutinrepair;

    private ActivityPropertyRepairBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerViewinrepair,
            @NonNull SmartRefreshLayout refreshLayoutinrepair) {
        this.rootView = rootView;
        this.recyclerViewinrepair = recyclerViewinrepair;
        this.refreshLayoutinrepair = refreshLayoutinrepair;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPropertyRepairBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPropertyRepairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate's return value the layout root instead of parent; the root is
        // attached just below, and only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.activity_property_repair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPropertyRepairBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The recycler view is looked up first, so if both views are absent the message names
        // recyclerViewinrepair and the refresh layout is never checked.
        missingId: {
            id = R.id.recyclerViewinrepair;
            RecyclerView recyclerViewinrepair = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewinrepair == null) {
                break missingId;
            }

            id = R.id.refreshLayoutinrepair;
            SmartRefreshLayout refreshLayoutinrepair = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayoutinrepair == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's outermost element is not a LinearLayout.
            return new ActivityPropertyRepairBinding((LinearLayout) rootView, recyclerViewinrepair,
                    refreshLayoutinrepair);
        }
        // getResourceName turns the int id that failed into a readable package:id/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
