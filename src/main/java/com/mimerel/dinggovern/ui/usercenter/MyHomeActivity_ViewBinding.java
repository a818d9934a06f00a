/*
 * Binds the two required views of MyHomeActivity by id, failing if either is missing or of the
 * wrong type, and clears both fields on unbind.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyHomeActivity_ViewBinding implements Unbinder {
  private MyHomeActivity target;

  public MyHomeActivity_ViewBinding(MyHomeActivity target) {
    // This constructor binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyHomeActivity_ViewBinding(MyHomeActivity target, View source) {
    this.target = target;

    target.refreshLayoutinhose = Utils.findRequiredViewAsType(source, R.id.refreshLayoutinhose, "field 'refreshLayoutinhose'", SmartRefreshLayout.class);
    target.recyclerViewInHouse = Utils.findRequiredViewAsType(source, R.id.recyclerviewinhouse, "field 'recyclerViewInHouse'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyHomeActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutinhose = null;
    target.recyclerViewInHouse = null;
  }
}
