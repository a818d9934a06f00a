/*
 * Binds the return-confirmation screen's views into fields of CommodityBorrowReturnSubmitActivity.
 * Two of those views, a signature area and a submit button, get debounced listeners that call the
 * activity's ClickInModityBorrowReturn method. The constructor stores these two clickable views in
 * private fields declared at the end of the class. unbind() nulls the activity's fields, then uses
 * those stored views to detach the listeners, and it throws if run a second time.
 */
package com.mimerel.dinggovern.ui.borrow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.views.FJEditTextCountModity;
import com.flyco.roundview.RoundTextView;

/**
 * @function 功能描述：物品归还确认页面
 */
public class CommodityBorrowReturnSubmitActivity_ViewBinding
        implements Unbinder
{

    private CommodityBorrowReturnSubmitActivity target;

    /**
     * Uses the decor view as the root, so the activity's content view must already be set before
     * this binder is built.
     */
    public CommodityBorrowReturnSubmitActivity_ViewBinding(CommodityBorrowReturnSubmitActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public CommodityBorrowReturnSubmitActivity_ViewBinding(CommodityBorrowReturnSubmitActivity target,
                                                           View source)
    {
        this.target = target;

        // Holds each clickable view between its lookup and the attaching of its listener;
        // display-only views never pass through it.
        View view;

        // These three ids and types match ones required by
        // CommodityBorrowDetailActivity_ViewBinding, so each layout that is bound must define them
        // with those view classes.
        target.imageViewInModityDetailUsed = Utils.findRequiredViewAsType(source,
                R.id.imageviewinmoditydetailused,
                "field 'imageViewInModityDetailUsed'",
                ImageView.class);
        target.textViewInModityDetailUsed = Utils.findRequiredViewAsType(source,
                R.id.textviewinmoditydetailused,
                "field 'textViewInModityDetailUsed'",
                TextView.class);
        target.textViewInmodityDetailTimeLimitUsed = Utils.findRequiredViewAsType(source,
                R.id.textviewinmoditydetailtimelimitused,
                "field 'textViewInmodityDetailTimeLimitUsed'",
                TextView.class);

        target.it_picker_viewInModityReturnedSubmit = Utils.findRequiredViewAsType(source,
                R.id.it_picker_viewinmodityreturnedsubmit,
                "field 'it_picker_viewInModityReturnedSubmit'",
                ImageShowPickerView.class);

        //签名

        view = Utils.findRequiredView(source, R.id.relativelayoutsignatureinmodityreturnedsubmit, "field 'relativeLayoutSignatureInModityReturnedSubmit' and method 'ClickInModityBorrowReturn'");
        target.relativeLayoutSignatureInModityReturnedSubmit = Utils.castView(view,R.id.relativelayoutsignatureinmodityreturnedsubmit,
                "field 'relativeLayoutSignatureInModityReturnedSubmit'",
                RelativeLayout.class);
        this.signatureView = view;
        // The listener captures target, so it keeps the activity reachable until unbind() removes
        // the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickInModityBorrowReturn(p0);
            }
        });
        target.linerLayoutSignatureInModityReturnedSubmit = Utils.findRequiredViewAsType(source,
                R.id.linerlayoutsignatureinmodityreturnedsubmit,
                "field 'linerLayoutSignatureInModityReturnedSubmit'",
                LinearLayout.class);
        target.imageviewSignatureBigInModityReturnedSubmit = Utils.findRequiredViewAsType(source,
                R.id.imageviewsignaturebiginmodityreturnedsubmit,
                "field 'imageviewSignatureBigInModityReturnedSubmit'",
                ImageView.class);

        target.editInCommodityRemarksInReturnedSubmit = Utils.findRequiredViewAsType(source,
                R.id.editincommodityremarksinreturnedsubmit,
                "field 'editInCommodityRemarksInReturnedSubmit'",
                FJEditTextCountModity.class);
        target.textViewHelpInCommodityReturnedSubmit = Utils.findRequiredViewAsType(source,
                R.id.textviewhelpincommodityreturnedsubmit,
                "field 'textViewHelpInCommodityReturnedSubmit'",
                TextView.class);

        //确认提交
        view = Utils.findRequiredView(source, R.id.buttontoreturnedinmoditydetailsubmit, "field 'buttonToReturnedInModityDetailSubmit' and method 'ClickInModityBorrowReturn'");
        target.buttonToReturnedInModityDetailSubmit = Utils.castView(view,R.id.buttontoreturnedinmoditydetailsubmit,
                "field 'buttonToReturnedInModityDetailSubmit'",
                RoundTextView.class);
        submitView = view;

        // Both clickable views call the same activity method with the clicked view, and the
        // debouncer drops repeated taps that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickInModityBorrowReturn(p0);
            }
        });

    }

    /**
     * Checks target first, so a repeated call throws before it reaches signatureView. That field
     * is null by then and would otherwise throw NullPointerException.
     */
    @Override
    public void unbind()
    {
        CommodityBorrowReturnSubmitActivity t = target;
        if (t == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        t.imageViewInModityDetailUsed = null;
        t.textViewInModityDetailUsed = null;
        t.textViewInmodityDetailTimeLimitUsed = null;
        t.it_picker_viewInModityReturnedSubmit = null;
        t.relativeLayoutSignatureInModityReturnedSubmit = null;
        t.linerLayoutSignatureInModityReturnedSubmit = null;
        t.imageviewSignatureBigInModityReturnedSubmit = null;
        t.editInCommodityRemarksInReturnedSubmit = null;
        t.textViewHelpInCommodityReturnedSubmit = null;
        t.buttonToReturnedInModityDetailSubmit = null;

        // Detaching the listeners drops their captured reference to the activity.
        signatureView.setOnClickListener(null);
        signatureView = null;
        submitView.setOnClickListener(null);
        submitView = null;


    }


    /**
     * Declared after the methods but assigned in the constructor; Java allows field declarations
     * anywhere in a class body.
     */
    private View signatureView;
    private View submitView;

}
