/*
 * Connects DoorOpenActivity's refresh layout and grid fields to the views with matching ids in its
 * layout, and sets them back to null on unbind.
 */
package com.mimerel.dinggovern.ui.door;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoorOpenActivity_ViewBinding implements Unbinder {
  private DoorOpenActivity target;

  @UiThread
  public DoorOpenActivity_ViewBinding(DoorOpenActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorOpenActivity_ViewBinding(DoorOpenActivity target, View source) {
    this.target = target;

    target.refreshLayoutInDoorOpen = Utils.findRequiredViewAsType(source, R.id.refreshLayoutindooropen, "field 'refreshLayoutInDoorOpen'", SmartRefreshLayout.class);
    target.recyclerViewInDoorOpen = Utils.findRequiredViewAsType(source, R.id.recyclerViewindooropen, "field 'recyclerViewInDoorOpen'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorOpenActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutInDoorOpen = null;
    target.recyclerViewInDoorOpen = null;
  }
}
