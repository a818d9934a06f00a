/*
 * Binds the activity_account_pay_trans layout: the root LinearLayout and five descendants, among
 * them a RecyclerView and a RoundTextView, become public final fields. Control runs inflate, then
 * bind, then the private constructor; bind checks each id in declaration order and stops at the
 * first one missing, throwing NullPointerException with that resource's name. The fields never
 * change after construction and the class holds no other state.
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
import com.flyco.roundview.RoundTextView;

public final class ActivityAccountPayTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView buttonnextroundinpaymenttrans;

  @NonNull
  public final RelativeLayout layoutpaysurepaneltrans;

  /**
   * Holds the RecyclerView found under R.id.recyclerviewinaccountpaytrans; this class sets no
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerviewinaccountpaytrans;

  @NonNull
  public final TextView textviewamounctdestrans;

  @NonNull
  public final TextView textviewamountinpaymenttrans;

  private ActivityAccountPayTransBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttonnextroundinpaymenttrans,
      @NonNull RelativeLayout layoutpaysurepaneltrans,
      @NonNull RecyclerView recyclerviewinaccountpaytrans,
      @NonNull TextView textviewamounctdestrans, @NonNull TextView textviewamountinpaymenttrans) {
    this.rootView = rootView;
    this.buttonnextroundinpaymenttrans = buttonnextroundinpaymenttrans;
    this.layoutpaysurepaneltrans = layoutpaysurepaneltrans;
    this.recyclerviewinaccountpaytrans = recyclerviewinaccountpaytrans;
    this.textviewamounctdestrans = textviewamounctdestrans;
    this.textviewamountinpaymenttrans = textviewamountinpaymenttrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance given to the constructor, typed as LinearLayout rather than
    // View so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityAccountPayTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountPayTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent forced to false lets the inflater build layout params for
    // the root from the parent's type without adding it; attaching happens in the next step only
    // when asked.
    View root = inflater.inflate(R.layout.activity_account_pay_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountPayTransBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.buttonnextroundinpaymenttrans;
      // The result is cast to RoundTextView at this assignment, so a view under this id of another
      // class throws ClassCastException instead of reaching the null check.
      RoundTextView buttonnextroundinpaymenttrans = ViewBindings.findChildViewById(rootView, id);
      if (buttonnextroundinpaymenttrans == null) {
        break missingId;
      }

      id = R.id.layoutpaysurepaneltrans;
      RelativeLayout layoutpaysurepaneltrans = ViewBindings.findChildViewById(rootView, id);
      if (layoutpaysurepaneltrans == null) {
        break missingId;
      }

      id = R.id.recyclerviewinaccountpaytrans;
      RecyclerView recyclerviewinaccountpaytrans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinaccountpaytrans == null) {
        break missingId;
      }

      id = R.id.textviewamounctdestrans;
      TextView textviewamounctdestrans = ViewBindings.findChildViewById(rootView, id);
      if (textviewamounctdestrans == null) {
        break missingId;
      }

      id = R.id.textviewamountinpaymenttrans;
      TextView textviewamountinpaymenttrans = ViewBindings.findChildViewById(rootView, id);
      if (textviewamountinpaymenttrans == null) {
        break missingId;
      }

      // Views are passed in field order; swapping the two TextView arguments would compile yet
      // bind each field to the other view, since both share a type.
      return new ActivityAccountPayTransBinding((LinearLayout) rootView,
          buttonnextroundinpaymenttrans, layoutpaysurepaneltrans, recyclerviewinaccountpaytrans,
          textviewamounctdestrans, textviewamountinpaymenttrans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name, for example ending in
    // id/textviewamounctdestrans when only that lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
