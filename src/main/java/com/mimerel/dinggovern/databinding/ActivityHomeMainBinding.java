/*
 * Binds the activity_home_main layout, rooted at a RelativeLayout, to a holder with eleven child
 * views: a LinearLayout, four Buttons, four RadioButtons, a FrameLayout and a RadioGroup. Both
 * inflate overloads create the tree and hand its root to bind. bind looks up the eleven IDs in a
 * fixed order and stops at the first one that is absent. Only a complete set of found views
 * reaches the private constructor, so every public field of a returned holder is non-null.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class ActivityHomeMainBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return the concrete root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layouthommain;

  @NonNull
  public final Button overlaybuttongong;

  @NonNull
  public final Button overlaybuttonhome;

  @NonNull
  public final Button overlaybuttonmine;

  @NonNull
  public final Button overlaybuttonshopcart;

  @NonNull
  public final RadioButton rbGongxiao;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbShopcart;

  @NonNull
  public final FrameLayout realtabcontenthomemain;

  @NonNull
  public final RadioGroup rgMain;

  /**
   * Four parameters are Buttons and four are RadioButtons. Swapping two of the same type still
   * compiles but binds the wrong view, so keep this order in step with the call in bind.
   */
  private ActivityHomeMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layouthommain, @NonNull Button overlaybuttongong,
      @NonNull Button overlaybuttonhome, @NonNull Button overlaybuttonmine,
      @NonNull Button overlaybuttonshopcart, @NonNull RadioButton rbGongxiao,
      @NonNull RadioButton rbHome, @NonNull RadioButton rbMine, @NonNull RadioButton rbShopcart,
      @NonNull FrameLayout realtabcontenthomemain, @NonNull RadioGroup rgMain) {
    this.rootView = rootView;
    this.layouthommain = layouthommain;
    this.overlaybuttongong = overlaybuttongong;
    this.overlaybuttonhome = overlaybuttonhome;
    this.overlaybuttonmine = overlaybuttonmine;
    this.overlaybuttonshopcart = overlaybuttonshopcart;
    this.rbGongxiao = rbGongxiao;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
    this.rbShopcart = rbShopcart;
    this.realtabcontenthomemain = realtabcontenthomemain;
    this.rgMain = rgMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. Attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMainBinding bind(@NonNull View rootView) {
    // Look up each required direct child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups below run in the same order as the fields. id is reassigned before each
      // search, so it always names the view being looked for.
      id = R.id.layouthommain;
      LinearLayout layouthommain = ViewBindings.findChildViewById(rootView, id);
      if (layouthommain == null) {
        break missingId;
      }

      id = R.id.overlaybuttongong;
      Button overlaybuttongong = ViewBindings.findChildViewById(rootView, id);
      if (overlaybuttongong == null) {
        break missingId;
      }

      id = R.id.overlaybuttonhome;
      Button overlaybuttonhome = ViewBindings.findChildViewById(rootView, id);
      if (overlaybuttonhome == null) {
        break missingId;
      }

      id = R.id.overlaybuttonmine;
      Button overlaybuttonmine = ViewBindings.findChildViewById(rootView, id);
      if (overlaybuttonmine == null) {
        break missingId;
      }

      id = R.id.overlaybuttonshopcart;
      Button overlaybuttonshopcart = ViewBindings.findChildViewById(rootView, id);
      if (overlaybuttonshopcart == null) {
        break missingId;
      }

      // Example: if all four overlay buttons are found but rb_gongxiao is not, the scan breaks
      // here. The message then names rb_gongxiao, even if rb_home or rg_main are also absent.
      id = R.id.rb_gongxiao;
      RadioButton rbGongxiao = ViewBindings.findChildViewById(rootView, id);
      if (rbGongxiao == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_shopcart;
      RadioButton rbShopcart = ViewBindings.findChildViewById(rootView, id);
      if (rbShopcart == null) {
        break missingId;
      }

      id = R.id.realtabcontenthomemain;
      FrameLayout realtabcontenthomemain = ViewBindings.findChildViewById(rootView, id);
      if (realtabcontenthomemain == null) {
        break missingId;
      }

      id = R.id.rg_main;
      RadioGroup rgMain = ViewBindings.findChildViewById(rootView, id);
      if (rgMain == null) {
        break missingId;
      }

      // Arguments go in constructor order. The RelativeLayout cast throws ClassCastException if
      // the root element has another type.
      return new ActivityHomeMainBinding((RelativeLayout) rootView, layouthommain,
          overlaybuttongong, overlaybuttonhome, overlaybuttonmine, overlaybuttonshopcart, rbGongxiao,
          rbHome, rbMine, rbShopcart, realtabcontenthomemain, rgMain);
    }
    // getResourceName turns the failed integer ID into its full resource name, so the message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
