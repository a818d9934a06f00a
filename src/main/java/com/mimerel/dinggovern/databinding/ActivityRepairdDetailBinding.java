/*
 * Binds the activity_repaird_detail layout's root LinearLayout and four child views (a
 * RoundTextView, a LinearLayout, a NestedScrollView and a SmartRefreshLayout) into final fields.
 * inflate builds the layout and passes its root to bind. bind looks up each child by id and either
 * calls the private constructor or throws, naming the first id that is missing.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRepairdDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView buttontoacancel;

  @NonNull
  public final LinearLayout layoutbuttoninrepair;

  /**
   * The field name is the camel-case form of the layout id nested_scroll_view, as the lookup in
   * bind shows.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayoutinrepairdetail;

  private ActivityRepairdDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttontoacancel, @NonNull LinearLayout layoutbuttoninrepair,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull SmartRefreshLayout refreshLayoutinrepairdetail) {
    this.rootView = rootView;
    this.buttontoacancel = buttontoacancel;
    this.layoutbuttoninrepair = layoutbuttoninrepair;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayoutinrepairdetail = refreshLayoutinrepairdetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after being inflated detached.
   */
  @NonNull
  public static ActivityRepairdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout's own root, which is what bind
    // needs. With attach set to true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_repaird_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairdDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Lookups
    // stop at the first miss.
    missingId: {
      id = R.id.buttontoacancel;
      RoundTextView buttontoacancel = ViewBindings.findChildViewById(rootView, id);
      if (buttontoacancel == null) {
        break missingId;
      }

      id = R.id.layoutbuttoninrepair;
      LinearLayout layoutbuttoninrepair = ViewBindings.findChildViewById(rootView, id);
      if (layoutbuttoninrepair == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.refreshLayoutinrepairdetail;
      SmartRefreshLayout refreshLayoutinrepairdetail = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutinrepairdetail == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root class
      // throws ClassCastException here.
      return new ActivityRepairdDetailBinding((LinearLayout) rootView, buttontoacancel,
          layoutbuttoninrepair, nestedScrollView, refreshLayoutinrepairdetail);
    }
    // getResourceName returns text in package:id/entry form for the message, ending for example in
    // id/nested_scroll_view when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
