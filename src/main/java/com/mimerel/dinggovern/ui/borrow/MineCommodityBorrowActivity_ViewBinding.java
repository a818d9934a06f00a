/*
 * Binds the two views MineCommodityBorrowActivity uses, a SmartRefreshLayout and a RecyclerView.
 * It looks each one up by id under a root view and writes it into the activity's field, and unbind
 * sets those fields back to null.
 */
package com.mimerel.dinggovern.ui.borrow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCommodityBorrowActivity_ViewBinding implements Unbinder {
  private MineCommodityBorrowActivity target;

  /**
   * The window's decor view is used as the root, so the lookups succeed only once the activity's
   * layout is in place.
   */
  public MineCommodityBorrowActivity_ViewBinding(MineCommodityBorrowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCommodityBorrowActivity_ViewBinding(MineCommodityBorrowActivity target, View source) {
    this.target = target;

    target.refreshLayoutInMineCommodityBorrow = Utils.findRequiredViewAsType(source, R.id.refreshlayoutinminecommodityborrow, "field 'refreshLayoutInMineCommodityBorrow'", SmartRefreshLayout.class);
    target.recyclerViewInCommodityBorrow = Utils.findRequiredViewAsType(source, R.id.recyclerviewincommodityborrow, "field 'recyclerViewInCommodityBorrow'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineCommodityBorrowActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutInMineCommodityBorrow = null;
    target.recyclerViewInCommodityBorrow = null;
  }
}
