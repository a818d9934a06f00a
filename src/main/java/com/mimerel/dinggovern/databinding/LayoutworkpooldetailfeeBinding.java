/*
 * Binds a layout whose LinearLayout root holds three text views and a marquee text view. bind uses
 * the root itself as layoutrepairfeesmiddleout and finds the other four views by ID in a fixed
 * order. If one is absent, it throws a NullPointerException naming the first missing view. inflate
 * builds the layout and routes its root through bind.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.MarqueTextView;

public final class LayoutworkpooldetailfeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view, so getRoot and this field always agree.
   */
  @NonNull
  public final LinearLayout layoutrepairfeesmiddleout;

  @NonNull
  public final TextView textpricetotalcurdetail;

  @NonNull
  public final TextView textpriceusershoulder;

  @NonNull
  public final TextView textviewcompletedesleft;

  /**
   * Typed as MarqueTextView; a plain TextView at this ID would fail with ClassCastException during
   * bind.
   */
  @NonNull
  public final MarqueTextView textviewuseparts;

  private LayoutworkpooldetailfeeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutrepairfeesmiddleout, @NonNull TextView textpricetotalcurdetail,
      @NonNull TextView textpriceusershoulder, @NonNull TextView textviewcompletedesleft,
      @NonNull MarqueTextView textviewuseparts) {
    this.rootView = rootView;
    this.layoutrepairfeesmiddleout = layoutrepairfeesmiddleout;
    this.textpricetotalcurdetail = textpricetotalcurdetail;
    this.textpriceusershoulder = textpriceusershoulder;
    this.textviewcompletedesleft = textviewcompletedesleft;
    this.textviewuseparts = textviewuseparts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutworkpooldetailfeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutworkpooldetailfeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layoutworkpooldetailfee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutworkpooldetailfeeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // No lookup and no id change: the root cannot be missing, but a non-LinearLayout root throws
      // ClassCastException before the lookups.
      LinearLayout layoutrepairfeesmiddleout = (LinearLayout) rootView;

      id = R.id.textpricetotalcurdetail;
      TextView textpricetotalcurdetail = ViewBindings.findChildViewById(rootView, id);
      if (textpricetotalcurdetail == null) {
        break missingId;
      }

      id = R.id.textpriceusershoulder;
      TextView textpriceusershoulder = ViewBindings.findChildViewById(rootView, id);
      if (textpriceusershoulder == null) {
        break missingId;
      }

      id = R.id.textviewcompletedesleft;
      TextView textviewcompletedesleft = ViewBindings.findChildViewById(rootView, id);
      if (textviewcompletedesleft == null) {
        break missingId;
      }

      id = R.id.textviewuseparts;
      // Last lookup; the target type comes from the declared local, since findChildViewById
      // returns whatever type the caller asks for.
      MarqueTextView textviewuseparts = ViewBindings.findChildViewById(rootView, id);
      if (textviewuseparts == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so their order must match the constructor's
      // parameter order; a swap would still compile.
      return new LayoutworkpooldetailfeeBinding((LinearLayout) rootView,
          layoutrepairfeesmiddleout, textpricetotalcurdetail, textpriceusershoulder,
          textviewcompletedesleft, textviewuseparts);
    }
    // If textpriceusershoulder is missing, the first lookup passes, id is left at
    // R.id.textpriceusershoulder, and the message ends with <package>:id/textpriceusershoulder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
