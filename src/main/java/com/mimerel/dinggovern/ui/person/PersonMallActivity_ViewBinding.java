/*
 * Binds PersonMallActivity's refresh layout and recycler view by id from a source view, or from
 * the window's decor view when only the activity is given; both lookups are required and throw if
 * an id is missing or has another type.
 */
package com.mimerel.dinggovern.ui.person;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonMallActivity_ViewBinding implements Unbinder {
  private PersonMallActivity target;

  public PersonMallActivity_ViewBinding(PersonMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonMallActivity_ViewBinding(PersonMallActivity target, View source) {
    this.target = target;

    target.refreshLayoutInMall = Utils.findRequiredViewAsType(source, R.id.refreshlayoutinmall, "field 'refreshLayoutInMall'", SmartRefreshLayout.class);
    target.recyclerViewInMall = Utils.findRequiredViewAsType(source, R.id.recyclerviewinmall, "field 'recyclerViewInMall'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonMallActivity target = this.target;
    // unbind works once: target is cleared first, so a second call throws, and then both view
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutInMall = null;
    target.recyclerViewInMall = null;
  }
}
