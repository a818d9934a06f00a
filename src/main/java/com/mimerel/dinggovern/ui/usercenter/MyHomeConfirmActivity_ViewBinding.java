/*
 * Connects MyHomeConfirmActivity's annotated fields to views found by id in the window's decor
 * view or a given source view, and attaches the community row's click handler.
 * findRequiredViewAsType fails when a view is missing or of another type, so the layout must hold
 * all five ids with matching classes.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.ClearEditText;
import com.suke.widget.SwitchButton;

public class MyHomeConfirmActivity_ViewBinding implements Unbinder {
  private MyHomeConfirmActivity target;

  private View viewLayoutChooseVillage;

  public MyHomeConfirmActivity_ViewBinding(MyHomeConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyHomeConfirmActivity_ViewBinding(final MyHomeConfirmActivity target, View source) {
    this.target = target;

    target.textviewAreaVillageName = Utils.findRequiredViewAsType(source, R.id.textviewxiaoquname, "field 'textviewAreaVillageName'", TextView.class);
    target.textviewAuthAddress = Utils.findRequiredViewAsType(source, R.id.textviewauthaddress, "field 'textviewAuthAddress'", ClearEditText.class);
    target.textviewHouseHoldName = Utils.findRequiredViewAsType(source, R.id.textviewhouseholdname, "field 'textviewHouseHoldName'", ClearEditText.class);
    target.textviewAuthHouseHoldpPone = Utils.findRequiredViewAsType(source, R.id.textviewauthhouseholdphone, "field 'textviewAuthHouseHoldpPone'", ClearEditText.class);
    target.switchButtonHouse = Utils.findRequiredViewAsType(source, R.id.switchbuttonhouse, "field 'switchButtonHouse'", SwitchButton.class);
    viewLayoutChooseVillage = Utils.findRequiredView(source, R.id.layoutchoosevillage, "method 'ClickInMyHomeConfirm'");
    // DebouncingOnClickListener drops clicks that follow one another too closely before
    // ClickInMyHomeConfirm runs, in addition to the activity's own double-click check.
    viewLayoutChooseVillage.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ClickInMyHomeConfirm(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyHomeConfirmActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields and removing the click listener drops this binding's references
    // between the activity and its views.
    target.textviewAreaVillageName = null;
    target.textviewAuthAddress = null;
    target.textviewHouseHoldName = null;
    target.textviewAuthHouseHoldpPone = null;
    target.switchButtonHouse = null;

    viewLayoutChooseVillage.setOnClickListener(null);
    viewLayoutChooseVillage = null;
  }
}
