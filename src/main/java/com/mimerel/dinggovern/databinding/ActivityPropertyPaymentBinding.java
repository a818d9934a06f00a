/*
 * Binds the activity_property_payment layout's LinearLayout root and eight views below it to typed
 * fields, so callers can reach them without their own id lookups. Either inflate overload builds
 * the hierarchy and hands it to bind. bind looks up every id in turn and only then passes all the
 * views to the private constructor. A missing view stops it with a NullPointerException, so no
 * field is ever left null, and the final fields keep the views found at bind time.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPropertyPaymentBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; bind casts it to LinearLayout, so
     * the layout's outermost element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView buttonnextround;

    @NonNull
    public final CheckBox imageViewUnSelectquanxuan;

    @NonNull
    public final RelativeLayout layoutbuttoncontent;

    @NonNull
    public final RecyclerView recyclerviewinpayment;

    @NonNull
    public final SmartRefreshLayout refreshLayoutinproperptyment;

    @NonNull
    public final RelativeLayout relacontentquanxuan;

    @NonNull
    public final TextView textviewamounctdes;

    @NonNull
    public final TextView textviewamount;

    /**
     * Only bind calls this, and only after every lookup succeeded, which is what backs the
     * non-null fields.
     */
    private ActivityPropertyPaymentBinding(@NonNull LinearLayout rootView,
            @NonNull RoundTextView buttonnextround, @NonNull CheckBox imageViewUnSelectquanxuan,
            @NonNull RelativeLayout layoutbuttoncontent, @NonNull RecyclerView recyclerviewinpayment,
            @NonNull SmartRefreshLayout refreshLayoutinproperptyment,
            @NonNull RelativeLayout relacontentquanxuan, @NonNull TextView textviewamounctdes,
            @NonNull TextView textviewamount) {
        this.rootView = rootView;
        this.buttonnextround = buttonnextround;
        this.imageViewUnSelectquanxuan = imageViewUnSelectquanxuan;
        this.layoutbuttoncontent = layoutbuttoncontent;
        this.recyclerviewinpayment = recyclerviewinpayment;
        this.refreshLayoutinproperptyment = refreshLayoutinproperptyment;
        this.relacontentquanxuan = relacontentquanxuan;
        this.textviewamounctdes = textviewamounctdes;
        this.textviewamount = textviewamount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPropertyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller places it, for example through setContentView(binding.getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPropertyPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout attributes become params that fit it.
        // attachToRoot stays false so inflate returns the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.activity_property_payment, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPropertyPaymentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any failed check breaks out of this block, skips the return and lands on the throw
        // below, with id still holding the id that was not found.
        missingId: {
            id = R.id.buttonnextround;
            RoundTextView buttonnextround = ViewBindings.findChildViewById(rootView, id);
            if (buttonnextround == null) {
                break missingId;
            }

            id = R.id.imageViewUnSelectquanxuan;
            CheckBox imageViewUnSelectquanxuan = ViewBindings.findChildViewById(rootView, id);
            if (imageViewUnSelectquanxuan == null) {
                break missingId;
            }

            id = R.id.layoutbuttoncontent;
            RelativeLayout layoutbuttoncontent = ViewBindings.findChildViewById(rootView, id);
            if (layoutbuttoncontent == null) {
                break missingId;
            }

            id = R.id.recyclerviewinpayment;
            RecyclerView recyclerviewinpayment = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewinpayment == null) {
                break missingId;
            }

            id = R.id.refreshLayoutinproperptyment;
            SmartRefreshLayout refreshLayoutinproperptyment = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayoutinproperptyment == null) {
                break missingId;
            }

            id = R.id.relacontentquanxuan;
            RelativeLayout relacontentquanxuan = ViewBindings.findChildViewById(rootView, id);
            if (relacontentquanxuan == null) {
                break missingId;
            }

            id = R.id.textviewamounctdes;
            TextView textviewamounctdes = ViewBindings.findChildViewById(rootView, id);
            if (textviewamounctdes == null) {
                break missingId;
            }

            id = R.id.textviewamount;
            TextView textviewamount = ViewBindings.findChildViewById(rootView, id);
            if (textviewamount == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new ActivityPropertyPaymentBinding((LinearLayout) rootView, buttonnextround,
                    imageViewUnSelectquanxuan, layoutbuttoncontent, recyclerviewinpayment,
                    refreshLayoutinproperptyment, relacontentquanxuan, textviewamounctdes,
                    textviewamount);
        }
        // The lookups run in field order, so the first absent view is the one reported. If both
        // textviewamounctdes and textviewamount are missing, only textviewamounctdes is named, as
        // a string of the form package:id/textviewamounctdes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
