/*
 * Finds the refresh layout and the swipe recycler view by id, casts each to its field type and
 * stores it in FaceCollectionActivity; unbind clears both fields again.
 */
package com.mimerel.dinggovern.ui.face;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FaceCollectionActivity_ViewBinding implements Unbinder {
  private FaceCollectionActivity target;

  public FaceCollectionActivity_ViewBinding(FaceCollectionActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FaceCollectionActivity_ViewBinding(FaceCollectionActivity target, View source) {
    this.target = target;

    target.refreshLayoutInFacecollection = Utils.findRequiredViewAsType(source, R.id.refreshlayoutinfacecollection, "field 'refreshLayoutInFacecollection'", SmartRefreshLayout.class);
    target.recyclerViewInFacecollection = Utils.findRequiredViewAsType(source, R.id.recyclerviewinfacecollection, "field 'recyclerViewInFacecollection'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    FaceCollectionActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one already cleared
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutInFacecollection = null;
    target.recyclerViewInFacecollection = null;
  }
}
