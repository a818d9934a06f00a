/*
 * Binds the ad_dialog_content_layout layout: a RelativeLayout root that holds a ViewPager, a
 * FlycoPageIndicaor and a FrameLayout. bind takes adRootContent from the root itself, then looks
 * up the other three in order and throws on the first absent id. Both inflate overloads end in
 * bind.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mimerel.dinggovern.R;
import com.flyco.pageindicator.indicator.FlycoPageIndicaor;

public final class AdDialogContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the one getRoot returns; bind fills it from the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout adRootContent;

  @NonNull
  public final FlycoPageIndicaor indicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout viewpagerInstruction;

  private AdDialogContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adRootContent, @NonNull FlycoPageIndicaor indicator,
      @NonNull ViewPager viewPager, @NonNull FrameLayout viewpagerInstruction) {
    this.rootView = rootView;
    this.adRootContent = adRootContent;
    this.indicator = indicator;
    this.viewPager = viewPager;
    this.viewpagerInstruction = viewpagerInstruction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDialogContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDialogContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach false yields parent-based layout params without
    // adding the view; the following addView then needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.ad_dialog_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDialogContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than searched, because findChildViewById skips the view it is called on. As
      // the root it needs no null check, but a root that is not a RelativeLayout throws
      // ClassCastException here, before any lookup runs.
      RelativeLayout adRootContent = (RelativeLayout) rootView;

      FlycoPageIndicaor indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator == null) {
        id = R.id.indicator;
        break missingId;
      }

      // If both indicator and viewPager were absent, only indicator would be reported, because the
      // first failed check breaks out before this lookup runs.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }

      FrameLayout viewpagerInstruction = ViewBindings.findChildViewById(rootView, R.id.viewpager_instruction);
      if (viewpagerInstruction == null) {
        id = R.id.viewpager_instruction;
        break missingId;
      }

      return new AdDialogContentLayoutBinding((RelativeLayout) rootView, adRootContent, indicator,
          viewPager, viewpagerInstruction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
