/*
 * Connects PropertyRepairTransActivity's list and refresh fields to the views with those ids under
 * a given root view, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as that root. findRequiredViewAsType fails if an id is missing or its view
 * has the wrong type.
 */
package com.mimerel.dinggovern.ui.property;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PropertyRepairTransActivity_ViewBinding implements Unbinder {
  private PropertyRepairTransActivity target;

  public PropertyRepairTransActivity_ViewBinding(PropertyRepairTransActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PropertyRepairTransActivity_ViewBinding(PropertyRepairTransActivity target, View source) {
    this.target = target;

    target.recyclerViewinPropertyRepairtrans = Utils.findRequiredViewAsType(source, R.id.recyclerviewinpropertyrepairtrans, "field 'recyclerViewinPropertyRepairtrans'", RecyclerView.class);
    target.refreshLayoutPropertyRepairtrans = Utils.findRequiredViewAsType(source, R.id.refreshLayoutpropertyrepairtrans, "field 'refreshLayoutPropertyRepairtrans'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PropertyRepairTransActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewinPropertyRepairtrans = null;
    target.refreshLayoutPropertyRepairtrans = null;
  }
}
