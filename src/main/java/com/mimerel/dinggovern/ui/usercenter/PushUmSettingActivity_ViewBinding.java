/*
 * Connects PushUmSettingActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id under a root view, by default the window's decor view,
 * assigns it to the activity's field, and makes the two row layouts call OnClickInPushSetting.
 * unbind reverses this by clearing the fields and click listeners, and it can run only once.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.suke.widget.SwitchButton;

public class PushUmSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have been released.
   */
  private PushUmSettingActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the click listener after that
   * field is nulled.
   */
  private View relativeMessageSystemsetView;

  private View relativeCleanMessageView;

  @UiThread
  public PushUmSettingActivity_ViewBinding(PushUmSettingActivity target) {
    // The decor view is the search root, so every bound id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushUmSettingActivity_ViewBinding(final PushUmSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent, so
    // the layout and the annotations must match.
    view = Utils.findRequiredView(source, R.id.relativemessagesystemset, "field 'relativeMessageSystemset' and method 'OnClickInPushSetting'");
    target.relativeMessageSystemset = Utils.castView(view, R.id.relativemessagesystemset, "field 'relativeMessageSystemset'", RelativeLayout.class);
    relativeMessageSystemsetView = view;
    // DebouncingOnClickListener drops repeated taps that arrive too close together, then forwards
    // to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickInPushSetting(p0);
      }
    });
    // These views are only assigned, with no listeners; their switch listeners are attached by the
    // activity in initViews.
    target.textviewMessageState = Utils.findRequiredViewAsType(source, R.id.textviewmessagestate, "field 'textviewMessageState'", TextView.class);
    target.switchButtonAppBanners = Utils.findRequiredViewAsType(source, R.id.switchbuttonappbanners, "field 'switchButtonAppBanners'", SwitchButton.class);
    target.switchButtonAppSound = Utils.findRequiredViewAsType(source, R.id.switchbuttonappsound, "field 'switchButtonAppSound'", SwitchButton.class);
    target.switchButtonAppShock = Utils.findRequiredViewAsType(source, R.id.switchbuttonappshock, "field 'switchButtonAppShock'", SwitchButton.class);
    target.switchButtonAppMiddayrest = Utils.findRequiredViewAsType(source, R.id.switchbuttonappmiddayrest, "field 'switchButtonAppMiddayrest'", SwitchButton.class);
    target.switchButtonAppPersonalized = Utils.findRequiredViewAsType(source, R.id.switchbuttonapppersonalized, "field 'switchButtonAppPersonalized'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.relativecleanmessage, "field 'relativeCleanMessage' and method 'OnClickInPushSetting'");
    target.relativeCleanMessage = Utils.castView(view, R.id.relativecleanmessage, "field 'relativeCleanMessage'", RelativeLayout.class);
    relativeCleanMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickInPushSetting(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushUmSettingActivity target = this.target;
    // A second unbind fails fast because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeMessageSystemset = null;
    target.textviewMessageState = null;
    target.switchButtonAppBanners = null;
    target.switchButtonAppSound = null;
    target.switchButtonAppShock = null;
    target.switchButtonAppMiddayrest = null;
    target.switchButtonAppPersonalized = null;
    target.relativeCleanMessage = null;

    // Detaching the listeners stops these views from keeping the handlers, which capture the
    // activity, alive.
    relativeMessageSystemsetView.setOnClickListener(null);
    relativeMessageSystemsetView = null;
    relativeCleanMessageView.setOnClickListener(null);
    relativeCleanMessageView = null;
  }
}
