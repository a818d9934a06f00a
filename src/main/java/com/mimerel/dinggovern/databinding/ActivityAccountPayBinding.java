/*
 * Binds the activity_account_pay layout, a LinearLayout root, to five typed fields: a
 * RoundTextView, a RelativeLayout, a RecyclerView and two TextViews. The inflate methods create
 * the view tree and pass it to bind, which is also the entry point for a tree inflated elsewhere.
 * bind resolves the five ids in order and builds the object only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;

@SuppressWarnings("unused")
public final class ActivityAccountPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView buttonnextroundinpayment;

    @NonNull
    public final RelativeLayout layoutpaysurepanel;

    /**
     * Declared as the androidx RecyclerView, so the view carrying this id must be that class or a
     * subclass.
     */
    @NonNull
    public final RecyclerView recyclerViewinaccountpay;

    @NonNull
    public final TextView textviewamounctdes;

    @NonNull
    public final TextView textviewamountinpayment;

    private ActivityAccountPayBinding(@NonNull LinearLayout rootView,
            @NonNull RoundTextView buttonnextroundinpayment, @NonNull RelativeLayout layoutpaysurepanel,
            @NonNull RecyclerView recyclerViewinaccountpay, @NonNull TextView textviewamounctdes,
            @NonNull TextView textviewamountinpayment) {
        this.rootView = rootView;
        this.buttonnextroundinpayment = buttonnextroundinpayment;
        this.layoutpaysurepanel = layoutpaysurepanel;
        this.recyclerViewinaccountpay = recyclerViewinaccountpay;
        this.textviewamounctdes = textviewamounctdes;
        this.textviewamountinpayment = textviewamountinpayment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountPayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned tree is detached and its root lacks container-specific
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false here whatever the caller asked for; passing parent only lets
        // the inflater build matching layout parameters.
        View root = inflater.inflate(R.layout.activity_account_pay, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException on this call.
            parent.addView(root);
        }
        // Binding follows attaching, so a missing id is reported after root has already joined
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAccountPayBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The generic lookup casts to RoundTextView on assignment. A view of another class
            // with this id throws ClassCastException rather than breaking to the missing-view
            // path.
            id = R.id.buttonnextroundinpayment;
            RoundTextView buttonnextroundinpayment = ViewBindings.findChildViewById(rootView, id);
            if (buttonnextroundinpayment == null) {
                break missingId;
            }

            id = R.id.layoutpaysurepanel;
            RelativeLayout layoutpaysurepanel = ViewBindings.findChildViewById(rootView, id);
            if (layoutpaysurepanel == null) {
                break missingId;
            }

            // If the RecyclerView is absent, the two TextView ids that follow are never checked,
            // and the error names recyclerViewinaccountpay.
            id = R.id.recyclerViewinaccountpay;
            RecyclerView recyclerViewinaccountpay = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewinaccountpay == null) {
                break missingId;
            }

            id = R.id.textviewamounctdes;
            TextView textviewamounctdes = ViewBindings.findChildViewById(rootView, id);
            if (textviewamounctdes == null) {
                break missingId;
            }

            id = R.id.textviewamountinpayment;
            TextView textviewamountinpayment = ViewBindings.findChildViewById(rootView, id);
            if (textviewamountinpayment == null) {
                break missingId;
            }

            // The LinearLayout cast is the only check on the root's class and happens after all
            // five lookups.
            return new ActivityAccountPayBinding((LinearLayout) rootView, buttonnextroundinpayment,
                    layoutpaysurepanel, recyclerViewinaccountpay, textviewamounctdes, textviewamountinpayment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException replaces a null return, so callers never receive a binding with
        // an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
