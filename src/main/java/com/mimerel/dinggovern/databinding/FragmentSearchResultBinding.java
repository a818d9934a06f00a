/*
 * Gives typed access to the views of the fragment_search_result layout: a LinearLayout root
 * holding a RecyclerView, a SmartRefreshLayout and two SuperTextViews. Either inflate overload
 * builds the layout and hands its root to bind; bind can also be called on a view that was
 * inflated elsewhere. bind looks up each child by id and either fills every field or throws, so an
 * instance that is returned has no null fields. The class holds no state beyond these final
 * references.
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

import com.allen.library.SuperTextView;
import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewinresult;

  @NonNull
  public final SmartRefreshLayout refreshLayoutinresult;

  @NonNull
  public final SuperTextView supertextviewhotleft;

  @NonNull
  public final SuperTextView supertextviewnewright;

  /**
   * The constructor is private, so instances come only from bind, after each argument has been
   * found and checked for null.
   */
  private FragmentSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewinresult, @NonNull SmartRefreshLayout refreshLayoutinresult,
      @NonNull SuperTextView supertextviewhotleft, @NonNull SuperTextView supertextviewnewright) {
    this.rootView = rootView;
    this.recyclerviewinresult = recyclerviewinresult;
    this.refreshLayoutinresult = refreshLayoutinresult;
    this.supertextviewhotleft = supertextviewhotleft;
    this.supertextviewnewright = supertextviewnewright;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. attachToRoot is
    // false because inflating with true returns the parent rather than the layout root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that was not found. For
    // example, if supertextviewhotleft is absent, the first two lookups succeed, id equals
    // R.id.supertextviewhotleft, and the message names that resource.
    missingId: {
      id = R.id.recyclerviewinresult;
      RecyclerView recyclerviewinresult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinresult == null) {
        break missingId;
      }

      id = R.id.refreshLayoutinresult;
      SmartRefreshLayout refreshLayoutinresult = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutinresult == null) {
        break missingId;
      }

      id = R.id.supertextviewhotleft;
      SuperTextView supertextviewhotleft = ViewBindings.findChildViewById(rootView, id);
      if (supertextviewhotleft == null) {
        break missingId;
      }

      id = R.id.supertextviewnewright;
      SuperTextView supertextviewnewright = ViewBindings.findChildViewById(rootView, id);
      if (supertextviewnewright == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of a missing-view error.
      return new FragmentSearchResultBinding((LinearLayout) rootView, recyclerviewinresult,
          refreshLayoutinresult, supertextviewhotleft, supertextviewnewright);
    }
    // This line is reached only through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
