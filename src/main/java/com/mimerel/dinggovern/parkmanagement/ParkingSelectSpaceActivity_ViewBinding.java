/*
 * Binds a ParkingSelectSpaceActivity's refresh layout and parking-space RecyclerView fields to
 * views looked up by resource id, and sets them back to null on unbind.
 */
package com.mimerel.dinggovern.parkmanagement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ParkingSelectSpaceActivity_ViewBinding implements Unbinder {
  private ParkingSelectSpaceActivity target;

  public ParkingSelectSpaceActivity_ViewBinding(ParkingSelectSpaceActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ParkingSelectSpaceActivity_ViewBinding(ParkingSelectSpaceActivity target, View source) {
    this.target = target;

    target.refreshLayoutInParkspace = Utils.findRequiredViewAsType(source, R.id.refreshlayoutinparkspace, "field 'refreshLayoutInParkspace'", SmartRefreshLayout.class);
    target.recyclerviewParkspace = Utils.findRequiredViewAsType(source, R.id.recyclerviewparkspace, "field 'recyclerviewParkspace'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ParkingSelectSpaceActivity target = this.target;
    // Only one unbind is allowed: the target is cleared first, so a second call stops here and
    // never touches the released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutInParkspace = null;
    target.recyclerviewParkspace = null;
  }
}
