/*
 * Looks up the activity's refresh layout and recycler view by id and assigns them to its fields,
 * failing if either view is missing or of the wrong type; unbind sets both fields back to null.
 */
package com.mimerel.dinggovern.ui.suggestion;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SuggestionsListActivity_ViewBinding implements Unbinder {
  private SuggestionsListActivity target;

  public SuggestionsListActivity_ViewBinding(SuggestionsListActivity target) {
    // Without an explicit root view, both views are searched for in the activity window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionsListActivity_ViewBinding(SuggestionsListActivity target, View source) {
    this.target = target;

    target.refreshLayoutInSuggestions = Utils.findRequiredViewAsType(source, R.id.refreshlayoutinsuggestions, "field 'refreshLayoutInSuggestions'", SmartRefreshLayout.class);
    target.recyclerviewInSuggestions = Utils.findRequiredViewAsType(source, R.id.recyclerviewinsuggestions, "field 'recyclerviewInSuggestions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SuggestionsListActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutInSuggestions = null;
    target.recyclerviewInSuggestions = null;
  }
}
