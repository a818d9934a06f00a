/*
 * Connects DecorationActivity to its layout: the constructors find the refresh layout and the list
 * by id under the given root, or under the window's decor view, and store them in the activity's
 * fields, failing if either is missing or of another type. unbind clears both fields and the
 * target, so a second call throws IllegalStateException.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DecorationActivity_ViewBinding implements Unbinder {
  private DecorationActivity target;

  public DecorationActivity_ViewBinding(DecorationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DecorationActivity_ViewBinding(DecorationActivity target, View source) {
    this.target = target;

    target.refreshLayoutInDecoration = Utils.findRequiredViewAsType(source, R.id.refreshLayoutindecoration, "field 'refreshLayoutInDecoration'", SmartRefreshLayout.class);
    target.recyclerViewInDecoration = Utils.findRequiredViewAsType(source, R.id.recyclerviewindecoration, "field 'recyclerViewInDecoration'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DecorationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutInDecoration = null;
    target.recyclerViewInDecoration = null;
  }
}
