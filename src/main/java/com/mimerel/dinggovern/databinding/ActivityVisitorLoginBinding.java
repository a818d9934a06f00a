/*
 * Binds the visitor-login layout to typed public fields; its views include two ClearEditText
 * inputs, a CheckBox, two RoundTextView buttons and several TextViews. Either inflate overload
 * builds R.layout.activity_visitor_login and passes its root to bind, and bind can also be called
 * on a tree that is already inflated. bind resolves fourteen children by id, in the order the
 * fields are declared, and returns a binding only when all of them are present. Otherwise it
 * throws a NullPointerException carrying the missing id's resource name.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.ClearEditText;
import com.flyco.roundview.RoundTextView;

public final class ActivityVisitorLoginBinding implements ViewBinding {
  /**
   * Unlike the fields below, this one is not found by id; bind casts whatever root it receives to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id btn_codeagainvisitor; the field name is the camel-case form of that
   * resource name.
   */
  @NonNull
  public final RoundTextView btnCodeagainvisitor;

  @NonNull
  public final RoundTextView buttonvisitorlogin;

  /**
   * This field and etphonecodenumbervisitor share the type ClearEditText. If their ids were
   * swapped in XML, bind would still succeed but each field would point at the other input.
   */
  @NonNull
  public final ClearEditText editviewyourphonevisitor;

  @NonNull
  public final ClearEditText etphonecodenumbervisitor;

  /**
   * The XML element at this id must be a CheckBox or a subclass; a plain ImageView there would
   * make bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox imageagreementcheckboxinvisitor;

  @NonNull
  public final ImageView imageviewxuanzevisitor;

  @NonNull
  public final ImageView imageviewyourphonedesvisitor;

  @NonNull
  public final RelativeLayout layoutchoosequyuvisitor;

  /**
   * A nested LinearLayout found by id; it is a different view from the root LinearLayout held in
   * rootView.
   */
  @NonNull
  public final LinearLayout linearlayouttoptwoconinvisitor;

  @NonNull
  public final TextView textagreementtop;

  @NonNull
  public final TextView textagreementurlinvisitor;

  @NonNull
  public final TextView textsecrecyturldesmiddleinvisitor;

  @NonNull
  public final TextView textsecrecyturlinvisitor;

  @NonNull
  public final TextView textviewquyuvisitor;

  /**
   * Private, so the non-null fields can only be filled by bind after every lookup has passed. The
   * constructor stores the references without checking them.
   */
  private ActivityVisitorLoginBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnCodeagainvisitor, @NonNull RoundTextView buttonvisitorlogin,
      @NonNull ClearEditText editviewyourphonevisitor,
      @NonNull ClearEditText etphonecodenumbervisitor,
      @NonNull CheckBox imageagreementcheckboxinvisitor,
      @NonNull ImageView imageviewxuanzevisitor, @NonNull ImageView imageviewyourphonedesvisitor,
      @NonNull RelativeLayout layoutchoosequyuvisitor,
      @NonNull LinearLayout linearlayouttoptwoconinvisitor, @NonNull TextView textagreementtop,
      @NonNull TextView textagreementurlinvisitor,
      @NonNull TextView textsecrecyturldesmiddleinvisitor,
      @NonNull TextView textsecrecyturlinvisitor, @NonNull TextView textviewquyuvisitor) {
    this.rootView = rootView;
    this.btnCodeagainvisitor = btnCodeagainvisitor;
    this.buttonvisitorlogin = buttonvisitorlogin;
    this.editviewyourphonevisitor = editviewyourphonevisitor;
    this.etphonecodenumbervisitor = etphonecodenumbervisitor;
    this.imageagreementcheckboxinvisitor = imageagreementcheckboxinvisitor;
    this.imageviewxuanzevisitor = imageviewxuanzevisitor;
    this.imageviewyourphonedesvisitor = imageviewyourphonedesvisitor;
    this.layoutchoosequyuvisitor = layoutchoosequyuvisitor;
    this.linearlayouttoptwoconinvisitor = linearlayouttoptwoconinvisitor;
    this.textagreementtop = textagreementtop;
    this.textagreementurlinvisitor = textagreementurlinvisitor;
    this.textsecrecyturldesmiddleinvisitor = textsecrecyturldesmiddleinvisitor;
    this.textsecrecyturlinvisitor = textsecrecyturlinvisitor;
    this.textviewquyuvisitor = textviewquyuvisitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the three-argument overload never touches parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root itself, which bind
    // needs. parent still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_visitor_login, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only the first absent id is reported: the break leaves the block at once, so later ids are
    // never checked.
    missingId: {
      id = R.id.btn_codeagainvisitor;
      // The generic return of findChildViewById is cast at this assignment, so a view of another
      // class at this id throws ClassCastException instead of reaching the null check.
      RoundTextView btnCodeagainvisitor = ViewBindings.findChildViewById(rootView, id);
      if (btnCodeagainvisitor == null) {
        break missingId;
      }

      id = R.id.buttonvisitorlogin;
      RoundTextView buttonvisitorlogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonvisitorlogin == null) {
        break missingId;
      }

      id = R.id.editviewyourphonevisitor;
      ClearEditText editviewyourphonevisitor = ViewBindings.findChildViewById(rootView, id);
      if (editviewyourphonevisitor == null) {
        break missingId;
      }

      id = R.id.etphonecodenumbervisitor;
      ClearEditText etphonecodenumbervisitor = ViewBindings.findChildViewById(rootView, id);
      if (etphonecodenumbervisitor == null) {
        break missingId;
      }

      id = R.id.imageagreementcheckboxinvisitor;
      CheckBox imageagreementcheckboxinvisitor = ViewBindings.findChildViewById(rootView, id);
      if (imageagreementcheckboxinvisitor == null) {
        break missingId;
      }

      id = R.id.imageviewxuanzevisitor;
      ImageView imageviewxuanzevisitor = ViewBindings.findChildViewById(rootView, id);
      if (imageviewxuanzevisitor == null) {
        break missingId;
      }

      id = R.id.imageviewyourphonedesvisitor;
      ImageView imageviewyourphonedesvisitor = ViewBindings.findChildViewById(rootView, id);
      if (imageviewyourphonedesvisitor == null) {
        break missingId;
      }

      id = R.id.layoutchoosequyuvisitor;
      RelativeLayout layoutchoosequyuvisitor = ViewBindings.findChildViewById(rootView, id);
      if (layoutchoosequyuvisitor == null) {
        break missingId;
      }

      id = R.id.linearlayouttoptwoconinvisitor;
      LinearLayout linearlayouttoptwoconinvisitor = ViewBindings.findChildViewById(rootView, id);
      if (linearlayouttoptwoconinvisitor == null) {
        break missingId;
      }

      id = R.id.textagreementtop;
      TextView textagreementtop = ViewBindings.findChildViewById(rootView, id);
      if (textagreementtop == null) {
        break missingId;
      }

      id = R.id.textagreementurlinvisitor;
      TextView textagreementurlinvisitor = ViewBindings.findChildViewById(rootView, id);
      if (textagreementurlinvisitor == null) {
        break missingId;
      }

      id = R.id.textsecrecyturldesmiddleinvisitor;
      TextView textsecrecyturldesmiddleinvisitor = ViewBindings.findChildViewById(rootView, id);
      if (textsecrecyturldesmiddleinvisitor == null) {
        break missingId;
      }

      id = R.id.textsecrecyturlinvisitor;
      TextView textsecrecyturlinvisitor = ViewBindings.findChildViewById(rootView, id);
      if (textsecrecyturlinvisitor == null) {
        break missingId;
      }

      id = R.id.textviewquyuvisitor;
      TextView textviewquyuvisitor = ViewBindings.findChildViewById(rootView, id);
      if (textviewquyuvisitor == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all fourteen lookups. A tree whose root
      // is of another class therefore runs every lookup before it fails with ClassCastException.
      return new ActivityVisitorLoginBinding((LinearLayout) rootView, btnCodeagainvisitor,
          buttonvisitorlogin, editviewyourphonevisitor, etphonecodenumbervisitor,
          imageagreementcheckboxinvisitor, imageviewxuanzevisitor, imageviewyourphonedesvisitor,
          layoutchoosequyuvisitor, linearlayouttoptwoconinvisitor, textagreementtop,
          textagreementurlinvisitor, textsecrecyturldesmiddleinvisitor, textsecrecyturlinvisitor,
          textviewquyuvisitor);
    }
    // getResourceName gives the full package:type/entry form of the id that failed, for use in the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
