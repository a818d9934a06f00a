/*
 * Binds SettingActivity to its layout: the constructor finds each view by id, fills seven activity
 * fields, and sets debounced click listeners on seven rows. Six of those rows forward to
 * ClickInSeting and the about row to ClicekInSetting. Every clickable view is also held in this
 * class's own fields, so unbind can detach all listeners after it clears the activity fields. A
 * second unbind call throws IllegalStateException.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each of these View fields keeps a clickable view only so unbind can remove its listener.
   */
  private View layoutSetPushMessageView;

  private View layoutCheckVersionView;

  private View layoutSetTbsDebugView;

  private View aboutMeView;

  private View cleanCacheView;

  private View layoutSetDetailView;

  private View layoutLoginOutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each row that both fills a field and takes clicks is fetched as a plain View, cast for the
    // field, then given its listener; a missing id throws instead of yielding null.
    view = Utils.findRequiredView(source, R.id.rl_push_message, "field 'layoutSetPushMessage' and method 'ClickInSeting'");
    target.layoutSetPushMessage = Utils.castView(view, R.id.rl_push_message, "field 'layoutSetPushMessage'", RelativeLayout.class);
    layoutSetPushMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickInSeting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutcheckversion, "field 'layoutCheckVersion' and method 'ClickInSeting'");
    target.layoutCheckVersion = Utils.castView(view, R.id.layoutcheckversion, "field 'layoutCheckVersion'", RelativeLayout.class);
    layoutCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickInSeting(p0);
      }
    });
    // These views only fill fields and get no listener, so unbind nulls them without holding them
    // here.
    target.imageviewUpdateDian = Utils.findRequiredViewAsType(source, R.id.imageviewupdatedian, "field 'imageviewUpdateDian'", ImageView.class);
    target.textviewUpdateContent = Utils.findRequiredViewAsType(source, R.id.textviewupdatecont, "field 'textviewUpdateContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutsettbsdebug, "field 'layoutSetTbsDebug' and method 'ClickInSeting'");
    target.layoutSetTbsDebug = Utils.castView(view, R.id.layoutsettbsdebug, "field 'layoutSetTbsDebug'", RelativeLayout.class);
    layoutSetTbsDebugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickInSeting(p0);
      }
    });
    target.layoutTbsDoor = Utils.findRequiredViewAsType(source, R.id.layouttbsdoor, "field 'layoutTbsDoor'", TextView.class);
    target.textViewCacheContent = Utils.findRequiredViewAsType(source, R.id.textViewCacheContent, "field 'textViewCacheContent'", TextView.class);
    // Only this row forwards to ClicekInSetting; the other six go to ClickInSeting, which must
    // tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.rl_about_me, "method 'ClicekInSetting'");
    aboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClicekInSetting(p0);
      }
    });
    // The last three rows take clicks but fill no activity field, so this class's reference is
    // their only one.
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "method 'ClickInSeting'");
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickInSeting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutsetdetail, "method 'ClickInSeting'");
    layoutSetDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickInSeting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutloginout, "method 'ClickInSeting'");
    layoutLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickInSeting(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target first makes any later unbind call fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSetPushMessage = null;
    target.layoutCheckVersion = null;
    target.imageviewUpdateDian = null;
    target.textviewUpdateContent = null;
    target.layoutSetTbsDebug = null;
    target.layoutTbsDoor = null;
    target.textViewCacheContent = null;

    // Listeners are removed through this class's references because the activity fields were
    // nulled above, and four of these views never had an activity field.
    layoutSetPushMessageView.setOnClickListener(null);
    layoutSetPushMessageView = null;
    layoutCheckVersionView.setOnClickListener(null);
    layoutCheckVersionView = null;
    layoutSetTbsDebugView.setOnClickListener(null);
    layoutSetTbsDebugView = null;
    aboutMeView.setOnClickListener(null);
    aboutMeView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    layoutSetDetailView.setOnClickListener(null);
    layoutSetDetailView = null;
    layoutLoginOutView.setOnClickListener(null);
    layoutLoginOutView = null;
  }
}
