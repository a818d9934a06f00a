/*
 * Binds CommodityBorrowActivity's four annotated view fields to their layout ids and routes clicks
 * on the borrow button to ClickInCommodityBorrow; unbind reverses both. The binding keeps the
 * target and the button view so that unbind can null the fields and detach the listener.
 */
package com.mimerel.dinggovern.ui.borrow;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityBorrowActivity_ViewBinding implements Unbinder {
  private CommodityBorrowActivity target;

  private View buttonToCommodityView;

  public CommodityBorrowActivity_ViewBinding(CommodityBorrowActivity target) {
    // This form binds against the window's decor view, so the content view must already be set
    // when it is called.
    this(target, target.getWindow().getDecorView());
  }

  public CommodityBorrowActivity_ViewBinding(final CommodityBorrowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.refreshLayoutInCommodity = Utils.findRequiredViewAsType(source, R.id.refreshlayoutincommodity, "field 'refreshLayoutInCommodity'", SmartRefreshLayout.class);
    target.recyclerViewInCommodity = Utils.findRequiredViewAsType(source, R.id.recyclerviewincommodity, "field 'recyclerViewInCommodity'", RecyclerView.class);
    target.layoutButtonInCommodity = Utils.findRequiredViewAsType(source, R.id.layoutbuttonincommodity, "field 'layoutButtonInCommodity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buttontocommodity, "field 'buttonToCommodity' and method 'ClickInCommodityBorrow'");
    target.buttonToCommodity = Utils.castView(view, R.id.buttontocommodity, "field 'buttonToCommodity'", RoundTextView.class);

    buttonToCommodityView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before they reach
    // ClickInCommodityBorrow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ClickInCommodityBorrow(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityBorrowActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutInCommodity = null;
    target.recyclerViewInCommodity = null;
    target.layoutButtonInCommodity = null;
    target.buttonToCommodity = null;

    buttonToCommodityView.setOnClickListener(null);
    buttonToCommodityView = null;
  }
}
