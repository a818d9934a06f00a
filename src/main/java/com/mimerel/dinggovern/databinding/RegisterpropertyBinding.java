/*
 * Collects typed references to the 29 child views of the registerproperty layout so that callers
 * can use them without looking them up by ID each time. Either inflate overload builds the view
 * tree from R.layout.registerproperty and passes its root to bind; a caller that already has a
 * tree can call bind directly. bind looks up each child ID in a fixed order and calls the private
 * constructor only when every lookup succeeds, so a binding never holds a null view. The first ID
 * that is not found ends the lookup with a NullPointerException naming that resource.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.mimerel.dinggovern.views.ClearEditText;
import com.flyco.roundview.RoundTextView;

/**
 * Instances come only from bind, because the constructor is private. Implementing ViewBinding lets
 * code that accepts any binding reach the tree through getRoot.
 */
public final class RegisterpropertyBinding implements ViewBinding {
  /**
   * The top of the tree. bind casts the view it is given to FrameLayout before storing it here, so
   * a layout whose root is another type fails with a ClassCastException, and only after all
   * lookups have passed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and is set once from the R.id entry spelled like it. The exception
   * is this one, whose ID is btn_codeagainregister, with an underscore.
   */
  @NonNull
  public final RoundTextView btnCodeagainregister;

  @NonNull
  public final RoundTextView buttontossubmitregister;

  /**
   * This field's type is the app's ClearEditText class. The lookup in bind casts to that class, so
   * the view with this ID in the layout must be a ClearEditText or a subclass of it.
   */
  @NonNull
  public final ClearEditText etphonecodenumberregister;

  @NonNull
  public final CheckBox imageagreementcheckboxinproperty;

  @NonNull
  public final TextView layoutautbuildingregister;

  @NonNull
  public final TextView layoutautbuildnumberregister;

  @NonNull
  public final LinearLayout layoutbuttoniregister;

  @NonNull
  public final RelativeLayout layoutchoosecommunityregister;

  @NonNull
  public final RelativeLayout layoutchoosequyuregister;

  @NonNull
  public final NestedScrollView layoutnestedscrollviewproperty;

  @NonNull
  public final LinearLayout linearlayouttoptwoconinproperty;

  @NonNull
  public final TextView textagreementtop;

  @NonNull
  public final TextView textagreementurlinregisterproperty;

  @NonNull
  public final TextView textsecrecyturldesmiddleinregisterproperty;

  @NonNull
  public final TextView textsecrecyturlinregisterproperty;

  /**
   * This field is typed ImageView even though its name begins with textview. The view with this ID
   * in the layout must therefore be an ImageView, or the cast in bind fails.
   */
  @NonNull
  public final ImageView textviewauthbuildingdesregister;

  @NonNull
  public final TextView textviewauthbuildingregister;

  @NonNull
  public final ImageView textviewauthbuildnumberdesregister;

  @NonNull
  public final TextView textviewauthbuildnumberregister;

  @NonNull
  public final ImageView textviewauthinvitationdesregister;

  @NonNull
  public final ClearEditText textviewauthinvitationregister;

  @NonNull
  public final ImageView textviewauthnamedesregister;

  @NonNull
  public final ClearEditText textviewauthnameregister;

  @NonNull
  public final ImageView textviewauthphonedesregister;

  @NonNull
  public final ClearEditText textviewauthphoneregister;

  @NonNull
  public final ImageView textviewcommunitydesregister;

  @NonNull
  public final ImageView textviewquyudesregister;

  @NonNull
  public final TextView textviewquyunameproregister;

  @NonNull
  public final TextView textviewxiaoqunameregister;

