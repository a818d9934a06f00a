/*
 * Binds the citypickeractivity layout: a RelativeLayout root holding an EditText, two ImageViews,
 * a RoundLinearLayout, two nested RelativeLayouts, two ListViews, a SideLetterBar and two
 * TextViews. inflate builds the layout and passes its root to bind. bind checks eleven ids in a
 * fixed order and builds the binding only when every one resolves. Every field is final and set
 * once in the constructor, so a binding keeps the same view objects for its whole life.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.SideLetterBar;
import com.flyco.roundview.RoundLinearLayout;

public final class CitypickeractivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final RoundLinearLayout layoutroundsearch;

  @NonNull
  public final RelativeLayout layoutsearchtop;

  @NonNull
  public final ListView listviewAllCity;

  @NonNull
  public final ListView listviewSearchResult;

  @NonNull
  public final SideLetterBar sideLetterBar;

  @NonNull
  public final RelativeLayout toolbarLayoutback;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView topArrowBack;

  @NonNull
  public final TextView tvLetterOverlay;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * argument reaches it as null.
   */
  private CitypickeractivityBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearchClear, @NonNull RoundLinearLayout layoutroundsearch,
      @NonNull RelativeLayout layoutsearchtop, @NonNull ListView listviewAllCity,
      @NonNull ListView listviewSearchResult, @NonNull SideLetterBar sideLetterBar,
      @NonNull RelativeLayout toolbarLayoutback, @NonNull TextView toolbarTitle,
      @NonNull ImageView topArrowBack, @NonNull TextView tvLetterOverlay) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchClear = ivSearchClear;
    this.layoutroundsearch = layoutroundsearch;
    this.layoutsearchtop = layoutsearchtop;
    this.listviewAllCity = listviewAllCity;
    this.listviewSearchResult = listviewSearchResult;
    this.sideLetterBar = sideLetterBar;
    this.toolbarLayoutback = toolbarLayoutback;
    this.toolbarTitle = toolbarTitle;
    this.topArrowBack = topArrowBack;
    this.tvLetterOverlay = tvLetterOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitypickeractivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitypickeractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always receives the layout root; with attachToParent true
    // the root is added to parent afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.citypickeractivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitypickeractivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Field names are camel-case forms of the snake-case ids, so R.id.et_search feeds etSearch;
      // renaming an id in the layout changes which R.id constant this line must use.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.layoutroundsearch;
      RoundLinearLayout layoutroundsearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutroundsearch == null) {
        break missingId;
      }

      id = R.id.layoutsearchtop;
      RelativeLayout layoutsearchtop = ViewBindings.findChildViewById(rootView, id);
      if (layoutsearchtop == null) {
        break missingId;
      }

      id = R.id.listview_all_city;
      ListView listviewAllCity = ViewBindings.findChildViewById(rootView, id);
      if (listviewAllCity == null) {
        break missingId;
      }

      id = R.id.listview_search_result;
      ListView listviewSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (listviewSearchResult == null) {
        break missingId;
      }

      id = R.id.side_letter_bar;
      SideLetterBar sideLetterBar = ViewBindings.findChildViewById(rootView, id);
      if (sideLetterBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layoutback;
      RelativeLayout toolbarLayoutback = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutback == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.top_arrow_back;
      ImageView topArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (topArrowBack == null) {
        break missingId;
      }

      // This is the last of the eleven checks. If only tv_letter_overlay is absent, the ten
      // earlier views were found and then dropped, and id still holds R.id.tv_letter_overlay for
      // the message.
      id = R.id.tv_letter_overlay;
      TextView tvLetterOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterOverlay == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters, since several share a type.
      // Swapping listviewAllCity and listviewSearchResult, both ListView, would compile and
      // silently cross the two fields.
      return new CitypickeractivityBinding((RelativeLayout) rootView, etSearch, ivSearchClear,
          layoutroundsearch, layoutsearchtop, listviewAllCity, listviewSearchResult, sideLetterBar,
          toolbarLayoutback, toolbarTitle, topArrowBack, tvLetterOverlay);
    }
    // getResourceName turns the int left in id into its resource name, so the exception text names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
