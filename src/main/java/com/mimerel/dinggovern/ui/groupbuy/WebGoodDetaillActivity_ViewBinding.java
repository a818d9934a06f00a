/*
 * Binds WebGoodDetaillActivity's views with ButterKnife. The constructors look up the web view
 * frame, both progress views and the right toolbar layout under a root view, and store them in the
 * activity's fields. Clicks on the right toolbar layout and on the back layout are routed to the
 * activity's ClickInDetail. unbind clears those fields and listeners, and it may run only once.
 */
package com.mimerel.dinggovern.ui.groupbuy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.eralp.circleprogressview.CircleProgressView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class WebGoodDetaillActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private WebGoodDetaillActivity target;

  private View view2131363354;

  private View view2131364104;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set; any
   * required view that is missing makes the lookup throw.
   */
  public WebGoodDetaillActivity_ViewBinding(WebGoodDetaillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebGoodDetaillActivity_ViewBinding(final WebGoodDetaillActivity target, View source) {
    this.target = target;

    View view;
    target.frameLayoutWebViewDetail = Utils.findRequiredViewAsType(source, R.id.framelayoutwebviedetail, "field 'frameLayoutWebViewDetail'", FrameLayout.class);
    target.materialProgressBarWebdetail = Utils.findRequiredViewAsType(source, R.id.layoutprogressbarwebdetail, "field 'materialProgressBarWebdetail'", MaterialProgressBar.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'mCircleProgressView'", CircleProgressView.class);
    // This view is both a field and a click source, so it is found once as a plain View and then
    // cast to RelativeLayout; a wrongly typed view throws here.
    view = Utils.findRequiredView(source, R.id.toolbar_layoutrightingoodsdetail, "field 'toolbar_layoutRightInGoodsDetail' and method 'ClickInDetail'");
    target.toolbar_layoutRightInGoodsDetail = Utils.castView(view, R.id.toolbar_layoutrightingoodsdetail, "field 'toolbar_layoutRightInGoodsDetail'", RelativeLayout.class);
    view2131364104 = view;
    // DebouncingOnClickListener drops clicks that follow too closely, and both listeners call the
    // same ClickInDetail with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickInDetail(p0);
      }
    });
    // The back layout gets no field; only its listener and the reference needed to detach it later
    // are kept.
    view = Utils.findRequiredView(source, R.id.toolbar_layoutbackinweb, "method 'ClickInDetail'");
    view2131363354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickInDetail(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebGoodDetaillActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayoutWebViewDetail = null;
    target.materialProgressBarWebdetail = null;
    target.mCircleProgressView = null;
    target.toolbar_layoutRightInGoodsDetail = null;

    // Removing the listeners drops their references to the activity held through the anonymous
    // classes.
    view2131364104.setOnClickListener(null);
    view2131364104 = null;
    view2131363354.setOnClickListener(null);
    view2131363354 = null;
  }
}