  /**
   * The constructor only stores references and checks nothing; it relies on bind to pass no nulls.
   * Many parameters share a type, so the order of arguments in bind must match this list exactly.
   * Swapping two TextView arguments would still compile and would put each view in the wrong
   * field.
   */
  private RegisterpropertyBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView btnCodeagainregister, @NonNull RoundTextView buttontossubmitregister,
      @NonNull ClearEditText etphonecodenumberregister,
      @NonNull CheckBox imageagreementcheckboxinproperty,
      @NonNull TextView layoutautbuildingregister, @NonNull TextView layoutautbuildnumberregister,
      @NonNull LinearLayout layoutbuttoniregister,
      @NonNull RelativeLayout layoutchoosecommunityregister,
      @NonNull RelativeLayout layoutchoosequyuregister,
      @NonNull NestedScrollView layoutnestedscrollviewproperty,
      @NonNull LinearLayout linearlayouttoptwoconinproperty, @NonNull TextView textagreementtop,
      @NonNull TextView textagreementurlinregisterproperty,
      @NonNull TextView textsecrecyturldesmiddleinregisterproperty,
      @NonNull TextView textsecrecyturlinregisterproperty,
      @NonNull ImageView textviewauthbuildingdesregister,
      @NonNull TextView textviewauthbuildingregister,
      @NonNull ImageView textviewauthbuildnumberdesregister,
      @NonNull TextView textviewauthbuildnumberregister,
      @NonNull ImageView textviewauthinvitationdesregister,
      @NonNull ClearEditText textviewauthinvitationregister,
      @NonNull ImageView textviewauthnamedesregister, @NonNull ClearEditText textviewauthnameregister,
      @NonNull ImageView textviewauthphonedesregister,
      @NonNull ClearEditText textviewauthphoneregister,
      @NonNull ImageView textviewcommunitydesregister, @NonNull ImageView textviewquyudesregister,
      @NonNull TextView textviewquyunameproregister,
      @NonNull TextView textviewxiaoqunameregister) {
    this.rootView = rootView;
    this.btnCodeagainregister = btnCodeagainregister;
    this.buttontossubmitregister = buttontossubmitregister;
    this.etphonecodenumberregister = etphonecodenumberregister;
    this.imageagreementcheckboxinproperty = imageagreementcheckboxinproperty;
    this.layoutautbuildingregister = layoutautbuildingregister;
    this.layoutautbuildnumberregister = layoutautbuildnumberregister;
    this.layoutbuttoniregister = layoutbuttoniregister;
    this.layoutchoosecommunityregister = layoutchoosecommunityregister;
    this.layoutchoosequyuregister = layoutchoosequyuregister;
    this.layoutnestedscrollviewproperty = layoutnestedscrollviewproperty;
    this.linearlayouttoptwoconinproperty = linearlayouttoptwoconinproperty;
    this.textagreementtop = textagreementtop;
    this.textagreementurlinregisterproperty = textagreementurlinregisterproperty;
    this.textsecrecyturldesmiddleinregisterproperty = textsecrecyturldesmiddleinregisterproperty;
    this.textsecrecyturlinregisterproperty = textsecrecyturlinregisterproperty;
    this.textviewauthbuildingdesregister = textviewauthbuildingdesregister;
    this.textviewauthbuildingregister = textviewauthbuildingregister;
    this.textviewauthbuildnumberdesregister = textviewauthbuildnumberdesregister;
    this.textviewauthbuildnumberregister = textviewauthbuildnumberregister;
    this.textviewauthinvitationdesregister = textviewauthinvitationdesregister;
    this.textviewauthinvitationregister = textviewauthinvitationregister;
    this.textviewauthnamedesregister = textviewauthnamedesregister;
    this.textviewauthnameregister = textviewauthnameregister;
    this.textviewauthphonedesregister = textviewauthphonedesregister;
    this.textviewauthphoneregister = textviewauthphoneregister;
    this.textviewcommunitydesregister = textviewcommunitydesregister;
    this.textviewquyudesregister = textviewquyudesregister;
    this.textviewquyunameproregister = textviewquyunameproregister;
    this.textviewxiaoqunameregister = textviewxiaoqunameregister;
  }

  /**
   * Returns the same FrameLayout that was passed to bind. The return type is narrowed from
   * ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent and does not attach it. The root therefore gets no layout
   * params from a parent, and the caller must place getRoot() itself.
   */
  @NonNull
  public static RegisterpropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static RegisterpropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params for the root
    // from the parent's type. Attaching is done separately because an attaching inflate returns
    // the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.registerproperty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child view is missing, bind throws here. When attachToParent is true, the root has
    // already been added to parent by that point and stays there.
    return bind(root);
  }

  /**
   * Works on any view tree that holds these IDs, not only one made by inflate. rootView must be a
   * FrameLayout for the final cast to succeed.
   */
  @NonNull
  public static RegisterpropertyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its ID is reported.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call. id still
    // holds the ID that failed, so the code after the block knows what to report without a
    // separate flag.
    missingId: {
      // The lookups run in this order, so when several IDs are missing only the first one is
      // reported. For example, if both btn_codeagainregister and textviewxiaoqunameregister are
      // absent, the message names btn_codeagainregister.
      id = R.id.btn_codeagainregister;
      // findChildViewById is generic, so its result is cast to RoundTextView in this assignment. A
      // view with this ID but of an unrelated class throws a ClassCastException here instead of
      // producing null. The search covers the descendants of rootView, not rootView itself.
      RoundTextView btnCodeagainregister = ViewBindings.findChildViewById(rootView, id);
      if (btnCodeagainregister == null) {
        break missingId;
      }

      id = R.id.buttontossubmitregister;
      RoundTextView buttontossubmitregister = ViewBindings.findChildViewById(rootView, id);
      if (buttontossubmitregister == null) {
        break missingId;
      }

      id = R.id.etphonecodenumberregister;
      ClearEditText etphonecodenumberregister = ViewBindings.findChildViewById(rootView, id);
      if (etphonecodenumberregister == null) {
        break missingId;
      }

      id = R.id.imageagreementcheckboxinproperty;
      CheckBox imageagreementcheckboxinproperty = ViewBindings.findChildViewById(rootView, id);
      if (imageagreementcheckboxinproperty == null) {
        break missingId;
      }

      id = R.id.layoutautbuildingregister;
      TextView layoutautbuildingregister = ViewBindings.findChildViewById(rootView, id);
      if (layoutautbuildingregister == null) {
        break missingId;
      }

      id = R.id.layoutautbuildnumberregister;
      TextView layoutautbuildnumberregister = ViewBindings.findChildViewById(rootView, id);
      if (layoutautbuildnumberregister == null) {
        break missingId;
      }

      id = R.id.layoutbuttoniregister;
      LinearLayout layoutbuttoniregister = ViewBindings.findChildViewById(rootView, id);
      if (layoutbuttoniregister == null) {
        break missingId;
      }

      id = R.id.layoutchoosecommunityregister;
      RelativeLayout layoutchoosecommunityregister = ViewBindings.findChildViewById(rootView, id);
      if (layoutchoosecommunityregister == null) {
        break missingId;
      }

      id = R.id.layoutchoosequyuregister;
      RelativeLayout layoutchoosequyuregister = ViewBindings.findChildViewById(rootView, id);
      if (layoutchoosequyuregister == null) {
        break missingId;
      }

      id = R.id.layoutnestedscrollviewproperty;
      // Every ID is searched from rootView, not from containers found earlier such as this scroll
      // view. Where a view sits in the layout hierarchy therefore does not change how it is found.
      NestedScrollView layoutnestedscrollviewproperty = ViewBindings.findChildViewById(rootView, id);
      if (layoutnestedscrollviewproperty == null) {
        break missingId;
      }

      id = R.id.linearlayouttoptwoconinproperty;
      LinearLayout linearlayouttoptwoconinproperty = ViewBindings.findChildViewById(rootView, id);
      if (linearlayouttoptwoconinproperty == null) {
        break missingId;
      }

      id = R.id.textagreementtop;
      TextView textagreementtop = ViewBindings.findChildViewById(rootView, id);
      if (textagreementtop == null) {
        break missingId;
      }

      id = R.id.textagreementurlinregisterproperty;
      TextView textagreementurlinregisterproperty = ViewBindings.findChildViewById(rootView, id);
      if (textagreementurlinregisterproperty == null) {
        break missingId;
      }

      id = R.id.textsecrecyturldesmiddleinregisterproperty;
      TextView textsecrecyturldesmiddleinregisterproperty = ViewBindings.findChildViewById(rootView, id);
      if (textsecrecyturldesmiddleinregisterproperty == null) {
        break missingId;
      }

      id = R.id.textsecrecyturlinregisterproperty;
      TextView textsecrecyturlinregisterproperty = ViewBindings.findChildViewById(rootView, id);
      if (textsecrecyturlinregisterproperty == null) {
        break missingId;
      }

      id = R.id.textviewauthbuildingdesregister;
      ImageView textviewauthbuildingdesregister = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthbuildingdesregister == null) {
        break missingId;
      }

      id = R.id.textviewauthbuildingregister;
      TextView textviewauthbuildingregister = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthbuildingregister == null) {
        break missingId;
      }

      id = R.id.textviewauthbuildnumberdesregister;
      ImageView textviewauthbuildnumberdesregister = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthbuildnumberdesregister == null) {
        break missingId;
      }

      id = R.id.textviewauthbuildnumberregister;
      TextView textviewauthbuildnumberregister = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthbuildnumberregister == null) {
        break missingId;
      }

      id = R.id.textviewauthinvitationdesregister;
      ImageView textviewauthinvitationdesregister = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthinvitationdesregister == null) {
        break missingId;
      }

      id = R.id.textviewauthinvitationregister;
      ClearEditText textviewauthinvitationregister = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthinvitationregister == null) {
        break missingId;
      }

      id = R.id.textviewauthnamedesregister;
      ImageView textviewauthnamedesregister = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthnamedesregister == null) {
        break missingId;
      }

      id = R.id.textviewauthnameregister;
      ClearEditText textviewauthnameregister = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthnameregister == null) {
        break missingId;
      }

      id = R.id.textviewauthphonedesregister;
      ImageView textviewauthphonedesregister = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthphonedesregister == null) {
        break missingId;
      }

      id = R.id.textviewauthphoneregister;
      ClearEditText textviewauthphoneregister = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthphoneregister == null) {
        break missingId;
      }

      id = R.id.textviewcommunitydesregister;
      ImageView textviewcommunitydesregister = ViewBindings.findChildViewById(rootView, id);
      if (textviewcommunitydesregister == null) {
        break missingId;
      }

      id = R.id.textviewquyudesregister;
      ImageView textviewquyudesregister = ViewBindings.findChildViewById(rootView, id);
      if (textviewquyudesregister == null) {
        break missingId;
      }

      id = R.id.textviewquyunameproregister;
      TextView textviewquyunameproregister = ViewBindings.findChildViewById(rootView, id);
      if (textviewquyunameproregister == null) {
        break missingId;
      }

      id = R.id.textviewxiaoqunameregister;
      TextView textviewxiaoqunameregister = ViewBindings.findChildViewById(rootView, id);
      if (textviewxiaoqunameregister == null) {
        break missingId;
      }

      // This line is reached only when all 29 lookups returned non-null.
      return new RegisterpropertyBinding((FrameLayout) rootView, btnCodeagainregister,
          buttontossubmitregister, etphonecodenumberregister, imageagreementcheckboxinproperty,
          layoutautbuildingregister, layoutautbuildnumberregister, layoutbuttoniregister,
          layoutchoosecommunityregister, layoutchoosequyuregister, layoutnestedscrollviewproperty,
          linearlayouttoptwoconinproperty, textagreementtop, textagreementurlinregisterproperty,
          textsecrecyturldesmiddleinregisterproperty, textsecrecyturlinregisterproperty,
          textviewauthbuildingdesregister, textviewauthbuildingregister,
          textviewauthbuildnumberdesregister, textviewauthbuildnumberregister,
          textviewauthinvitationdesregister, textviewauthinvitationregister,
          textviewauthnamedesregister, textviewauthnameregister, textviewauthphonedesregister,
          textviewauthphoneregister, textviewcommunitydesregister, textviewquyudesregister,
          textviewquyunameproregister, textviewxiaoqunameregister);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, which keeps its @NonNull promise. A layout
    // variant that lacks one of these IDs therefore fails at bind time, not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
