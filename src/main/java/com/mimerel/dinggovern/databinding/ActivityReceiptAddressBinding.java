/*
 * Binds the activity_receipt_address layout's LinearLayout root to a RoundTextView, an inner
 * LinearLayout, a SmartRefreshLayout and a SwipeRecyclerView. The inflate overloads create the
 * hierarchy and pass it to bind. bind checks the four ids in turn and builds the object only if
 * all of them exist; otherwise it throws a NullPointerException with the missing resource name.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityReceiptAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView buttontreceiptbottom;

    /**
     * An inner LinearLayout distinct from rootView; the two share a type, so this field and
     * getRoot are not interchangeable.
     */
    @NonNull
    public final LinearLayout layoutbuttaddonbott;

    @NonNull
    public final SmartRefreshLayout refreshlayoutinreceipt;

    /**
     * A SwipeRecyclerView from the yanzhenjie library, rather than the androidx RecyclerView used
     * by the other list layouts, so list setup follows that library.
     */
    @NonNull
    public final SwipeRecyclerView swipemenurecyclerviewinreceipt;

    private ActivityReceiptAddressBinding(@NonNull LinearLayout rootView,
            @NonNull RoundTextView buttontreceiptbottom, @NonNull LinearLayout layoutbuttaddonbott,
            @NonNull SmartRefreshLayout refreshlayoutinreceipt,
            @NonNull SwipeRecyclerView swipemenurecyclerviewinreceipt) {
        this.rootView = rootView;
        this.buttontreceiptbottom = buttontreceiptbottom;
        this.layoutbuttaddonbott = layoutbuttaddonbott;
        this.refreshlayoutinreceipt = refreshlayoutinreceipt;
        this.swipemenurecyclerviewinreceipt = swipemenurecyclerviewinreceipt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReceiptAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root stays unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReceiptAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the layout root. Attachment to parent, which
        // must then be non-null, happens next only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_receipt_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReceiptAddressBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The first missing id in the order buttontreceiptbottom, layoutbuttaddonbott,
        // refreshlayoutinreceipt, swipemenurecyclerviewinreceipt is the one reported; ids after it
        // are never checked.
        missingId: {
            id = R.id.buttontreceiptbottom;
            RoundTextView buttontreceiptbottom = ViewBindings.findChildViewById(rootView, id);
            if (buttontreceiptbottom == null) {
                break missingId;
            }

            id = R.id.layoutbuttaddonbott;
            LinearLayout layoutbuttaddonbott = ViewBindings.findChildViewById(rootView, id);
            if (layoutbuttaddonbott == null) {
                break missingId;
            }

            id = R.id.refreshlayoutinreceipt;
            SmartRefreshLayout refreshlayoutinreceipt = ViewBindings.findChildViewById(rootView, id);
            if (refreshlayoutinreceipt == null) {
                break missingId;
            }

            id = R.id.swipemenurecyclerviewinreceipt;
            SwipeRecyclerView swipemenurecyclerviewinreceipt = ViewBindings.findChildViewById(rootView, id);
            if (swipemenurecyclerviewinreceipt == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the layout root is not a LinearLayout.
            return new ActivityReceiptAddressBinding((LinearLayout) rootView, buttontreceiptbottom,
                    layoutbuttaddonbott, refreshlayoutinreceipt, swipemenurecyclerviewinreceipt);
        }
        // Converts the failed id into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
