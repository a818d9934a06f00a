/*
 * Holds typed references to the views of the activity_order_detail layout, so callers reach them
 * without their own id lookups. Either inflate overload builds the layout's view tree and hands
 * its root to bind. bind looks up thirteen child views by id in a fixed order and only then builds
 * an instance through the private constructor. An instance therefore exists only when every one of
 * those views was found and the root is a LinearLayout. If a view is missing, bind throws a
 * NullPointerException naming the first absent id, so callers never see a partly filled binding.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Every field is
 * final and is assigned once, in the constructor.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed as LinearLayout because bind casts the
   * root to that class before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five RoundTextView buttons, like every public field here, are non-null after construction,
   * because bind refuses to construct the object if any lookup returned null.
   */
  @NonNull
  public final RoundTextView buttonapplyfordetail;

  @NonNull
  public final RoundTextView buttonapplyfororder;

  @NonNull
  public final RoundTextView buttoncancelorder;

  @NonNull
  public final RoundTextView buttonconfirmreceipt;

  @NonNull
  public final RoundTextView buttongopay;

  /**
   * The three RelativeLayout containers are found by the same search below the root as the
   * buttons, wherever they sit in the tree.
   */
  @NonNull
  public final RelativeLayout layoutpayorapplybuttons;

  @NonNull
  public final RelativeLayout layouttwoapplybutton;

  @NonNull
  public final RelativeLayout layouttwopaybutton;

  /**
   * The list and its refresh container are held as separate references. bind checks the list
   * before the refresh layout.
   */
  @NonNull
  public final RecyclerView recyclerviewinorderdetail;

  @NonNull
  public final SmartRefreshLayout refreshlayoutinorderdetail;

  @NonNull
  public final TextView textrighthelpme;

  @NonNull
  public final TextView textrighthelpmeapply;

  @NonNull
  public final TextView textviewhelplinebottom;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The constructor only stores its arguments.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttonapplyfordetail, @NonNull RoundTextView buttonapplyfororder,
      @NonNull RoundTextView buttoncancelorder, @NonNull RoundTextView buttonconfirmreceipt,
      @NonNull RoundTextView buttongopay, @NonNull RelativeLayout layoutpayorapplybuttons,
      @NonNull RelativeLayout layouttwoapplybutton, @NonNull RelativeLayout layouttwopaybutton,
      @NonNull RecyclerView recyclerviewinorderdetail,
      @NonNull SmartRefreshLayout refreshlayoutinorderdetail, @NonNull TextView textrighthelpme,
      @NonNull TextView textrighthelpmeapply, @NonNull TextView textviewhelplinebottom) {
    this.rootView = rootView;
    this.buttonapplyfordetail = buttonapplyfordetail;
    this.buttonapplyfororder = buttonapplyfororder;
    this.buttoncancelorder = buttoncancelorder;
    this.buttonconfirmreceipt = buttonconfirmreceipt;
    this.buttongopay = buttongopay;
    this.layoutpayorapplybuttons = layoutpayorapplybuttons;
    this.layouttwoapplybutton = layouttwoapplybutton;
    this.layouttwopaybutton = layouttwopaybutton;
    this.recyclerviewinorderdetail = recyclerviewinorderdetail;
    this.refreshlayoutinorderdetail = refreshlayoutinorderdetail;
    this.textrighthelpme = textrighthelpme;
    this.textrighthelpmeapply = textrighthelpmeapply;
    this.textviewhelplinebottom = textviewhelplinebottom;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use the root
   * as one.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root gets no parent layout parameters and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When it is true, parent.addView is
   * called on it.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout parameters.
    // Attaching through the inflater would return the parent, and bind would then receive the
    // parent instead of this layout's own root. Adding the view separately below avoids that.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that already contains this layout, not only one just inflated here. The root
   * itself is not looked up by id.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // The checks run in declaration order. If both buttongopay and textrighthelpme are absent, the
    // exception names buttongopay, because it is checked first.
    missingId: {
      id = R.id.buttonapplyfordetail;
      RoundTextView buttonapplyfordetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonapplyfordetail == null) {
        break missingId;
      }

      id = R.id.buttonapplyfororder;
      RoundTextView buttonapplyfororder = ViewBindings.findChildViewById(rootView, id);
      if (buttonapplyfororder == null) {
        break missingId;
      }

      id = R.id.buttoncancelorder;
      RoundTextView buttoncancelorder = ViewBindings.findChildViewById(rootView, id);
      if (buttoncancelorder == null) {
        break missingId;
      }

      id = R.id.buttonconfirmreceipt;
      RoundTextView buttonconfirmreceipt = ViewBindings.findChildViewById(rootView, id);
      if (buttonconfirmreceipt == null) {
        break missingId;
      }

      id = R.id.buttongopay;
      RoundTextView buttongopay = ViewBindings.findChildViewById(rootView, id);
      if (buttongopay == null) {
        break missingId;
      }

      id = R.id.layoutpayorapplybuttons;
      RelativeLayout layoutpayorapplybuttons = ViewBindings.findChildViewById(rootView, id);
      if (layoutpayorapplybuttons == null) {
        break missingId;
      }

      id = R.id.layouttwoapplybutton;
      RelativeLayout layouttwoapplybutton = ViewBindings.findChildViewById(rootView, id);
      if (layouttwoapplybutton == null) {
        break missingId;
      }

      id = R.id.layouttwopaybutton;
      RelativeLayout layouttwopaybutton = ViewBindings.findChildViewById(rootView, id);
      if (layouttwopaybutton == null) {
        break missingId;
      }

      id = R.id.recyclerviewinorderdetail;
      RecyclerView recyclerviewinorderdetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinorderdetail == null) {
        break missingId;
      }

      id = R.id.refreshlayoutinorderdetail;
      SmartRefreshLayout refreshlayoutinorderdetail = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutinorderdetail == null) {
        break missingId;
      }

      id = R.id.textrighthelpme;
      TextView textrighthelpme = ViewBindings.findChildViewById(rootView, id);
      if (textrighthelpme == null) {
        break missingId;
      }

      id = R.id.textrighthelpmeapply;
      TextView textrighthelpmeapply = ViewBindings.findChildViewById(rootView, id);
      if (textrighthelpmeapply == null) {
        break missingId;
      }

      id = R.id.textviewhelplinebottom;
      TextView textviewhelplinebottom = ViewBindings.findChildViewById(rootView, id);
      if (textviewhelplinebottom == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. A root that is not a LinearLayout but
      // has every child fails here with ClassCastException. If it also lacks a child, the
      // NullPointerException comes first.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, buttonapplyfordetail,
          buttonapplyfororder, buttoncancelorder, buttonconfirmreceipt, buttongopay,
          layoutpayorapplybuttons, layouttwoapplybutton, layouttwopaybutton,
          recyclerviewinorderdetail, refreshlayoutinorderdetail, textrighthelpme,
          textrighthelpmeapply, textviewhelplinebottom);
    }
    // id still holds the constant of the failing lookup. getResourceName turns it into
    // package:type/entry form, for example a name ending in id/buttongopay, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
