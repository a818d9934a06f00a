/*
 * Looks up every view the borrow-submit form uses under a root view, stores each one in a field of
 * CommodityBorrowAddSubmitActivity, and attaches click handlers to four of them: the room chooser,
 * the time chooser, the signature area and the submit button. The one-argument constructor passes
 * the activity's window decor view as the root to the two-argument constructor, which does all the
 * lookups. The four clickable views are also kept in this object's own fields so that unbind() can
 * later detach their listeners. unbind() may run only once, and after it the activity's view
 * fields are null.
 */
package com.mimerel.dinggovern.ui.borrow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.views.ClearEditText;
import com.mimerel.dinggovern.views.FJEditTextCountModity;
import com.flyco.roundview.RoundTextView;

/**
 * Implements ButterKnife's Unbinder, so the owner calls unbind() to release every view reference
 * set here.
 */
public class CommodityBorrowAddSubmitActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity that receives the bound views. unbind() sets it to null, and that null is
     * how a second unbind() call is detected.
     */
    private CommodityBorrowAddSubmitActivity target;

    /**
     * Keeps the clickable views apart from the activity's fields, so their listeners can still be
     * removed in unbind() after those fields have been nulled.
     */
    private View chooseRoomView;
    private View chooseTimeView;
    private View signatureView;
    private View submitView;


    /**
     * Uses the decor view as the root, so the activity's layout must already be set as its content
     * before this runs, or the required lookups fail.
     */
    public CommodityBorrowAddSubmitActivity_ViewBinding(CommodityBorrowAddSubmitActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException if the id is missing from source, with the
     * quoted field description in the message. The cast fails if the view is not of the declared
     * class. A layout mismatch therefore shows up here at bind time rather than later as a null
     * dereference.
     */
    public CommodityBorrowAddSubmitActivity_ViewBinding(final CommodityBorrowAddSubmitActivity target,
                                                        View source)
    {
        this.target = target;

        // Reuses one local for each clickable view, so the same View is cast into the activity
        // field and also kept for removing its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.layoutchooseroominmodity, "field 'layoutChooseRoomInModity' and method 'ClickInModityBorrowAddSubmit'");
        target.layoutChooseRoomInModity = Utils.castView(view,R.id.layoutchooseroominmodity,
                "field 'layoutChooseRoomInModity'", RelativeLayout.class);
        this.chooseRoomView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not run the handler twice. target is declared final because the anonymous class
        // captures it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views call this one activity method, passing the clicked view
                // as its argument.
                target.ClickInModityBorrowAddSubmit(p0);
            }
        });

        // Display-only views are found and cast in one call, because no listener needs them kept
        // as a raw View.
        target.textViewRoomInModity = Utils.findRequiredViewAsType(source,
                R.id.textviewroominmodity,
                "field 'textViewRoomInModity'",
                TextView.class);
        target.editViewNameInModity = Utils.findRequiredViewAsType(source,
                R.id.editviewnameinmodity,
                "field 'editViewNameInModity'",
                ClearEditText.class);
        target.textViewPhoneNumberInModity = Utils.findRequiredViewAsType(source,
                R.id.textviewphonenumberinmodity,
                "field 'textViewPhoneNumberInModity'",
                ClearEditText.class);
        // The RecyclerView is bound without an adapter or a layout manager, so the activity must
        // supply both before any rows can appear.
        target.recyclerViewInAddModity = Utils.findRequiredViewAsType(source,
                R.id.recyclerviewinaddmodity,
                "field 'recyclerViewInAddModity'",
                RecyclerView.class);
        target.textViewAddressInModity = Utils.findRequiredViewAsType(source,
                R.id.textviewaddressinmodity,
                "field 'textViewAddressInModity'",
                TextView.class);

        view = Utils.findRequiredView(source, R.id.layoutchoosetimeinmodity, "field 'layoutChooseTimeInModity' and method 'ClickInModityBorrowAddSubmit'");
        target.layoutChooseTimeInModity = Utils.castView(view,R.id.layoutchoosetimeinmodity,
                "field 'layoutChooseTimeInModity'", RelativeLayout.class);
        this.chooseTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickInModityBorrowAddSubmit(p0);
            }
        });
        target.textViewTimeInModity = Utils.findRequiredViewAsType(source,
                R.id.textviewtimeinmodity,
                "field 'textViewTimeInModity'",
                TextView.class);
        target.it_picker_viewInModityBorrow = Utils.findRequiredViewAsType(source,
                R.id.it_picker_viewinmodityborrow,
                "field 'it_picker_viewInModityBorrow'",
                ImageShowPickerView.class);
        //签名
        view = Utils.findRequiredView(source, R.id.relativelayoutsignatureinmodity, "field 'relativeLayoutSignatureInModity' and method 'ClickInModityBorrowAddSubmit'");
        target.relativeLayoutSignatureInModity = Utils.castView(view,R.id.relativelayoutsignatureinmodity,
                "field 'relativeLayoutSignatureInModity'", RelativeLayout.class);
        this.signatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickInModityBorrowAddSubmit(p0);
            }
        });
        target.linerLayoutSignatureInModity = Utils.findRequiredViewAsType(source,
                R.id.linerlayoutsignatureinmodity,
                "field 'linerLayoutSignatureInModity'",
                LinearLayout.class);
        target.imageViewSignatureBig = Utils.findRequiredViewAsType(source,
                R.id.imageviewsignaturebig,
                "field 'imageViewSignatureBig'",
                ImageView.class);

        target.editInCommodityBorrowRemarks = Utils.findRequiredViewAsType(source,
                R.id.editincommodityborrowremarks,
                "field 'editInCommodityBorrowRemarks'",
                FJEditTextCountModity.class);
        target.textViewHelpInCommodityBorrow = Utils.findRequiredViewAsType(source,
                R.id.textviewhelpincommodityborrow,
                "field 'textViewHelpInCommodityBorrow'",
                TextView.class);
        target.layoutButtonInCommodityAddSubmit = Utils.findRequiredViewAsType(source,
                R.id.layoutbuttonincommodityaddsubmit,
                "field 'layoutButtonInCommodityAddSubmit'",
                LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.buttontosubmitinmodityborrow, "field 'buttonToSubmitInModityBorrow' and method 'ClickInModityBorrowAddSubmit'");
        target.buttonToSubmitInModityBorrow = Utils.castView(view,R.id.buttontosubmitinmodityborrow,
                "field 'buttonToSubmitInModityBorrow'", RoundTextView.class);
        this.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickInModityBorrowAddSubmit(p0);
            }
        });
    }

    /**
     * Checks target before anything else, so a repeated call throws at once and never reaches the
     * listener views. Those views are already null by then and would otherwise throw
     * NullPointerException.
     */
    @Override
    public void unbind() {
        CommodityBorrowAddSubmitActivity t = target;
        if (t == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        // Drops the activity's references to each bound view. Every field set in the constructor
        // has a matching line here.
        t.layoutChooseRoomInModity = null;
        t.textViewRoomInModity = null;
        t.editViewNameInModity = null;
        t.textViewPhoneNumberInModity = null;
        t.recyclerViewInAddModity = null;
        t.textViewAddressInModity = null;
        t.layoutChooseTimeInModity = null;
        t.textViewTimeInModity = null;
        t.it_picker_viewInModityBorrow = null;

        t.relativeLayoutSignatureInModity = null;
        t.linerLayoutSignatureInModity = null;
        t.imageViewSignatureBig = null;

        t.editInCommodityBorrowRemarks = null;
        t.textViewHelpInCommodityBorrow = null;
        t.layoutButtonInCommodityAddSubmit = null;
        t.buttonToSubmitInModityBorrow = null;

        // Removes each listener before dropping the view, because each anonymous listener keeps a
        // reference to the activity through the captured target.
        chooseRoomView.setOnClickListener(null);
        chooseRoomView = null;
        chooseTimeView.setOnClickListener(null);
        chooseTimeView = null;
        signatureView.setOnClickListener(null);
        signatureView = null;
        submitView.setOnClickListener(null);
        submitView = null;

    }
}
