/*
 * Wraps the inflated activity_commodity_signature layout and keeps typed, non-null references to
 * its views, which include a PaletteView and two RoundTextViews. inflate builds the tree and calls
 * bind, which finds the five children by id beneath the root. bind reuses the root itself for one
 * field instead of searching for it, and throws on the first id not found.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.PaletteView;
import com.flyco.roundview.RoundTextView;

public final class ActivityCommoditySignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView buttonsignatureclear;

  @NonNull
  public final RoundTextView buttonsignaturesure;

  /**
   * The same object as rootView, not a separate child; bind assigns it straight from the root.
   */
  @NonNull
  public final LinearLayout commoditysignatureactivityoutside;

  @NonNull
  public final FrameLayout framelayoutbootomheight;

  @NonNull
  public final RelativeLayout layoutcontentinmoditybottom;

  @NonNull
  public final PaletteView paletteinmodityborrow;

  private ActivityCommoditySignatureBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttonsignatureclear, @NonNull RoundTextView buttonsignaturesure,
      @NonNull LinearLayout commoditysignatureactivityoutside,
      @NonNull FrameLayout framelayoutbootomheight,
      @NonNull RelativeLayout layoutcontentinmoditybottom,
      @NonNull PaletteView paletteinmodityborrow) {
    this.rootView = rootView;
    this.buttonsignatureclear = buttonsignatureclear;
    this.buttonsignaturesure = buttonsignaturesure;
    this.commoditysignatureactivityoutside = commoditysignatureactivityoutside;
    this.framelayoutbootomheight = framelayoutbootomheight;
    this.layoutcontentinmoditybottom = layoutcontentinmoditybottom;
    this.paletteinmodityborrow = paletteinmodityborrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommoditySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommoditySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_commodity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the binding or throws a NullPointerException naming the first missing id. rootView
   * must be a LinearLayout, since it is cast twice.
   */
  @NonNull
  public static ActivityCommoditySignatureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.buttonsignatureclear;
      RoundTextView buttonsignatureclear = ViewBindings.findChildViewById(rootView, id);
      if (buttonsignatureclear == null) {
        break missingId;
      }

      id = R.id.buttonsignaturesure;
      RoundTextView buttonsignaturesure = ViewBindings.findChildViewById(rootView, id);
      if (buttonsignaturesure == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so there is no null check and no id is recorded
      // for it. A non-LinearLayout root fails here with a ClassCastException.
      LinearLayout commoditysignatureactivityoutside = (LinearLayout) rootView;

      id = R.id.framelayoutbootomheight;
      FrameLayout framelayoutbootomheight = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutbootomheight == null) {
        break missingId;
      }

      id = R.id.layoutcontentinmoditybottom;
      RelativeLayout layoutcontentinmoditybottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutcontentinmoditybottom == null) {
        break missingId;
      }

      id = R.id.paletteinmodityborrow;
      PaletteView paletteinmodityborrow = ViewBindings.findChildViewById(rootView, id);
      if (paletteinmodityborrow == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as commoditysignatureactivityoutside.
      return new ActivityCommoditySignatureBinding((LinearLayout) rootView, buttonsignatureclear,
          buttonsignaturesure, commoditysignatureactivityoutside, framelayoutbootomheight,
          layoutcontentinmoditybottom, paletteinmodityborrow);
    }
    // id holds the last id tried, which is the one that came back empty; the root cast above never
    // sets id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
