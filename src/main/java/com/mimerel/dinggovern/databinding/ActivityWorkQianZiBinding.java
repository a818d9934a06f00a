/*
 * Binds the activity_work_qian_zi layout: a LinearLayout root with two RoundTextView buttons, a
 * FrameLayout, a RelativeLayout and a PaletteView from the app's own views package. bind checks
 * the five children in order and throws on the first absent id; otherwise it builds the instance.
 * The root is stored twice, once as rootView and once as workqianziactivityoutside. The inflate
 * overloads only produce a view tree and delegate to bind.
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

public final class ActivityWorkQianZiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView buttonqianziclear;

  @NonNull
  public final RoundTextView buttonqianzisure;

  @NonNull
  public final FrameLayout framelayoutbootomheight;

  @NonNull
  public final RelativeLayout layoutcontentworkdai;

  @NonNull
  public final PaletteView palette;

  /**
   * Same object as the one getRoot returns: bind assigns it from the root itself rather than by a
   * lookup.
   */
  @NonNull
  public final LinearLayout workqianziactivityoutside;

  private ActivityWorkQianZiBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttonqianziclear, @NonNull RoundTextView buttonqianzisure,
      @NonNull FrameLayout framelayoutbootomheight, @NonNull RelativeLayout layoutcontentworkdai,
      @NonNull PaletteView palette, @NonNull LinearLayout workqianziactivityoutside) {
    this.rootView = rootView;
    this.buttonqianziclear = buttonqianziclear;
    this.buttonqianzisure = buttonqianzisure;
    this.framelayoutbootomheight = framelayoutbootomheight;
    this.layoutcontentworkdai = layoutcontentworkdai;
    this.palette = palette;
    this.workqianziactivityoutside = workqianziactivityoutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkQianZiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkQianZiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to resolve the root's layout params here; when attachToParent is
    // true, the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_qian_zi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkQianZiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView. The result is cast to RoundTextView at this
      // assignment, so a view with this id but of another class throws ClassCastException.
      RoundTextView buttonqianziclear = ViewBindings.findChildViewById(rootView, R.id.buttonqianziclear);
      if (buttonqianziclear == null) {
        id = R.id.buttonqianziclear;
        break missingId;
      }

      RoundTextView buttonqianzisure = ViewBindings.findChildViewById(rootView, R.id.buttonqianzisure);
      if (buttonqianzisure == null) {
        id = R.id.buttonqianzisure;
        break missingId;
      }

      FrameLayout framelayoutbootomheight = ViewBindings.findChildViewById(rootView, R.id.framelayoutbootomheight);
      if (framelayoutbootomheight == null) {
        id = R.id.framelayoutbootomheight;
        break missingId;
      }

      RelativeLayout layoutcontentworkdai = ViewBindings.findChildViewById(rootView, R.id.layoutcontentworkdai);
      if (layoutcontentworkdai == null) {
        id = R.id.layoutcontentworkdai;
        break missingId;
      }

      PaletteView palette = ViewBindings.findChildViewById(rootView, R.id.palette);
      if (palette == null) {
        id = R.id.palette;
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, because findChildViewById skips the
      // view it is called on. Since it cannot be missing, no null check follows.
      LinearLayout workqianziactivityoutside = (LinearLayout) rootView;

      return new ActivityWorkQianZiBinding((LinearLayout) rootView, buttonqianziclear,
          buttonqianzisure, framelayoutbootomheight, layoutcontentworkdai, palette,
          workqianziactivityoutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
