/*
 * Binds MyInfoModifyActivity's single edit box from a root view and clears it in unbind, which may
 * run only once.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.ClearEditText;

public class MyInfoModifyActivity_ViewBinding implements Unbinder {
  private MyInfoModifyActivity target;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public MyInfoModifyActivity_ViewBinding(MyInfoModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoModifyActivity_ViewBinding(MyInfoModifyActivity target, View source) {
    this.target = target;

    target.edittextcontent = Utils.findRequiredViewAsType(source, R.id.edittextcontent, "field 'edittextcontent'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    MyInfoModifyActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittextcontent = null;
  }
}
