/*
 * Finds ParkingActivity's refresh layout and list in a source view (by default the window's decor
 * view) and assigns them to its fields. unbind sets both fields back to null and can be called
 * only once.
 */
package com.mimerel.dinggovern.parkmanagement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ParkingActivity_ViewBinding implements Unbinder {
  private ParkingActivity target;

  public ParkingActivity_ViewBinding(ParkingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParkingActivity_ViewBinding(ParkingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.refreshLayoutInParking = Utils.findRequiredViewAsType(source, R.id.refreshlayoutinparking, "field 'refreshLayoutInParking'", SmartRefreshLayout.class);
    target.recyclerviewparking = Utils.findRequiredViewAsType(source, R.id.recyclerviewparking, "field 'recyclerviewparking'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ParkingActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutInParking = null;
    target.recyclerviewparking = null;
  }
}
