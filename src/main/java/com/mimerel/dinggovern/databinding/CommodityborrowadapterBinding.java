/*
 * Binds the commodityborrowadapter layout, a FrameLayout root holding a CheckBox, an ImageView, a
 * CardView, two LinearLayouts and seven TextViews. Callers get a binding either from inflate,
 * which builds the layout and forwards its root, or from bind on an existing view. bind resolves
 * twelve ids one after another, and the first id not found sends control to a single exception
 * path, so a returned binding never carries a null view. The public fields are final, so callers
 * read the views through them but cannot replace them.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class CommodityborrowadapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkboxinborrow;

  @NonNull
  public final ImageView imageviewinborrow;

  @NonNull
  public final CardView layoutimageviewinborrow;

  @NonNull
  public final LinearLayout linearlayoutsurplustotal;

  /**
   * Declared as a LinearLayout, so the view with this id must be a LinearLayout or a subclass of
   * it for bind to succeed.
   */
  @NonNull
  public final LinearLayout realtimeblurviewinborrow;

  @NonNull
  public final TextView textviewbottomiborrowto;

  @NonNull
  public final TextView textviewcommodityname;

  @NonNull
  public final TextView textviewinborrow;

  @NonNull
  public final TextView textviewsaddressinborrow;

  @NonNull
  public final TextView textviewsurpluscount;

  @NonNull
  public final TextView textviewsurplusdesline;

  @NonNull
  public final TextView textviewtotalcount;

  /**
   * Only bind calls this private constructor, once all twelve lookups have returned non-null
   * views.
   */
  private CommodityborrowadapterBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkboxinborrow, @NonNull ImageView imageviewinborrow,
      @NonNull CardView layoutimageviewinborrow, @NonNull LinearLayout linearlayoutsurplustotal,
      @NonNull LinearLayout realtimeblurviewinborrow, @NonNull TextView textviewbottomiborrowto,
      @NonNull TextView textviewcommodityname, @NonNull TextView textviewinborrow,
      @NonNull TextView textviewsaddressinborrow, @NonNull TextView textviewsurpluscount,
      @NonNull TextView textviewsurplusdesline, @NonNull TextView textviewtotalcount) {
    this.rootView = rootView;
    this.checkboxinborrow = checkboxinborrow;
    this.imageviewinborrow = imageviewinborrow;
    this.layoutimageviewinborrow = layoutimageviewinborrow;
    this.linearlayoutsurplustotal = linearlayoutsurplustotal;
    this.realtimeblurviewinborrow = realtimeblurviewinborrow;
    this.textviewbottomiborrowto = textviewbottomiborrowto;
    this.textviewcommodityname = textviewcommodityname;
    this.textviewinborrow = textviewinborrow;
    this.textviewsaddressinborrow = textviewsaddressinborrow;
    this.textviewsurpluscount = textviewsurpluscount;
    this.textviewsurplusdesline = textviewsurplusdesline;
    this.textviewtotalcount = textviewtotalcount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommodityborrowadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so the root is neither attached
    // nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommodityborrowadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs.
    // Attaching happens afterwards only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.commodityborrowadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommodityborrowadapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkboxinborrow;
      CheckBox checkboxinborrow = ViewBindings.findChildViewById(rootView, id);
      if (checkboxinborrow == null) {
        break missingId;
      }

      id = R.id.imageviewinborrow;
      ImageView imageviewinborrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewinborrow == null) {
        break missingId;
      }

      id = R.id.layoutimageviewinborrow;
      // This CardView is a child of the FrameLayout root. Its lookup does not depend on the root's
      // type, which only the final cast checks.
      CardView layoutimageviewinborrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutimageviewinborrow == null) {
        break missingId;
      }

      id = R.id.linearlayoutsurplustotal;
      LinearLayout linearlayoutsurplustotal = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutsurplustotal == null) {
        break missingId;
      }

      id = R.id.realtimeblurviewinborrow;
      LinearLayout realtimeblurviewinborrow = ViewBindings.findChildViewById(rootView, id);
      if (realtimeblurviewinborrow == null) {
        break missingId;
      }

      id = R.id.textviewbottomiborrowto;
      TextView textviewbottomiborrowto = ViewBindings.findChildViewById(rootView, id);
      if (textviewbottomiborrowto == null) {
        break missingId;
      }

      id = R.id.textviewcommodityname;
      TextView textviewcommodityname = ViewBindings.findChildViewById(rootView, id);
      if (textviewcommodityname == null) {
        break missingId;
      }

      id = R.id.textviewinborrow;
      TextView textviewinborrow = ViewBindings.findChildViewById(rootView, id);
      if (textviewinborrow == null) {
        break missingId;
      }

      id = R.id.textviewsaddressinborrow;
      TextView textviewsaddressinborrow = ViewBindings.findChildViewById(rootView, id);
      if (textviewsaddressinborrow == null) {
        break missingId;
      }

      id = R.id.textviewsurpluscount;
      TextView textviewsurpluscount = ViewBindings.findChildViewById(rootView, id);
      if (textviewsurpluscount == null) {
        break missingId;
      }

      id = R.id.textviewsurplusdesline;
      TextView textviewsurplusdesline = ViewBindings.findChildViewById(rootView, id);
      if (textviewsurplusdesline == null) {
        break missingId;
      }

      // Once this last check passes, every local is non-null, which is what lets the constructor's
      // @NonNull parameters hold.
      id = R.id.textviewtotalcount;
      TextView textviewtotalcount = ViewBindings.findChildViewById(rootView, id);
      if (textviewtotalcount == null) {
        break missingId;
      }

      // Argument order must mirror the constructor. With seven TextView parameters in a row,
      // swapping two of them compiles but exposes each view under the other's field name.
      return new CommodityborrowadapterBinding((FrameLayout) rootView, checkboxinborrow,
          imageviewinborrow, layoutimageviewinborrow, linearlayoutsurplustotal,
          realtimeblurviewinborrow, textviewbottomiborrowto, textviewcommodityname,
          textviewinborrow, textviewsaddressinborrow, textviewsurpluscount, textviewsurplusdesline,
          textviewtotalcount);
    }
    // If textviewsurpluscount is absent, the first nine lookups succeed and id is left at
    // R.id.textviewsurpluscount. That id is then turned into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
