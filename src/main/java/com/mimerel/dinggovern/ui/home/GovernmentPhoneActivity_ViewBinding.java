/*
 * Binds the list and refresh layout of GovernmentPhoneActivity to its fields and clears them again
 * on unbind.
 */
package com.mimerel.dinggovern.ui.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GovernmentPhoneActivity_ViewBinding implements Unbinder {
  private GovernmentPhoneActivity target;

  @UiThread
  public GovernmentPhoneActivity_ViewBinding(GovernmentPhoneActivity target) {
    // With only the activity given, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GovernmentPhoneActivity_ViewBinding(GovernmentPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, naming the field in
    // the message.
    target.recyclerViewInPhone = Utils.findRequiredViewAsType(source, R.id.recyclerviewinphone, "field 'recyclerViewInPhone'", RecyclerView.class);
    target.refreshLayoutInPhone = Utils.findRequiredViewAsType(source, R.id.refreshLayoutinphone, "field 'refreshLayoutInPhone'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GovernmentPhoneActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewInPhone = null;
    target.refreshLayoutInPhone = null;
  }
}
