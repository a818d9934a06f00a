/*
 * Holds typed references to the eighteen child views of the dooraddguestactivity layout under its
 * LinearLayout root. These are six RoundTextView buttons, two ImageViews, a RelativeLayout, three
 * LinearLayouts, a NestedScrollView and five TextViews. inflate turns the layout into a view tree
 * and passes it to bind. bind resolves all eighteen children in field order, throws on the first
 * absent one, and only then constructs the binding, so every public field is non-null. The
 * instance keeps no other state; it only spares callers repeated findViewById calls and casts.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;

public final class DooraddguestactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RoundTextView comes from the com.flyco.roundview package, so the layout must declare these six
   * ids with that class or a subclass. bind's generic lookup infers this type from the assignment,
   * and a view of another class fails there with ClassCastException.
   */
  @NonNull
  public final RoundTextView buttonCancelTheInvitation;

  @NonNull
  public final RoundTextView buttonGenerateQrcode;

  @NonNull
  public final RoundTextView buttonNowadays;

  @NonNull
  public final RoundTextView buttonTheDayAfterTomorrow;

  @NonNull
  public final RoundTextView buttonTomorrow;

  @NonNull
  public final RoundTextView buttonWechatForwarding;

  /**
   * The two ImageViews, the RelativeLayout and the three LinearLayouts from here down are exposed
   * as plain references. The binding sets no image, text or listener on any of them.
   */
  @NonNull
  public final ImageView imageviewqianzi;

  @NonNull
  public final ImageView imageviewqrcodeinfo;

  @NonNull
  public final RelativeLayout laycontentqrcodeoutside;

  @NonNull
  public final LinearLayout linearlayoutaboveimageqrcode;

  @NonNull
  public final LinearLayout linearlayouttwobuttonforshare;

  @NonNull
  public final LinearLayout linearlayouttwotext;

  /**
   * Typed as the androidx.core NestedScrollView. A layout using a different scroll container under
   * this id would fail the cast in bind.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The five TextViews are likewise only located here; their content is left to whoever holds the
   * binding.
   */
  @NonNull
  public final TextView textviewdatesettingdes;

  @NonNull
  public final TextView textviewdesenddatedes;

  @NonNull
  public final TextView textviewenddate;

  @NonNull
  public final TextView textviewvisitingcommunity;

  @NonNull
  public final TextView textviewvisitingcommunitydes;

  /**
   * Takes all eighteen children by position, and bind passes them in the same order as the
   * parameters. Swapping two arguments of the same type, such as two TextViews, would still
   * compile but would cross the fields.
   */
  private DooraddguestactivityBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttonCancelTheInvitation,
      @NonNull RoundTextView buttonGenerateQrcode, @NonNull RoundTextView buttonNowadays,
      @NonNull RoundTextView buttonTheDayAfterTomorrow, @NonNull RoundTextView buttonTomorrow,
      @NonNull RoundTextView buttonWechatForwarding, @NonNull ImageView imageviewqianzi,
      @NonNull ImageView imageviewqrcodeinfo, @NonNull RelativeLayout laycontentqrcodeoutside,
      @NonNull LinearLayout linearlayoutaboveimageqrcode,
      @NonNull LinearLayout linearlayouttwobuttonforshare, @NonNull LinearLayout linearlayouttwotext,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView textviewdatesettingdes,
      @NonNull TextView textviewdesenddatedes, @NonNull TextView textviewenddate,
      @NonNull TextView textviewvisitingcommunity, @NonNull TextView textviewvisitingcommunitydes) {
    this.rootView = rootView;
    this.buttonCancelTheInvitation = buttonCancelTheInvitation;
    this.buttonGenerateQrcode = buttonGenerateQrcode;
    this.buttonNowadays = buttonNowadays;
    this.buttonTheDayAfterTomorrow = buttonTheDayAfterTomorrow;
    this.buttonTomorrow = buttonTomorrow;
    this.buttonWechatForwarding = buttonWechatForwarding;
    this.imageviewqianzi = imageviewqianzi;
    this.imageviewqrcodeinfo = imageviewqrcodeinfo;
    this.laycontentqrcodeoutside = laycontentqrcodeoutside;
    this.linearlayoutaboveimageqrcode = linearlayoutaboveimageqrcode;
    this.linearlayouttwobuttonforshare = linearlayouttwobuttonforshare;
    this.linearlayouttwotext = linearlayouttwotext;
    this.nestedScrollView = nestedScrollView;
    this.textviewdatesettingdes = textviewdatesettingdes;
    this.textviewdesenddatedes = textviewdesenddatedes;
    this.textviewenddate = textviewenddate;
    this.textviewvisitingcommunity = textviewvisitingcommunity;
    this.textviewvisitingcommunitydes = textviewvisitingcommunitydes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DooraddguestactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DooraddguestactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root instead of
    // the parent, which is what bind needs. Attaching, if wanted, follows via addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dooraddguestactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DooraddguestactivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run buttons first, then images, layouts, the scroll view and the text views,
      // matching the field order. When several ids are absent, the exception names only the first
      // in this sequence. For example, if button_generate_qrcode and textviewenddate are both
      // missing, only button_generate_qrcode is reported.
      id = R.id.button_cancel_the_invitation;
      RoundTextView buttonCancelTheInvitation = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelTheInvitation == null) {
        break missingId;
      }

      id = R.id.button_generate_qrcode;
      RoundTextView buttonGenerateQrcode = ViewBindings.findChildViewById(rootView, id);
      if (buttonGenerateQrcode == null) {
        break missingId;
      }

      id = R.id.button_nowadays;
      RoundTextView buttonNowadays = ViewBindings.findChildViewById(rootView, id);
      if (buttonNowadays == null) {
        break missingId;
      }

      id = R.id.button_the_day_after_tomorrow;
      RoundTextView buttonTheDayAfterTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (buttonTheDayAfterTomorrow == null) {
        break missingId;
      }

      id = R.id.button_tomorrow;
      RoundTextView buttonTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (buttonTomorrow == null) {
        break missingId;
      }

      id = R.id.button_wechat_forwarding;
      RoundTextView buttonWechatForwarding = ViewBindings.findChildViewById(rootView, id);
      if (buttonWechatForwarding == null) {
        break missingId;
      }

      id = R.id.imageviewqianzi;
      ImageView imageviewqianzi = ViewBindings.findChildViewById(rootView, id);
      if (imageviewqianzi == null) {
        break missingId;
      }

      id = R.id.imageviewqrcodeinfo;
      ImageView imageviewqrcodeinfo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewqrcodeinfo == null) {
        break missingId;
      }

      id = R.id.laycontentqrcodeoutside;
      RelativeLayout laycontentqrcodeoutside = ViewBindings.findChildViewById(rootView, id);
      if (laycontentqrcodeoutside == null) {
        break missingId;
      }

      id = R.id.linearlayoutaboveimageqrcode;
      LinearLayout linearlayoutaboveimageqrcode = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutaboveimageqrcode == null) {
        break missingId;
      }

      id = R.id.linearlayouttwobuttonforshare;
      LinearLayout linearlayouttwobuttonforshare = ViewBindings.findChildViewById(rootView, id);
      if (linearlayouttwobuttonforshare == null) {
        break missingId;
      }

      id = R.id.linearlayouttwotext;
      LinearLayout linearlayouttwotext = ViewBindings.findChildViewById(rootView, id);
      if (linearlayouttwotext == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.textviewdatesettingdes;
      TextView textviewdatesettingdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewdatesettingdes == null) {
        break missingId;
      }

      id = R.id.textviewdesenddatedes;
      TextView textviewdesenddatedes = ViewBindings.findChildViewById(rootView, id);
      if (textviewdesenddatedes == null) {
        break missingId;
      }

      id = R.id.textviewenddate;
      TextView textviewenddate = ViewBindings.findChildViewById(rootView, id);
      if (textviewenddate == null) {
        break missingId;
      }

      id = R.id.textviewvisitingcommunity;
      TextView textviewvisitingcommunity = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitingcommunity == null) {
        break missingId;
      }

      id = R.id.textviewvisitingcommunitydes;
      TextView textviewvisitingcommunitydes = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitingcommunitydes == null) {
        break missingId;
      }

      // All eighteen checks have passed here. The root cast requires the layout's top-level view
      // to be a LinearLayout.
      return new DooraddguestactivityBinding((LinearLayout) rootView, buttonCancelTheInvitation,
          buttonGenerateQrcode, buttonNowadays, buttonTheDayAfterTomorrow, buttonTomorrow,
          buttonWechatForwarding, imageviewqianzi, imageviewqrcodeinfo, laycontentqrcodeoutside,
          linearlayoutaboveimageqrcode, linearlayouttwobuttonforshare, linearlayouttwotext,
          nestedScrollView, textviewdatesettingdes, textviewdesenddatedes, textviewenddate,
          textviewvisitingcommunity, textviewvisitingcommunitydes);
    }
    // id still holds whichever lookup broke out, so its resource name identifies the single view
    // that stopped the bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
