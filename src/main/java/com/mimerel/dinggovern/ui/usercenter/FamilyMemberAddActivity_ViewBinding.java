/*
 * Connects FamilyMemberAddActivity's annotated fields to the views in its layout and wires the
 * room row's click to OnClickInAddMember; unbind undoes both.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.ClearEditText;

public class FamilyMemberAddActivity_ViewBinding implements Unbinder {
  private FamilyMemberAddActivity target;

  private View layoutroomnumberinaddView;

  public FamilyMemberAddActivity_ViewBinding(FamilyMemberAddActivity target) {
    // The window's decor view is the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyMemberAddActivity_ViewBinding(final FamilyMemberAddActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws, and the message names the
    // field.
    target.textviewauthname = Utils.findRequiredViewAsType(source, R.id.textviewauthname, "field 'textviewauthname'", ClearEditText.class);
    target.textviewmemberphone = Utils.findRequiredViewAsType(source, R.id.textviewmemberphone, "field 'textviewmemberphone'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layoutroomnumberinadd, "field 'layoutroomnumberinadd' and method 'OnClickInAddMember'");
    target.layoutroomnumberinadd = Utils.castView(view, R.id.layoutroomnumberinadd, "field 'layoutroomnumberinadd'", RelativeLayout.class);
    // Kept so that unbind can remove the click listener from the same view.
    layoutroomnumberinaddView = view;
    // Repeated clicks are debounced before the activity's handler is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickInAddMember(p0);
      }
    });
    target.textviewroomnumber = Utils.findRequiredViewAsType(source, R.id.textviewauthbuildnumberinadd, "field 'textviewroomnumber'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyMemberAddActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewauthname = null;
    target.textviewmemberphone = null;
    target.layoutroomnumberinadd = null;
    target.textviewroomnumber = null;

    layoutroomnumberinaddView.setOnClickListener(null);
    layoutroomnumberinaddView = null;
  }
}
