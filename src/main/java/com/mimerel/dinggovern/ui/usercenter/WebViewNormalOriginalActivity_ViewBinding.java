/*
 * Binds a FrameLayout and a MaterialProgressBar into WebViewNormalOriginalActivity, using the same
 * ids as WebViewNormalActivity_ViewBinding, so both activities' layouts must define those ids with
 * matching view types. The single-argument constructor searches the window decor view. unbind
 * clears both fields and throws IllegalStateException if called again.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class WebViewNormalOriginalActivity_ViewBinding implements Unbinder {
  private WebViewNormalOriginalActivity target;

  public WebViewNormalOriginalActivity_ViewBinding(WebViewNormalOriginalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewNormalOriginalActivity_ViewBinding(WebViewNormalOriginalActivity target,
      View source) {
    this.target = target;

    target.frameLayoutWebviewNomal = Utils.findRequiredViewAsType(source, R.id.framelayoutwebviewnomal, "field 'frameLayoutWebviewNomal'", FrameLayout.class);
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.layoutprogressbarnomal, "field 'materialProgressBar'", MaterialProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewNormalOriginalActivity target = this.target;
    // Guards against a second unbind, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayoutWebviewNomal = null;
    target.materialProgressBar = null;
  }
}
