/*
 * Binds ReceiptAddressActivity to its layout: the constructor finds the refresh layout, the swipe
 * list and the bottom button by id, stores each in the activity's fields, and sends debounced
 * button clicks to ClickInReceIpt. unbind is meant to run once after the constructor; it nulls
 * those fields and detaches the click listener, and a second call throws IllegalStateException.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ReceiptAddressActivity_ViewBinding implements Unbinder {
  private ReceiptAddressActivity target;

  /**
   * Kept here as well as in the activity field so unbind can still detach the listener after the
   * activity's reference is cleared.
   */
  private View buttontReceiptBottomView;

  public ReceiptAddressActivity_ViewBinding(ReceiptAddressActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptAddressActivity_ViewBinding(final ReceiptAddressActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayoutInReceipt = Utils.findRequiredViewAsType(source, R.id.refreshlayoutinreceipt, "field 'refreshLayoutInReceipt'", SmartRefreshLayout.class);
    target.swipemenuRecyclerViewInReceipt = Utils.findRequiredViewAsType(source, R.id.swipemenurecyclerviewinreceipt, "field 'swipemenuRecyclerViewInReceipt'", SwipeRecyclerView.class);
    // Fetched as a plain View first because the same view both fills a field and receives the
    // click listener; a missing id throws instead of yielding null.
    view = Utils.findRequiredView(source, R.id.buttontreceiptbottom, "field 'buttontReceiptBottom' and method 'ClickInReceIpt'");
    target.buttontReceiptBottom = Utils.castView(view, R.id.buttontreceiptbottom, "field 'buttontReceiptBottom'", RoundTextView.class);
    buttontReceiptBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickInReceIpt(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutInReceipt = null;
    target.swipemenuRecyclerViewInReceipt = null;
    target.buttontReceiptBottom = null;

    // Listener removal uses this class's own reference, since target.buttontReceiptBottom was
    // nulled just above.
    buttontReceiptBottomView.setOnClickListener(null);
    buttontReceiptBottomView = null;
  }
}
