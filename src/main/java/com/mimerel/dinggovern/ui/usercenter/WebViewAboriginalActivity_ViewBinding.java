/*
 * Binds the activity's container FrameLayout by id, looking it up in the window decor view unless
 * another source view is given. findRequiredViewAsType fails if the view is missing or of the
 * wrong type. unbind nulls the field and throws IllegalStateException if it is called a second
 * time.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;

public class WebViewAboriginalActivity_ViewBinding implements Unbinder {
  private WebViewAboriginalActivity target;

  public WebViewAboriginalActivity_ViewBinding(WebViewAboriginalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewAboriginalActivity_ViewBinding(WebViewAboriginalActivity target, View source) {
    this.target = target;

    target.frameLayoutWebInorgi = Utils.findRequiredViewAsType(source, R.id.framelayoutwebinorgi, "field 'frameLayoutWebInorgi'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WebViewAboriginalActivity target = this.target;
    // A second unbind call is rejected, because the target reference was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayoutWebInorgi = null;
  }
}
