/*
 * Connects ComSearchActivity to its layout: it finds the search box and the two clickable views
 * under a root view, stores them, and sends both clicks to ClickInSearch. unbind undoes all of
 * this.
 */
package com.mimerel.dinggovern.comdynamic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.ClearEditText;

public class ComSearchActivity_ViewBinding implements Unbinder {
  private ComSearchActivity target;

  private View view7f0a098b;

  private View view7f0a08e3;

  @UiThread
  public ComSearchActivity_ViewBinding(ComSearchActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComSearchActivity_ViewBinding(final ComSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearchDynamicInSear = Utils.findRequiredViewAsType(source, R.id.et_searchdynamicinsear, "field 'etSearchDynamicInSear'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.toolbar_layoutsearchdynamic, "method 'ClickInSearch'");
    view7f0a098b = view;
    // The debounced listener drops clicks that arrive before the previous click has finished; both
    // views call the same method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ClickInSearch(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textviewsearchindynamic, "method 'ClickInSearch'");
    view7f0a08e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ClickInSearch(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComSearchActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchDynamicInSear = null;

    // Removing the listeners drops their references to the activity.
    view7f0a098b.setOnClickListener(null);
    view7f0a098b = null;
    view7f0a08e3.setOnClickListener(null);
    view7f0a08e3 = null;
  }
}
