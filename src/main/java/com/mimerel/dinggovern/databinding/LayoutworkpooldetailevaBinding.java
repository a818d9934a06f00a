/*
 * Binds a layout whose LinearLayout root contains a RelativeLayout row, a RecyclerView and three
 * text views. inflate builds the layout and passes the root to bind. bind treats the root itself
 * as layoutcontentevacomplaterepair and looks up the other five views by ID in order, throwing on
 * the first missing one. The root is therefore held twice: as the private field returned by
 * getRoot and as that public field.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class LayoutworkpooldetailevaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view; it is never looked up, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout layoutcontentevacomplaterepair;

  @NonNull
  public final RelativeLayout layoutcontentevatextcompleterepair;

  /**
   * bind only stores this view and sets no adapter on it.
   */
  @NonNull
  public final RecyclerView recyclersatisfactionpingjia;

  @NonNull
  public final TextView textsatisfactiontitleindetail;

  @NonNull
  public final TextView textviewdesevacompletework;

  @NonNull
  public final TextView textviewevacompleterepair;

  private LayoutworkpooldetailevaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutcontentevacomplaterepair,
      @NonNull RelativeLayout layoutcontentevatextcompleterepair,
      @NonNull RecyclerView recyclersatisfactionpingjia,
      @NonNull TextView textsatisfactiontitleindetail, @NonNull TextView textviewdesevacompletework,
      @NonNull TextView textviewevacompleterepair) {
    this.rootView = rootView;
    this.layoutcontentevacomplaterepair = layoutcontentevacomplaterepair;
    this.layoutcontentevatextcompleterepair = layoutcontentevatextcompleterepair;
    this.recyclersatisfactionpingjia = recyclersatisfactionpingjia;
    this.textsatisfactiontitleindetail = textsatisfactiontitleindetail;
    this.textviewdesevacompletework = textviewdesevacompletework;
    this.textviewevacompleterepair = textviewevacompleterepair;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutworkpooldetailevaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutworkpooldetailevaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the LinearLayout itself; the parent only shapes
    // layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.layoutworkpooldetaileva, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutworkpooldetailevaBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root cast comes first and sets no id; a root that is not a LinearLayout throws
      // ClassCastException before any lookup runs.
      LinearLayout layoutcontentevacomplaterepair = (LinearLayout) rootView;

      // From here on, id tracks the current lookup, so a break leaves the failing view's ID in it.
      id = R.id.layoutcontentevatextcompleterepair;
      RelativeLayout layoutcontentevatextcompleterepair = ViewBindings.findChildViewById(rootView, id);
      if (layoutcontentevatextcompleterepair == null) {
        break missingId;
      }

      id = R.id.recyclersatisfactionpingjia;
      RecyclerView recyclersatisfactionpingjia = ViewBindings.findChildViewById(rootView, id);
      if (recyclersatisfactionpingjia == null) {
        break missingId;
      }

      id = R.id.textsatisfactiontitleindetail;
      TextView textsatisfactiontitleindetail = ViewBindings.findChildViewById(rootView, id);
      if (textsatisfactiontitleindetail == null) {
        break missingId;
      }

      id = R.id.textviewdesevacompletework;
      TextView textviewdesevacompletework = ViewBindings.findChildViewById(rootView, id);
      if (textviewdesevacompletework == null) {
        break missingId;
      }

      id = R.id.textviewevacompleterepair;
      TextView textviewevacompleterepair = ViewBindings.findChildViewById(rootView, id);
      if (textviewevacompleterepair == null) {
        break missingId;
      }

      // The root is passed both as the private root and as layoutcontentevacomplaterepair; the
      // three TextView arguments share a type, so their order must match the constructor's.
      return new LayoutworkpooldetailevaBinding((LinearLayout) rootView,
          layoutcontentevacomplaterepair, layoutcontentevatextcompleterepair,
          recyclersatisfactionpingjia, textsatisfactiontitleindetail, textviewdesevacompletework,
          textviewevacompleterepair);
    }
    // If the RelativeLayout row and the RecyclerView are found but textsatisfactiontitleindetail
    // is not, id equals R.id.textsatisfactiontitleindetail, the message ends with
    // <package>:id/textsatisfactiontitleindetail, and the two later text views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
