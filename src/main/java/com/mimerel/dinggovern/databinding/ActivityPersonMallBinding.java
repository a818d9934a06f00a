/*
 * Binds the activity_person_mall layout so its root LinearLayout, RecyclerView and
 * SmartRefreshLayout are available as non-null fields. inflate creates the view tree and delegates
 * to bind. bind finds both children by ID, in order, before constructing the binding, and throws
 * if either is absent.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPersonMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewinmall;

  @NonNull
  public final SmartRefreshLayout refreshlayoutinmall;

  /**
   * Private, and called only from bind once both child views are known to exist.
   */
  private ActivityPersonMallBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewinmall,
      @NonNull SmartRefreshLayout refreshlayoutinmall) {
    this.rootView = rootView;
    this.recyclerviewinmall = recyclerviewinmall;
    this.refreshlayoutinmall = refreshlayoutinmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonMallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. It is added to parent afterwards only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_person_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonMallBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the code after this block with id still naming that view.
    // recyclerviewinmall is checked before refreshlayoutinmall, so it is the one reported when
    // both are missing.
    missingId: {
      id = R.id.recyclerviewinmall;
      RecyclerView recyclerviewinmall = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinmall == null) {
        break missingId;
      }

      id = R.id.refreshlayoutinmall;
      SmartRefreshLayout refreshlayoutinmall = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutinmall == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ActivityPersonMallBinding((LinearLayout) rootView, recyclerviewinmall,
          refreshlayoutinmall);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
