/*
 * Binds the activity_web_view_detail layout. Its FrameLayout root holds a toolbar area with back
 * and right arrow images and a title, a web content container, two progress views and a marker
 * image. bind looks up ten required descendants in a fixed order. It either returns an instance
 * holding all of them or throws, naming the first one that is absent. Both inflate overloads
 * funnel into bind, and every field is final and set once in the private constructor, so callers
 * can read the fields without null checks.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.eralp.circleprogressview.CircleProgressView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * An instance exists only after every lookup in bind has succeeded, so each public view field
 * refers to a descendant of the view that getRoot returns.
 */
public final class ActivityWebViewDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final RelativeLayout detailTitleLayout;

  @NonNull
  public final FrameLayout framelayoutwebviedetail;

  @NonNull
  public final ImageView imagehongdianindetail;

  @NonNull
  public final MaterialProgressBar layoutprogressbarwebdetail;

  @NonNull
  public final RelativeLayout toolbarLayoutbackinweb;

  @NonNull
  public final RelativeLayout toolbarLayoutrightingoodsdetail;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView topArrowBack;

  @NonNull
  public final ImageView topArrowRight;

  private ActivityWebViewDetailBinding(@NonNull FrameLayout rootView,
      @NonNull CircleProgressView circleProgressView, @NonNull RelativeLayout detailTitleLayout,
      @NonNull FrameLayout framelayoutwebviedetail, @NonNull ImageView imagehongdianindetail,
      @NonNull MaterialProgressBar layoutprogressbarwebdetail,
      @NonNull RelativeLayout toolbarLayoutbackinweb,
      @NonNull RelativeLayout toolbarLayoutrightingoodsdetail, @NonNull TextView toolbarTitle,
      @NonNull ImageView topArrowBack, @NonNull ImageView topArrowRight) {
    this.rootView = rootView;
    this.circleProgressView = circleProgressView;
    this.detailTitleLayout = detailTitleLayout;
    this.framelayoutwebviedetail = framelayoutwebviedetail;
    this.imagehongdianindetail = imagehongdianindetail;
    this.layoutprogressbarwebdetail = layoutprogressbarwebdetail;
    this.toolbarLayoutbackinweb = toolbarLayoutbackinweb;
    this.toolbarLayoutrightingoodsdetail = toolbarLayoutrightingoodsdetail;
    this.toolbarTitle = toolbarTitle;
    this.topArrowBack = topArrowBack;
    this.topArrowRight = topArrowRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params derived from a parent and is not
    // attached, which leaves attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent is used only to build the
    // root's layout params, and addView does the attaching afterwards, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup records its id and breaks out, which skips the remaining
    // lookups and the return. For example, if both toolbar_title and top_arrow_back are absent,
    // execution leaves at toolbar_title and only that id is reported.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type at this assignment, so a view with this id but a different
      // class throws ClassCastException instead of being reported as missing.
      CircleProgressView circleProgressView = ViewBindings.findChildViewById(rootView, R.id.circle_progress_view);
      if (circleProgressView == null) {
        id = R.id.circle_progress_view;
        break missingId;
      }

      RelativeLayout detailTitleLayout = ViewBindings.findChildViewById(rootView, R.id.detail_title_layout);
      if (detailTitleLayout == null) {
        id = R.id.detail_title_layout;
        break missingId;
      }

      FrameLayout framelayoutwebviedetail = ViewBindings.findChildViewById(rootView, R.id.framelayoutwebviedetail);
      if (framelayoutwebviedetail == null) {
        id = R.id.framelayoutwebviedetail;
        break missingId;
      }

      ImageView imagehongdianindetail = ViewBindings.findChildViewById(rootView, R.id.imagehongdianindetail);
      if (imagehongdianindetail == null) {
        id = R.id.imagehongdianindetail;
        break missingId;
      }

      MaterialProgressBar layoutprogressbarwebdetail = ViewBindings.findChildViewById(rootView, R.id.layoutprogressbarwebdetail);
      if (layoutprogressbarwebdetail == null) {
        id = R.id.layoutprogressbarwebdetail;
        break missingId;
      }

      RelativeLayout toolbarLayoutbackinweb = ViewBindings.findChildViewById(rootView, R.id.toolbar_layoutbackinweb);
      if (toolbarLayoutbackinweb == null) {
        id = R.id.toolbar_layoutbackinweb;
        break missingId;
      }

      RelativeLayout toolbarLayoutrightingoodsdetail = ViewBindings.findChildViewById(rootView, R.id.toolbar_layoutrightingoodsdetail);
      if (toolbarLayoutrightingoodsdetail == null) {
        id = R.id.toolbar_layoutrightingoodsdetail;
        break missingId;
      }

      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
      if (toolbarTitle == null) {
        id = R.id.toolbar_title;
        break missingId;
      }

      ImageView topArrowBack = ViewBindings.findChildViewById(rootView, R.id.top_arrow_back);
      if (topArrowBack == null) {
        id = R.id.top_arrow_back;
        break missingId;
      }

      ImageView topArrowRight = ViewBindings.findChildViewById(rootView, R.id.top_arrow_right);
      if (topArrowRight == null) {
        id = R.id.top_arrow_right;
        break missingId;
      }

      // Casting the root to FrameLayout matches the return type of getRoot; a layout whose root is
      // another class would throw here.
      return new ActivityWebViewDetailBinding((FrameLayout) rootView, circleProgressView,
          detailTitleLayout, framelayoutwebviedetail, imagehongdianindetail,
          layoutprogressbarwebdetail, toolbarLayoutbackinweb, toolbarLayoutrightingoodsdetail,
          toolbarTitle, topArrowBack, topArrowRight);
    }
    // This line is reached only through a break, so id is always assigned. getResourceName gives
    // package:type/entry, e.g. "com.mimerel.dinggovern:id/toolbar_title", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
