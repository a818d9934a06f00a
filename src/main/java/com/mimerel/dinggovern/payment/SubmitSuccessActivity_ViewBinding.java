/*
 * Binds the views of a SubmitSuccessActivity layout into the activity's fields with ButterKnife
 * and sends their clicks to one handler. The two-argument constructor looks up each view in source
 * by resource id. It fills five display fields and six clickable fields, and keeps each clickable
 * view in a private field so its listener can be removed later. The one-argument constructor uses
 * the activity window's decor view as the source. unbind() may be called once; it nulls every
 * activity field and detaches every listener.
 */
package com.mimerel.dinggovern.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;

public class SubmitSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); null here marks the bindings as already
   * cleared.
   */
  private SubmitSuccessActivity target;

  /**
   * Each of the six private view fields keeps one clickable view so unbind() can detach its
   * listener without looking it up again.
   */
  private View view7f0a0864;

  private View view7f0a06a4;

  private View view7f0a03e4;

  private View view7f0a0404;

  private View view7f0a042f;

  private View view7f0a03d8;

  public SubmitSuccessActivity_ViewBinding(SubmitSuccessActivity target) {
    // The decor view only holds the layout once the activity has set its content, so this
    // constructor must run after that; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitSuccessActivity_ViewBinding(final SubmitSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. A missing id or a wrong view type fails
    // here, and the quoted field name appears in the error message.
    target.imageViewFlagLeft = Utils.findRequiredViewAsType(source, R.id.imageflagleft, "field 'imageViewFlagLeft'", ImageView.class);
    target.textViewpaycontentdes = Utils.findRequiredViewAsType(source, R.id.textViewpaycontentdes, "field 'textViewpaycontentdes'", TextView.class);
    target.textViewpaycontent = Utils.findRequiredViewAsType(source, R.id.textViewpaycontent, "field 'textViewpaycontent'", TextView.class);
    target.textViewpayorderdes = Utils.findRequiredViewAsType(source, R.id.textViewpayorderdes, "field 'textViewpayorderdes'", TextView.class);
    target.textViewpayorder = Utils.findRequiredViewAsType(source, R.id.textViewpayorder, "field 'textViewpayorder'", TextView.class);
    // Clickable views are found as plain views first, so the same reference can be cast into the
    // activity field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.textviewlookconent, "field 'textviewlookconent' and method 'ClickInSubmitSuccess'");
    target.textviewlookconent = Utils.castView(view, R.id.textviewlookconent, "field 'textviewlookconent'", RoundTextView.class);
    view7f0a0864 = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks, so a quick double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views call this one handler, so it must tell them apart by the view it
        // receives.
        target.ClickInSubmitSuccess(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewbackhome, "field 'textViewbackhome' and method 'ClickInSubmitSuccess'");
    target.textViewbackhome = Utils.castView(view, R.id.textViewbackhome, "field 'textViewbackhome'", RoundTextView.class);
    view7f0a06a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickInSubmitSuccess(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutpaymentinsub, "field 'layoutpaymentinsub' and method 'ClickInSubmitSuccess'");
    target.layoutpaymentinsub = Utils.castView(view, R.id.layoutpaymentinsub, "field 'layoutpaymentinsub'", RelativeLayout.class);
    view7f0a03e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickInSubmitSuccess(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutrepairinsub, "field 'layoutrepairinsub' and method 'ClickInSubmitSuccess'");
    target.layoutrepairinsub = Utils.castView(view, R.id.layoutrepairinsub, "field 'layoutrepairinsub'", RelativeLayout.class);
    view7f0a0404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickInSubmitSuccess(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layouttuangouinsub, "field 'layouttuangouinsub' and method 'ClickInSubmitSuccess'");
    target.layouttuangouinsub = Utils.castView(view, R.id.layouttuangouinsub, "field 'layouttuangouinsub'", RelativeLayout.class);
    view7f0a042f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickInSubmitSuccess(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutmyhouseinsub, "field 'layoutmyhouseinsub' and method 'ClickInSubmitSuccess'");
    target.layoutmyhouseinsub = Utils.castView(view, R.id.layoutmyhouseinsub, "field 'layoutmyhouseinsub'", RelativeLayout.class);
    view7f0a03d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickInSubmitSuccess(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitSuccessActivity target = this.target;
    // A second call to unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer holds the
    // activity.
    this.target = null;

    target.imageViewFlagLeft = null;
    target.textViewpaycontentdes = null;
    target.textViewpaycontent = null;
    target.textViewpayorderdes = null;
    target.textViewpayorder = null;
    target.textviewlookconent = null;
    target.textViewbackhome = null;
    target.layoutpaymentinsub = null;
    target.layoutrepairinsub = null;
    target.layouttuangouinsub = null;
    target.layoutmyhouseinsub = null;

    // Removing each listener drops the anonymous listener, which captures target, from the view.
    view7f0a0864.setOnClickListener(null);
    view7f0a0864 = null;
    view7f0a06a4.setOnClickListener(null);
    view7f0a06a4 = null;
    view7f0a03e4.setOnClickListener(null);
    view7f0a03e4 = null;
    view7f0a0404.setOnClickListener(null);
    view7f0a0404 = null;
    view7f0a042f.setOnClickListener(null);
    view7f0a042f = null;
    view7f0a03d8.setOnClickListener(null);
    view7f0a03d8 = null;
  }
}
