/*
 * Gives typed handles to the views of the doorauthhistoryadapter layout, a CardView root holding
 * one RelativeLayout and eight TextViews. inflate builds the tree and calls bind. bind checks the
 * nine children in declaration order and throws on the first one missing; otherwise it passes them
 * to the private constructor. Unlike the other bindings in this package shown here, the root type
 * is CardView, so getRoot and the cast in bind use that class.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class DoorauthhistoryadapterBinding implements ViewBinding {
  /**
   * CardView comes from androidx.cardview, and a layout whose top-level element is anything else
   * fails the cast in bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The only child typed RelativeLayout. All other fields are TextViews, so the compiler cannot
   * catch a mix-up among those eight.
   */
  @NonNull
  public final RelativeLayout layoutvisitorscontent;

  @NonNull
  public final TextView textviewvisitcommunity;

  @NonNull
  public final TextView textviewvisitcommunitydes;

  @NonNull
  public final TextView textviewvisitendtime;

  @NonNull
  public final TextView textviewvisitendtimedes;

  @NonNull
  public final TextView textviewvisitname;

  @NonNull
  public final TextView textviewvisitphonenumber;

  @NonNull
  public final TextView textviewvisitphonenumberdes;

  @NonNull
  public final TextView textviewvisitstate;

  /**
   * Parameters arrive in the same order bind resolves them. Since eight share the TextView type,
   * argument order is the only thing keeping, say, textviewvisitname and textviewvisitstate from
   * being swapped.
   */
  private DoorauthhistoryadapterBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout layoutvisitorscontent, @NonNull TextView textviewvisitcommunity,
      @NonNull TextView textviewvisitcommunitydes, @NonNull TextView textviewvisitendtime,
      @NonNull TextView textviewvisitendtimedes, @NonNull TextView textviewvisitname,
      @NonNull TextView textviewvisitphonenumber, @NonNull TextView textviewvisitphonenumberdes,
      @NonNull TextView textviewvisitstate) {
    this.rootView = rootView;
    this.layoutvisitorscontent = layoutvisitorscontent;
    this.textviewvisitcommunity = textviewvisitcommunity;
    this.textviewvisitcommunitydes = textviewvisitcommunitydes;
    this.textviewvisitendtime = textviewvisitendtime;
    this.textviewvisitendtimedes = textviewvisitendtimedes;
    this.textviewvisitname = textviewvisitname;
    this.textviewvisitphonenumber = textviewvisitphonenumber;
    this.textviewvisitphonenumberdes = textviewvisitphonenumberdes;
    this.textviewvisitstate = textviewvisitstate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorauthhistoryadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached, with no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorauthhistoryadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since the addView below dereferences it.
    // false is always passed to the inflater, so the return value is the card root and not the
    // parent.
    View root = inflater.inflate(R.layout.doorauthhistoryadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorauthhistoryadapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // First check. Because the lookups stop at the first failure, a layout missing both
      // layoutvisitorscontent and textviewvisitstate reports only layoutvisitorscontent.
      id = R.id.layoutvisitorscontent;
      RelativeLayout layoutvisitorscontent = ViewBindings.findChildViewById(rootView, id);
      if (layoutvisitorscontent == null) {
        break missingId;
      }

      id = R.id.textviewvisitcommunity;
      TextView textviewvisitcommunity = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitcommunity == null) {
        break missingId;
      }

      id = R.id.textviewvisitcommunitydes;
      TextView textviewvisitcommunitydes = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitcommunitydes == null) {
        break missingId;
      }

      id = R.id.textviewvisitendtime;
      TextView textviewvisitendtime = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitendtime == null) {
        break missingId;
      }

      id = R.id.textviewvisitendtimedes;
      TextView textviewvisitendtimedes = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitendtimedes == null) {
        break missingId;
      }

      id = R.id.textviewvisitname;
      TextView textviewvisitname = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitname == null) {
        break missingId;
      }

      id = R.id.textviewvisitphonenumber;
      TextView textviewvisitphonenumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitphonenumber == null) {
        break missingId;
      }

      id = R.id.textviewvisitphonenumberdes;
      TextView textviewvisitphonenumberdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitphonenumberdes == null) {
        break missingId;
      }

      id = R.id.textviewvisitstate;
      TextView textviewvisitstate = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitstate == null) {
        break missingId;
      }

      // Reached after all nine lookups succeed. The cast to CardView is where a root of another
      // type would throw ClassCastException.
      return new DoorauthhistoryadapterBinding((CardView) rootView, layoutvisitorscontent,
          textviewvisitcommunity, textviewvisitcommunitydes, textviewvisitendtime,
          textviewvisitendtimedes, textviewvisitname, textviewvisitphonenumber,
          textviewvisitphonenumberdes, textviewvisitstate);
    }
    // getResourceName expands the int id into its package:id/name form. For example, a missing
    // textviewvisitstate produces the fixed prefix followed by that qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
