/*
 * Gives typed access to the views of the activity_payment_feeactivity layout: a RoundTextView
 * button, a RelativeLayout, a RecyclerView and two TextViews under a LinearLayout root. inflate
 * creates the tree and sends its root to bind. bind finds the five children in a fixed order and
 * builds the binding only when none is missing. Otherwise it throws a NullPointerException naming
 * the first id that was not found.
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

/**
 * All public fields are final and non-null in any instance, since bind checks each one before
 * construction.
 */
public final class ActivityPaymentFeeactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView buttontopay;

  /**
   * Uses the same id constant as a container in the order detail layout. Lookups search only below
   * the given root, so the two layouts do not pick up each other's view.
   */
  @NonNull
  public final RelativeLayout layouttwopaybutton;

  @NonNull
  public final RecyclerView recyclerviewinpaymentfee;

  @NonNull
  public final TextView textviewamofeedes;

  @NonNull
  public final TextView textviewamountfee;

  /**
   * Private, so every instance comes from bind with views already checked for null.
   */
  private ActivityPaymentFeeactivityBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttontopay, @NonNull RelativeLayout layouttwopaybutton,
      @NonNull RecyclerView recyclerviewinpaymentfee, @NonNull TextView textviewamofeedes,
      @NonNull TextView textviewamountfee) {
    this.rootView = rootView;
    this.buttontopay = buttontopay;
    this.layouttwopaybutton = layouttwopaybutton;
    this.recyclerviewinpaymentfee = recyclerviewinpaymentfee;
    this.textviewamofeedes = textviewamofeedes;
    this.textviewamountfee = textviewamountfee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentFeeactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is then called on it.
   */
  @NonNull
  public static ActivityPaymentFeeactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is this layout's root, not the parent. bind
    // depends on that, and addView performs the attachment separately.
    View root = inflater.inflate(R.layout.activity_payment_feeactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentFeeactivityBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Checks run in the order buttontopay, layouttwopaybutton, recyclerviewinpaymentfee,
    // textviewamofeedes, textviewamountfee. If both text views are missing, the message names
    // textviewamofeedes.
    missingId: {
      id = R.id.buttontopay;
      RoundTextView buttontopay = ViewBindings.findChildViewById(rootView, id);
      if (buttontopay == null) {
        break missingId;
      }

      id = R.id.layouttwopaybutton;
      RelativeLayout layouttwopaybutton = ViewBindings.findChildViewById(rootView, id);
      if (layouttwopaybutton == null) {
        break missingId;
      }

      id = R.id.recyclerviewinpaymentfee;
      RecyclerView recyclerviewinpaymentfee = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinpaymentfee == null) {
        break missingId;
      }

      id = R.id.textviewamofeedes;
      TextView textviewamofeedes = ViewBindings.findChildViewById(rootView, id);
      if (textviewamofeedes == null) {
        break missingId;
      }

      id = R.id.textviewamountfee;
      TextView textviewamountfee = ViewBindings.findChildViewById(rootView, id);
      if (textviewamountfee == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityPaymentFeeactivityBinding((LinearLayout) rootView, buttontopay,
          layouttwopaybutton, recyclerviewinpaymentfee, textviewamofeedes, textviewamountfee);
    }
    // id holds the constant of the failed lookup. getResourceName turns it into the
    // package:id/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
