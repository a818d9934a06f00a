/*
 * Connects FamilyTenantAddActivity's view fields to the views in a layout and sends clicks on
 * layoutroomnumber to ClickInTenantAdd. unbind reverses both, setting the fields to null and
 * removing the listener.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.views.ClearEditText;

/**
 * @brief 租客信息
 */
public class FamilyTenantAddActivity_ViewBinding implements Unbinder {
  private FamilyTenantAddActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View view7f0a0409;

  @UiThread
  public FamilyTenantAddActivity_ViewBinding(FamilyTenantAddActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyTenantAddActivity_ViewBinding(final FamilyTenantAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, and the
    // message names the field.
    target.editviewName = Utils.findRequiredViewAsType(source, R.id.editviewName, "field 'editviewName'", ClearEditText.class);
    target.editviewtentphone = Utils.findRequiredViewAsType(source, R.id.editviewtentphone, "field 'editviewtentphone'", ClearEditText.class);
    target.editviewtentidcard = Utils.findRequiredViewAsType(source, R.id.editviewtentidcard, "field 'editviewtentidcard'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.layoutroomnumber, "field 'layoutroomnumber' and method 'ClickInTenantAdd'");
    target.layoutroomnumber = Utils.castView(view, R.id.layoutroomnumber, "field 'layoutroomnumber'", TextView.class);
    view7f0a0409 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ClickInTenantAdd(clickedView);
      }
    });
    target.textviewauthbuildnumber = Utils.findRequiredViewAsType(source, R.id.textviewauthbuildnumber, "field 'textviewauthbuildnumber'", TextView.class);
    target.it_picker_view = Utils.findRequiredViewAsType(source, R.id.it_picker_view, "field 'it_picker_view'", ImageShowPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyTenantAddActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editviewName = null;
    target.editviewtentphone = null;
    target.editviewtentidcard = null;
    target.layoutroomnumber = null;
    target.textviewauthbuildnumber = null;
    target.it_picker_view = null;

    view7f0a0409.setOnClickListener(null);
    view7f0a0409 = null;
  }
}
