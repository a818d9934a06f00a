/*
 * Binds OrderHistoryActivity's views. The constructor looks up the refresh layout and the list by
 * id, by default under the window's decor view, and stores them in the activity's fields; unbind
 * clears them again. A missing view, or one of another type, makes the lookup throw with the
 * field's name.
 */
package com.mimerel.dinggovern.ui.person;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
  private OrderHistoryActivity target;

  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target, View source) {
    this.target = target;

    target.refreshLayoutInOrderPerson = Utils.findRequiredViewAsType(source, R.id.refreshlayoutinorderperson, "field 'refreshLayoutInOrderPerson'", SmartRefreshLayout.class);
    target.recyclerViewInorderPersonOut = Utils.findRequiredViewAsType(source, R.id.recyclerviewinorderpersonout, "field 'recyclerViewInorderPersonOut'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderHistoryActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutInOrderPerson = null;
    target.recyclerViewInorderPersonOut = null;
  }
}
