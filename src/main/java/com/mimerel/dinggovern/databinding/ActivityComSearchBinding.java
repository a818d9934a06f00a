/*
 * Gives typed access to the search screen: a ClearEditText search field, a clear icon, a
 * back-arrow icon, a RoundLinearLayout around the field, toolbar RelativeLayouts, a FrameLayout
 * container and a TextView. The inflate overloads inflate the layout and delegate to bind, which
 * resolves eight children by ID and builds the binding only if all are present. layoutsearallcon
 * is taken from the root view itself, so it is the same object that getRoot returns.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.ClearEditText;
import com.flyco.roundview.RoundLinearLayout;

/**
 * A view binding class for the layout activity_com_search.xml (com.mimerel.dinggovern.R.layout.activity_com_search).
 * It contains references to the views with IDs from the layout file.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityComSearchBinding implements ViewBinding {
  // Returned by getRoot; bind casts the root to LinearLayout, so any other root type ends in a
  // ClassCastException.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearchdynamicinsear;

  @NonNull
  public final ImageView ivSearchCleardynamic;

  // Holds the same object as rootView, since bind assigns it from the root rather than finding it
  // by ID.
  @NonNull
  public final LinearLayout layoutsearallcon;

  @NonNull
  public final RoundLinearLayout layoutsearchdynamicsearch;

  @NonNull
  public final RelativeLayout layouttopsearinsearch;

  @NonNull
  public final FrameLayout llContainersearch;

  @NonNull
  public final TextView textviewsearchindynamic;

  @NonNull
  public final RelativeLayout toolbarLayoutsearchdynamic;

  @NonNull
  public final ImageView topArrowSearchdynamic;

  // Only bind calls this constructor. The argument order matters because several parameters share
  // a type: the two RelativeLayouts and the two ImageViews would still compile if swapped.
  private ActivityComSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSearchdynamicinsear, @NonNull ImageView ivSearchCleardynamic,
      @NonNull LinearLayout layoutsearallcon,
      @NonNull RoundLinearLayout layoutsearchdynamicsearch,
      @NonNull RelativeLayout layouttopsearinsearch, @NonNull FrameLayout llContainersearch,
      @NonNull TextView textviewsearchindynamic,
      @NonNull RelativeLayout toolbarLayoutsearchdynamic,
      @NonNull ImageView topArrowSearchdynamic) {
    this.rootView = rootView;
    this.etSearchdynamicinsear = etSearchdynamicinsear;
    this.ivSearchCleardynamic = ivSearchCleardynamic;
    this.layoutsearallcon = layoutsearallcon;
    this.layoutsearchdynamicsearch = layoutsearchdynamicsearch;
    this.layouttopsearinsearch = layouttopsearinsearch;
    this.llContainersearch = llContainersearch;
    this.textviewsearchindynamic = textviewsearchindynamic;
    this.toolbarLayoutsearchdynamic = toolbarLayoutsearchdynamic;
    this.topArrowSearchdynamic = topArrowSearchdynamic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then attaches through addView; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_com_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so a break leaves id naming the first
    // missing view; for example, if the clear icon and the container are both absent, only
    // iv_search_cleardynamic is reported.
    missingId: {
      id = R.id.et_searchdynamicinsear;
      ClearEditText etSearchdynamicinsear = ViewBindings.findChildViewById(rootView, id);
      if (etSearchdynamicinsear == null) {
        break missingId;
      }

      id = R.id.iv_search_cleardynamic;
      ImageView ivSearchCleardynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCleardynamic == null) {
        break missingId;
      }

      // Uses the root itself without a lookup or null check, so this step never breaks out of the
      // block.
      LinearLayout layoutsearallcon = (LinearLayout) rootView;

      id = R.id.layoutsearchdynamicsearch;
      RoundLinearLayout layoutsearchdynamicsearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutsearchdynamicsearch == null) {
        break missingId;
      }

      id = R.id.layouttopsearinsearch;
      RelativeLayout layouttopsearinsearch = ViewBindings.findChildViewById(rootView, id);
      if (layouttopsearinsearch == null) {
        break missingId;
      }

      id = R.id.ll_containersearch;
      FrameLayout llContainersearch = ViewBindings.findChildViewById(rootView, id);
      if (llContainersearch == null) {
        break missingId;
      }

      id = R.id.textviewsearchindynamic;
      TextView textviewsearchindynamic = ViewBindings.findChildViewById(rootView, id);
      if (textviewsearchindynamic == null) {
        break missingId;
      }

      id = R.id.toolbar_layoutsearchdynamic;
      RelativeLayout toolbarLayoutsearchdynamic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutsearchdynamic == null) {
        break missingId;
      }

      id = R.id.top_arrow_searchdynamic;
      ImageView topArrowSearchdynamic = ViewBindings.findChildViewById(rootView, id);
      if (topArrowSearchdynamic == null) {
        break missingId;
      }

      return new ActivityComSearchBinding((LinearLayout) rootView, etSearchdynamicinsear,
          ivSearchCleardynamic, layoutsearallcon, layoutsearchdynamicsearch,
          layouttopsearinsearch, llContainersearch, textviewsearchindynamic,
          toolbarLayoutsearchdynamic, topArrowSearchdynamic);
    }
    // Resolves the failing numeric ID to its resource name so the thrown NullPointerException
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
