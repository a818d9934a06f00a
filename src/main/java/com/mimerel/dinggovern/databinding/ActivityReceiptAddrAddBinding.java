/*
 * Maps the activity_receipt_addr_add layout onto twelve typed fields under a LinearLayout root: a
 * RoundTextView, a RelativeLayout, a kyleduo SwitchButton, six TextViews and three
 * ClearEditTextReceipt inputs. inflate creates the hierarchy and hands it to bind. bind resolves
 * the twelve ids in field order and constructs the object only after the last one succeeds;
 * otherwise it throws a NullPointerException naming the first missing id. The instance keeps final
 * references and never looks views up again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.ClearEditTextReceipt;
import com.flyco.roundview.RoundTextView;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityReceiptAddrAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView buttontreceiptbottomsave;

    @NonNull
    public final RelativeLayout layoutchoosearea;

    /**
     * This SwitchButton is the com.kyleduo.switchbutton class, distinct from the com.suke.widget
     * SwitchButton in the push settings layout.
     */
    @NonNull
    public final SwitchButton switchbuttonreceipt;

    @NonNull
    public final TextView textviedefaulthousedes;

    @NonNull
    public final TextView textvierecephonedes;

    @NonNull
    public final TextView textviewarea;

    @NonNull
    public final TextView textviewareadetaildes;

    /**
     * Names starting with textview are no guide to type here. This field, textviewreceivertop and
     * textviewrecephone are ClearEditTextReceipt views from the app's views package, so check the
     * declared type before changing how they are read.
     */
    @NonNull
    public final ClearEditTextReceipt textviewareadetailmore;

    @NonNull
    public final TextView textviewreceareades;

    @NonNull
    public final TextView textviewreceivernamedes;

    @NonNull
    public final ClearEditTextReceipt textviewreceivertop;

    @NonNull
    public final ClearEditTextReceipt textviewrecephone;

    private ActivityReceiptAddrAddBinding(@NonNull LinearLayout rootView,
            @NonNull RoundTextView buttontreceiptbottomsave,
            @NonNull RelativeLayout layoutchoosearea, @NonNull SwitchButton switchbuttonreceipt,
            @NonNull TextView textviedefaulthousedes, @NonNull TextView textvierecephonedes,
            @NonNull TextView textviewarea, @NonNull TextView textviewareadetaildes,
            @NonNull ClearEditTextReceipt textviewareadetailmore,
            @NonNull TextView textviewreceareades, @NonNull TextView textviewreceivernamedes,
            @NonNull ClearEditTextReceipt textviewreceivertop,
            @NonNull ClearEditTextReceipt textviewrecephone) {
        this.rootView = rootView;
        this.buttontreceiptbottomsave = buttontreceiptbottomsave;
        this.layoutchoosearea = layoutchoosearea;
        this.switchbuttonreceipt = switchbuttonreceipt;
        this.textviedefaulthousedes = textviedefaulthousedes;
        this.textvierecephonedes = textvierecephonedes;
        this.textviewarea = textviewarea;
        this.textviewareadetaildes = textviewareadetaildes;
        this.textviewareadetailmore = textviewareadetailmore;
        this.textviewreceareades = textviewreceareades;
        this.textviewreceivernamedes = textviewreceivernamedes;
        this.textviewreceivertop = textviewreceivertop;
        this.textviewrecephone = textviewrecephone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root as a LinearLayout, the type bind cast it to.
        return rootView;
    }

    @NonNull
    public static ActivityReceiptAddrAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the root detached for the caller
        // to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReceiptAddrAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, not parent, which is what bind
        // needs. The addView below attaches the root only on request and requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.activity_receipt_addr_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReceiptAddrAddBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // All twelve checks share one exit: any break skips the return and reaches the throw with
        // id set to the failed lookup. For example, if only textviewrecephone is missing, the
        // first eleven checks pass and the exception names textviewrecephone.
        missingId: {
            id = R.id.buttontreceiptbottomsave;
            RoundTextView buttontreceiptbottomsave = ViewBindings.findChildViewById(rootView, id);
            if (buttontreceiptbottomsave == null) {
                break missingId;
            }

            id = R.id.layoutchoosearea;
            RelativeLayout layoutchoosearea = ViewBindings.findChildViewById(rootView, id);
            if (layoutchoosearea == null) {
                break missingId;
            }

            id = R.id.switchbuttonreceipt;
            SwitchButton switchbuttonreceipt = ViewBindings.findChildViewById(rootView, id);
            if (switchbuttonreceipt == null) {
                break missingId;
            }

            id = R.id.textviedefaulthousedes;
            TextView textviedefaulthousedes = ViewBindings.findChildViewById(rootView, id);
            if (textviedefaulthousedes == null) {
                break missingId;
            }

            id = R.id.textvierecephonedes;
            TextView textvierecephonedes = ViewBindings.findChildViewById(rootView, id);
            if (textvierecephonedes == null) {
                break missingId;
            }

            id = R.id.textviewarea;
            TextView textviewarea = ViewBindings.findChildViewById(rootView, id);
            if (textviewarea == null) {
                break missingId;
            }

            id = R.id.textviewareadetaildes;
            TextView textviewareadetaildes = ViewBindings.findChildViewById(rootView, id);
            if (textviewareadetaildes == null) {
                break missingId;
            }

            id = R.id.textviewareadetailmore;
            ClearEditTextReceipt textviewareadetailmore = ViewBindings.findChildViewById(rootView, id);
            if (textviewareadetailmore == null) {
                break missingId;
            }

            id = R.id.textviewreceareades;
            TextView textviewreceareades = ViewBindings.findChildViewById(rootView, id);
            if (textviewreceareades == null) {
                break missingId;
            }

            id = R.id.textviewreceivernamedes;
            TextView textviewreceivernamedes = ViewBindings.findChildViewById(rootView, id);
            if (textviewreceivernamedes == null) {
                break missingId;
            }

            id = R.id.textviewreceivertop;
            ClearEditTextReceipt textviewreceivertop = ViewBindings.findChildViewById(rootView, id);
            if (textviewreceivertop == null) {
                break missingId;
            }

            id = R.id.textviewrecephone;
            ClearEditTextReceipt textviewrecephone = ViewBindings.findChildViewById(rootView, id);
            if (textviewrecephone == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order. Several neighbours
            // share a type, such as the six TextViews, so a swap would still compile but bind the
            // wrong views.
            return new ActivityReceiptAddrAddBinding((LinearLayout) rootView,
                    buttontreceiptbottomsave, layoutchoosearea, switchbuttonreceipt,
                    textviedefaulthousedes, textvierecephonedes, textviewarea, textviewareadetaildes,
                    textviewareadetailmore, textviewreceareades, textviewreceivernamedes,
                    textviewreceivertop, textviewrecephone);
        }
        // getResourceName yields a name of the form package:id/entry for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
