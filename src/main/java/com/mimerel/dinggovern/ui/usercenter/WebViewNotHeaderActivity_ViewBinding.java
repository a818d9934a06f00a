/*
 * Binds three views into WebViewNotHeaderActivity by id: a FrameLayout container, a
 * CircleProgressView and a MaterialProgressBar, searching the decor view unless a source view is
 * supplied. Every lookup is required, so the layout must contain all three ids with these types,
 * or binding fails. unbind nulls all three fields and throws IllegalStateException on a repeat
 * call.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.eralp.circleprogressview.CircleProgressView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class WebViewNotHeaderActivity_ViewBinding implements Unbinder {
  private WebViewNotHeaderActivity target;

  public WebViewNotHeaderActivity_ViewBinding(WebViewNotHeaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewNotHeaderActivity_ViewBinding(WebViewNotHeaderActivity target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing or mistyped view stops binding before the
    // later fields are set.
    target.frameLayoutWebviewNomalNotHeader = Utils.findRequiredViewAsType(source, R.id.framelayoutwebviewnotheader, "field 'frameLayoutWebviewNomalNotHeader'", FrameLayout.class);
    target.mCircleProgressViewNotHeader = Utils.findRequiredViewAsType(source, R.id.circle_progress_viewnotheader, "field 'mCircleProgressViewNotHeader'", CircleProgressView.class);
    target.materialProgressBarNotHeader = Utils.findRequiredViewAsType(source, R.id.layoutprogressbarnotheader, "field 'materialProgressBarNotHeader'", MaterialProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewNotHeaderActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayoutWebviewNomalNotHeader = null;
    target.mCircleProgressViewNotHeader = null;
    target.materialProgressBarNotHeader = null;
  }
}
