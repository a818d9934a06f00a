/*
 * Binds the authorization-history screen's refresh layout and record list to its fields by id, and
 * nulls them on unbind. The one-argument constructor searches the window's decor view, so the
 * layout must already be set. A second unbind throws IllegalStateException.
 */
package com.mimerel.dinggovern.ui.door;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoorAuthHistoryActivity_ViewBinding implements Unbinder {
  private DoorAuthHistoryActivity target;

  public DoorAuthHistoryActivity_ViewBinding(DoorAuthHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoorAuthHistoryActivity_ViewBinding(DoorAuthHistoryActivity target, View source) {
    this.target = target;

    target.refreshLayoutInDoorAuthHistory = Utils.findRequiredViewAsType(source, R.id.refreshlayoutindoorauthhistory, "field 'refreshLayoutInDoorAuthHistory'", SmartRefreshLayout.class);
    target.recyclerViewInDoorAuthHistory = Utils.findRequiredViewAsType(source, R.id.recyclerviewindoorauthhistory, "field 'recyclerViewInDoorAuthHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DoorAuthHistoryActivity target = this.target;
    // Nulling the target first makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutInDoorAuthHistory = null;
    target.recyclerViewInDoorAuthHistory = null;
  }
}
