/*
 * Finds the refresh layout and recycler view by id, in the activity's decor view or in a given
 * root view, and stores them in the activity's fields. unbind sets both fields to null and clears
 * the target, so a second call throws IllegalStateException.
 */
package com.mimerel.dinggovern.ui.enforce;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EnforceHistoryActivity_ViewBinding implements Unbinder {
  private EnforceHistoryActivity target;

  public EnforceHistoryActivity_ViewBinding(EnforceHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnforceHistoryActivity_ViewBinding(EnforceHistoryActivity target, View source) {
    this.target = target;

    // The field name passed here is used in the error raised when a view is missing or has the
    // wrong type.
    target.refreshLayoutMineInEnforce = Utils.findRequiredViewAsType(source, R.id.refreshlayoutmineinenforce, "field 'refreshLayoutMineInEnforce'", SmartRefreshLayout.class);
    target.recyclerViewMineInEnforce = Utils.findRequiredViewAsType(source, R.id.recyclerviewmineinenforce, "field 'recyclerViewMineInEnforce'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnforceHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutMineInEnforce = null;
    target.recyclerViewMineInEnforce = null;
  }
}
