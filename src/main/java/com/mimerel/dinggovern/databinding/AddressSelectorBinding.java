/*
 * Binds the address_selector layout to typed fields so callers reach its tab strip, indicator,
 * list, progress bar and button without repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind resolves each child by id in a fixed order and builds the holder
 * only when every one is found. Otherwise it throws, naming the first absent id in lookup order.
 * The root must be a LinearLayout, since bind casts it.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.ui.jdselect.UninterceptableListView;

/**
 * Holds one reference per required child. The constructor is private, so instances come only from
 * bind and none of these fields is null.
 */
public final class AddressSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayoutcha;

  @NonNull
  public final View indicator;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final HorizontalScrollView layoutHsTab;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final UninterceptableListView listView;

  @NonNull
  public final ProgressBar progressBar;

  private AddressSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayoutcha, @NonNull View indicator, @NonNull ImageView ivBtn,
      @NonNull HorizontalScrollView layoutHsTab, @NonNull LinearLayout layoutTab,
      @NonNull UninterceptableListView listView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.framelayoutcha = framelayoutcha;
    this.indicator = indicator;
    this.ivBtn = ivBtn;
    this.layoutHsTab = layoutHsTab;
    this.layoutTab = layoutTab;
    this.listView = listView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets the inflater use parent to build fitting layout
    // params, while the returned view stays the inflated root that bind expects rather than the
    // parent.
    View root = inflater.inflate(R.layout.address_selector, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the missing view. For
    // example, if iv_btn is absent, the first two lookups pass and the break exits with id equal
    // to R.id.iv_btn.
    missingId: {
      id = R.id.framelayoutcha;
      FrameLayout framelayoutcha = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutcha == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.layout_hs_tab;
      HorizontalScrollView layoutHsTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutHsTab == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.listView;
      UninterceptableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AddressSelectorBinding((LinearLayout) rootView, framelayoutcha, indicator, ivBtn,
          layoutHsTab, layoutTab, listView, progressBar);
    }
    // getResourceName gives the full package:type/entry form, so the message shows exactly which
    // id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
