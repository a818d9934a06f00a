/*
 * Connects PropertyPaymentActivity's fields to views in its layout and routes clicks on two of
 * them to the activity's ClickInPayMent. The constructor looks up each id in the source view,
 * casts it to the declared type, and wraps both click targets in DebouncingOnClickListener. unbind
 * reverses this by clearing the activity's fields and both listeners.
 */
package com.mimerel.dinggovern.payment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;

public class PropertyPaymentActivity_ViewBinding implements Unbinder{
    private PropertyPaymentActivity target;
    private View view7f0a05cc;
    private View view7f0a00cd;

    @UiThread
    public PropertyPaymentActivity_ViewBinding(PropertyPaymentActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PropertyPaymentActivity_ViewBinding(final PropertyPaymentActivity target, View source) {
        this.target = target;

        View view;
        target.layoutButtonContent = Utils.findRequiredViewAsType(source, R.id.layoutbuttoncontent, "field 'layoutButtonContent'", RelativeLayout.class);
        // findRequiredView throws if the id is absent; its message names the field and method that
        // needed the view.
        view = Utils.findRequiredView(source, R.id.relacontentquanxuan, "field 'relaContentQuanXuan' and method 'ClickInPayMent'");
        target.relaContentQuanXuan = Utils.castView(view, R.id.relacontentquanxuan, "field 'relaContentQuanXuan'", RelativeLayout.class);
        // The clickable views are kept only so that unbind can remove their listeners.
        view7f0a05cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ClickInPayMent(clicked);
            }
        });
        target.imageViewUnSelectQuanXuan = Utils.findRequiredViewAsType(source, R.id.imageViewUnSelectquanxuan, "field 'imageViewUnSelectQuanXuan'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.buttonnextround, "field 'buttonNext' and method 'ClickInPayMent'");
        target.buttonNext = Utils.castView(view, R.id.buttonnextround, "field 'buttonNext'", RoundTextView.class);
        view7f0a00cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ClickInPayMent(clicked);
            }
        });
        target.textviewamount = Utils.findRequiredViewAsType(source, R.id.textviewamount, "field 'textviewamount'", TextView.class);

    }

    @Override
    public void unbind() {
        PropertyPaymentActivity target = this.target;
        // target is nulled by the first unbind, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutButtonContent = null;
        target.relaContentQuanXuan = null;
        target.imageViewUnSelectQuanXuan = null;
        target.buttonNext = null;
        target.textviewamount = null;

        view7f0a05cc.setOnClickListener(null);
        view7f0a05cc = null;
        view7f0a00cd.setOnClickListener(null);
        view7f0a00cd = null;

    }
}
