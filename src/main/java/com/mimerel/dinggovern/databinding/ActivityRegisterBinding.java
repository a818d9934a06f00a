/*
 * Binds the activity_register layout to typed fields. The inflate overloads turn the layout
 * resource into a view tree and pass its root to bind. bind looks up each of the twenty-nine
 * required child views by id and builds the binding only when all of them are found. A missing id
 * stops the lookup at that view and raises a NullPointerException naming it, so a returned binding
 * has every field set. The root must be a LinearLayout because bind casts it, and getRoot hands
 * that same root back to the caller.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.ClearEditText;
import com.flyco.roundview.RoundTextView;

/**
 * Instances come only from bind, through the private constructor. Each one holds fixed references
 * to views inside one inflated tree and does not create views of its own.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, kept private and exposed only through getRoot, so callers get
   * the same object the children were searched under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnCodeagainregding;

  @NonNull
  public final RoundTextView buttontossubmitregding;

  @NonNull
  public final ClearEditText editviewaddressregding;

  @NonNull
  public final ClearEditText editviewhuzhunameregding;

  @NonNull
  public final ClearEditText editviewhuzhuphoneregding;

  @NonNull
  public final ClearEditText editviewyournameregding;

  @NonNull
  public final ClearEditText editviewyourphoneregding;

  @NonNull
  public final ClearEditText etphonecodenumberregding;

  @NonNull
  public final CheckBox imageagreementcheckboxinding;

  @NonNull
  public final ImageView imageviewaddressdesregding;

  @NonNull
  public final ImageView imageviewguanxidesregding;

  @NonNull
  public final ImageView imageviewhuzhudesregding;

  @NonNull
  public final ImageView imageviewhuzhuphonedesregding;

  @NonNull
  public final ImageView imageviewxuanzedesregding;

  @NonNull
  public final ImageView imageviewyournamedesregding;

  @NonNull
  public final ImageView imageviewyourphonedesregding;

  @NonNull
  public final LinearLayout layoutbuttoninrepairregding;

  @NonNull
  public final RelativeLayout layoutchooseguanxiregding;

  @NonNull
  public final RelativeLayout layoutchooselequyuregding;

  /**
   * Other fields may refer to views nested inside this scroll view, because the search in bind
   * reaches every descendant of the root and not only its direct children.
   */
  @NonNull
  public final NestedScrollView layoutnestedscrollviewregding;

  @NonNull
  public final LinearLayout linearlayouttoptwoconinding;

  @NonNull
  public final TextView textagreementtopinding;

  @NonNull
  public final TextView textagreementurlinding;

  @NonNull
  public final TextView textsecrecyturldesmiddleinding;

  @NonNull
  public final TextView textsecrecyturlinding;

  /**
   * Declared as ImageView although the name starts with textview; bind looks it up with that type,
   * so it must be used as an image view and not as a TextView.
   */
  @NonNull
  public final ImageView textviewauthinvitationding;

  @NonNull
  public final ClearEditText textviewauthinvitationeditding;

  @NonNull
  public final TextView textviewguanxiregding;

  @NonNull
  public final TextView textviewquyunameregding;

  /**
   * Private so that every instance has passed the null checks in bind. It only stores the
   * references in the order bind passes them and performs no checks of its own.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnCodeagainregding, @NonNull RoundTextView buttontossubmitregding,
      @NonNull ClearEditText editviewaddressregding,
      @NonNull ClearEditText editviewhuzhunameregding,
      @NonNull ClearEditText editviewhuzhuphoneregding,
      @NonNull ClearEditText editviewyournameregding,
      @NonNull ClearEditText editviewyourphoneregding,
      @NonNull ClearEditText etphonecodenumberregding,
      @NonNull CheckBox imageagreementcheckboxinding,
      @NonNull ImageView imageviewaddressdesregding,
      @NonNull ImageView imageviewguanxidesregding, @NonNull ImageView imageviewhuzhudesregding,
      @NonNull ImageView imageviewhuzhuphonedesregding,
      @NonNull ImageView imageviewxuanzedesregding,
      @NonNull ImageView imageviewyournamedesregding,
      @NonNull ImageView imageviewyourphonedesregding,
      @NonNull LinearLayout layoutbuttoninrepairregding,
      @NonNull RelativeLayout layoutchooseguanxiregding,
      @NonNull RelativeLayout layoutchooselequyuregding,
      @NonNull NestedScrollView layoutnestedscrollviewregding,
      @NonNull LinearLayout linearlayouttoptwoconinding,
      @NonNull TextView textagreementtopinding, @NonNull TextView textagreementurlinding,
      @NonNull TextView textsecrecyturldesmiddleinding, @NonNull TextView textsecrecyturlinding,
      @NonNull ImageView textviewauthinvitationding,
      @NonNull ClearEditText textviewauthinvitationeditding,
      @NonNull TextView textviewguanxiregding, @NonNull TextView textviewquyunameregding) {
    this.rootView = rootView;
    this.btnCodeagainregding = btnCodeagainregding;
    this.buttontossubmitregding = buttontossubmitregding;
    this.editviewaddressregding = editviewaddressregding;
    this.editviewhuzhunameregding = editviewhuzhunameregding;
    this.editviewhuzhuphoneregding = editviewhuzhuphoneregding;
    this.editviewyournameregding = editviewyournameregding;
    this.editviewyourphoneregding = editviewyourphoneregding;
    this.etphonecodenumberregding = etphonecodenumberregding;
    this.imageagreementcheckboxinding = imageagreementcheckboxinding;
    this.imageviewaddressdesregding = imageviewaddressdesregding;
    this.imageviewguanxidesregding = imageviewguanxidesregding;
    this.imageviewhuzhudesregding = imageviewhuzhudesregding;
    this.imageviewhuzhuphonedesregding = imageviewhuzhuphonedesregding;
    this.imageviewxuanzedesregding = imageviewxuanzedesregding;
    this.imageviewyournamedesregding = imageviewyournamedesregding;
    this.imageviewyourphonedesregding = imageviewyourphonedesregding;
    this.layoutbuttoninrepairregding = layoutbuttoninrepairregding;
    this.layoutchooseguanxiregding = layoutchooseguanxiregding;
    this.layoutchooselequyuregding = layoutchooselequyuregding;
    this.layoutnestedscrollviewregding = layoutnestedscrollviewregding;
    this.linearlayouttoptwoconinding = linearlayouttoptwoconinding;
    this.textagreementtopinding = textagreementtopinding;
    this.textagreementurlinding = textagreementurlinding;
    this.textsecrecyturldesmiddleinding = textsecrecyturldesmiddleinding;
    this.textsecrecyturlinding = textsecrecyturlinding;
    this.textviewauthinvitationding = textviewauthinvitationding;
    this.textviewauthinvitationeditding = textviewauthinvitationeditding;
    this.textviewguanxiregding = textviewguanxiregding;
    this.textviewquyunameregding = textviewquyunameregding;
  }

  /**
   * Returns the stored root without searching again. For a binding made by inflate this is the
   * freshly inflated view, attached to parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached; the
   * caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it supplies layout params for the root
    // while the adding is done explicitly below. bind then runs on the new root in either case.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since parent.addView is called
    // directly. With attachToParent false a null parent is fine and nothing is added.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw if the layout lacks a required id; in the attach case the root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only on output of inflate. The cast to
   * LinearLayout at the end throws ClassCastException if the root has another type, and that
   * happens only after all twenty-nine lookups succeed.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block lets any failed lookup jump past the return straight to the error code,
    // while id still holds the id that failed.
    missingId: {
      // id is assigned before each lookup, never after, so when a check breaks out, id names the
      // view just searched for. Reversing that order would make the message name the previous
      // view.
      id = R.id.btn_codeagainregding;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // nothing matches or when rootView is not a ViewGroup. The generic result is cast to the
      // declared type, so a view of the wrong class throws ClassCastException instead of breaking
      // out.
      RoundTextView btnCodeagainregding = ViewBindings.findChildViewById(rootView, id);
      if (btnCodeagainregding == null) {
        break missingId;
      }

      id = R.id.buttontossubmitregding;
      RoundTextView buttontossubmitregding = ViewBindings.findChildViewById(rootView, id);
      if (buttontossubmitregding == null) {
        break missingId;
      }

      id = R.id.editviewaddressregding;
      ClearEditText editviewaddressregding = ViewBindings.findChildViewById(rootView, id);
      if (editviewaddressregding == null) {
        break missingId;
      }

      id = R.id.editviewhuzhunameregding;
      ClearEditText editviewhuzhunameregding = ViewBindings.findChildViewById(rootView, id);
      if (editviewhuzhunameregding == null) {
        break missingId;
      }

      id = R.id.editviewhuzhuphoneregding;
      ClearEditText editviewhuzhuphoneregding = ViewBindings.findChildViewById(rootView, id);
      if (editviewhuzhuphoneregding == null) {
        break missingId;
      }

      id = R.id.editviewyournameregding;
      ClearEditText editviewyournameregding = ViewBindings.findChildViewById(rootView, id);
      if (editviewyournameregding == null) {
        break missingId;
      }

      id = R.id.editviewyourphoneregding;
      ClearEditText editviewyourphoneregding = ViewBindings.findChildViewById(rootView, id);
      if (editviewyourphoneregding == null) {
        break missingId;
      }

      id = R.id.etphonecodenumberregding;
      ClearEditText etphonecodenumberregding = ViewBindings.findChildViewById(rootView, id);
      if (etphonecodenumberregding == null) {
        break missingId;
      }

      // Example: if the eight lookups above succeed but the layout has no view with this id, id
      // equals R.id.imageagreementcheckboxinding at the break. The exception message names that
      // entry, and the remaining lookups never run.
      id = R.id.imageagreementcheckboxinding;
      CheckBox imageagreementcheckboxinding = ViewBindings.findChildViewById(rootView, id);
      if (imageagreementcheckboxinding == null) {
        break missingId;
      }

      id = R.id.imageviewaddressdesregding;
      ImageView imageviewaddressdesregding = ViewBindings.findChildViewById(rootView, id);
      if (imageviewaddressdesregding == null) {
        break missingId;
      }

      id = R.id.imageviewguanxidesregding;
      ImageView imageviewguanxidesregding = ViewBindings.findChildViewById(rootView, id);
      if (imageviewguanxidesregding == null) {
        break missingId;
      }

      id = R.id.imageviewhuzhudesregding;
      ImageView imageviewhuzhudesregding = ViewBindings.findChildViewById(rootView, id);
      if (imageviewhuzhudesregding == null) {
        break missingId;
      }

      id = R.id.imageviewhuzhuphonedesregding;
      ImageView imageviewhuzhuphonedesregding = ViewBindings.findChildViewById(rootView, id);
      if (imageviewhuzhuphonedesregding == null) {
        break missingId;
      }

      id = R.id.imageviewxuanzedesregding;
      ImageView imageviewxuanzedesregding = ViewBindings.findChildViewById(rootView, id);
      if (imageviewxuanzedesregding == null) {
        break missingId;
      }

      id = R.id.imageviewyournamedesregding;
      ImageView imageviewyournamedesregding = ViewBindings.findChildViewById(rootView, id);
      if (imageviewyournamedesregding == null) {
        break missingId;
      }

      id = R.id.imageviewyourphonedesregding;
      ImageView imageviewyourphonedesregding = ViewBindings.findChildViewById(rootView, id);
      if (imageviewyourphonedesregding == null) {
        break missingId;
      }

      id = R.id.layoutbuttoninrepairregding;
      LinearLayout layoutbuttoninrepairregding = ViewBindings.findChildViewById(rootView, id);
      if (layoutbuttoninrepairregding == null) {
        break missingId;
      }

      id = R.id.layoutchooseguanxiregding;
      RelativeLayout layoutchooseguanxiregding = ViewBindings.findChildViewById(rootView, id);
      if (layoutchooseguanxiregding == null) {
        break missingId;
      }

      id = R.id.layoutchooselequyuregding;
      RelativeLayout layoutchooselequyuregding = ViewBindings.findChildViewById(rootView, id);
      if (layoutchooselequyuregding == null) {
        break missingId;
      }

      id = R.id.layoutnestedscrollviewregding;
      NestedScrollView layoutnestedscrollviewregding = ViewBindings.findChildViewById(rootView, id);
      if (layoutnestedscrollviewregding == null) {
        break missingId;
      }

      id = R.id.linearlayouttoptwoconinding;
      LinearLayout linearlayouttoptwoconinding = ViewBindings.findChildViewById(rootView, id);
      if (linearlayouttoptwoconinding == null) {
        break missingId;
      }

      id = R.id.textagreementtopinding;
      TextView textagreementtopinding = ViewBindings.findChildViewById(rootView, id);
      if (textagreementtopinding == null) {
        break missingId;
      }

      id = R.id.textagreementurlinding;
      TextView textagreementurlinding = ViewBindings.findChildViewById(rootView, id);
      if (textagreementurlinding == null) {
        break missingId;
      }

      id = R.id.textsecrecyturldesmiddleinding;
      TextView textsecrecyturldesmiddleinding = ViewBindings.findChildViewById(rootView, id);
      if (textsecrecyturldesmiddleinding == null) {
        break missingId;
      }

      id = R.id.textsecrecyturlinding;
      TextView textsecrecyturlinding = ViewBindings.findChildViewById(rootView, id);
      if (textsecrecyturlinding == null) {
        break missingId;
      }

      id = R.id.textviewauthinvitationding;
      ImageView textviewauthinvitationding = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthinvitationding == null) {
        break missingId;
      }

      id = R.id.textviewauthinvitationeditding;
      ClearEditText textviewauthinvitationeditding = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthinvitationeditding == null) {
        break missingId;
      }

      id = R.id.textviewguanxiregding;
      TextView textviewguanxiregding = ViewBindings.findChildViewById(rootView, id);
      if (textviewguanxiregding == null) {
        break missingId;
      }

      id = R.id.textviewquyunameregding;
      TextView textviewquyunameregding = ViewBindings.findChildViewById(rootView, id);
      if (textviewquyunameregding == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null. The argument order must match
      // the constructor's parameter order: several neighbours share a type, so a swap would still
      // compile but bind the wrong views.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnCodeagainregding,
          buttontossubmitregding, editviewaddressregding, editviewhuzhunameregding,
          editviewhuzhuphoneregding, editviewyournameregding, editviewyourphoneregding,
          etphonecodenumberregding, imageagreementcheckboxinding, imageviewaddressdesregding,
          imageviewguanxidesregding, imageviewhuzhudesregding, imageviewhuzhuphonedesregding,
          imageviewxuanzedesregding, imageviewyournamedesregding, imageviewyourphonedesregding,
          layoutbuttoninrepairregding, layoutchooseguanxiregding, layoutchooselequyuregding,
          layoutnestedscrollviewregding, linearlayouttoptwoconinding, textagreementtopinding,
          textagreementurlinding, textsecrecyturldesmiddleinding, textsecrecyturlinding,
          textviewauthinvitationding, textviewauthinvitationeditding, textviewguanxiregding,
          textviewquyunameregding);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/entry name, so the message points at the layout entry rather than at a raw
    // number. The local String can reuse the label's name because Java keeps labels and variables
    // in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
