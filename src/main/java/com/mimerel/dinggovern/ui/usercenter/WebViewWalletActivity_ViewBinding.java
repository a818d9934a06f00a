/*
 * Looks up the activity's host FrameLayout by id in a view tree, failing when it is absent or of
 * another type, and clears the field on unbind.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;

public class WebViewWalletActivity_ViewBinding implements Unbinder {
  private WebViewWalletActivity target;

  public WebViewWalletActivity_ViewBinding(WebViewWalletActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewWalletActivity_ViewBinding(WebViewWalletActivity target, View source) {
    this.target = target;

    target.frameLayoutWebViewWallet = Utils.findRequiredViewAsType(source, R.id.framelayoutwebviewwallet, "field 'frameLayoutWebViewWallet'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WebViewWalletActivity target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayoutWebViewWallet = null;
  }
}
