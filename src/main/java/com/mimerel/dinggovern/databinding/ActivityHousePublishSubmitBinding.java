/*
 * Collects the views of the house publish submit layout into one object with typed, non-null
 * fields, so screen code can reach each input, label, container and button without doing its own
 * lookups. Both inflate methods inflate that layout and end in bind, which is also the entry point
 * for a view tree that already exists. bind resolves every required ID beneath the given root in a
 * fixed order and builds the object only after all of them are found. The first missing ID ends
 * the search and raises a NullPointerException that names that ID's resource. The root must be a
 * LinearLayout, because bind casts it to one, and getRoot returns that same root object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.views.ClearEditText;
import com.mimerel.dinggovern.views.FJEditTextCountPublish;
import com.flyco.roundview.RoundTextView;

public final class ActivityHousePublishSubmitBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout. It is the only view here that bind does not
   * find by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor from a lookup that
   * bind has already checked, so it is never null on a returned binding.
   */
  @NonNull
  public final RoundTextView buttonToAddPublishHouserent;

  @NonNull
  public final ClearEditText editviewcontactperson;

  @NonNull
  public final ClearEditText editviewcontactphone;

  /**
   * Unlike the other edit fields, this is typed as FJEditTextCountPublish, so the view under its
   * ID must be that class or a subclass of it.
   */
  @NonNull
  public final FJEditTextCountPublish editviewcontentpulishinrentandsell;

  @NonNull
  public final ClearEditText editviewhousearea;

  @NonNull
  public final ClearEditText editviewhousefloor;

  @NonNull
  public final ClearEditText editviewhousemonthlyrent;

  @NonNull
  public final ClearEditText editviewtitle;

  /**
   * Typed as ImageShowPickerView. A view of another class under this ID fails at the assignment in
   * bind with a ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final ImageShowPickerView itPickerViewRentandsell;

  @NonNull
  public final RelativeLayout laycontentaddhouseimages;

  @NonNull
  public final LinearLayout layoutbuttoninrepair;

  @NonNull
  public final LinearLayout layoutrentandsellcommunityname;

  @NonNull
  public final LinearLayout layoutrentandsellcontactperson;

  @NonNull
  public final LinearLayout layoutrentandsellcontactphone;

  @NonNull
  public final LinearLayout layoutrentandsellhousearea;

  @NonNull
  public final LinearLayout layoutrentandsellhouseface;

  @NonNull
  public final LinearLayout layoutrentandsellhousefloor;

  @NonNull
  public final LinearLayout layoutrentandsellhousemonthlyrent;

  @NonNull
  public final LinearLayout layoutrentandsellhousepaytype;

  @NonNull
  public final LinearLayout layoutrentandsellhousetype;

  @NonNull
  public final LinearLayout layoutrentandselltitle;

  @NonNull
  public final LinearLayout linarincenterchoose;

  @NonNull
  public final TextView textviewcommunitynamedes;

  @NonNull
  public final TextView textviewcontactpersondes;

  @NonNull
  public final TextView textviewcontactphonedes;

  @NonNull
  public final TextView textvieweditviewcommunityname;

  @NonNull
  public final TextView textviewhelpbottominrentandsell;

  @NonNull
  public final TextView textviewhouseareades;

  @NonNull
  public final TextView textviewhouseface;

  @NonNull
  public final TextView textviewhousefacedes;

  @NonNull
  public final TextView textviewhousefloordes;

  @NonNull
  public final TextView textviewhousemonthlyrentdes;

  @NonNull
  public final TextView textviewhousepaytype;

  @NonNull
  public final TextView textviewhousepaytypedes;

  @NonNull
  public final TextView textviewhousetype;

  @NonNull
  public final TextView textviewhousetypedes;

  @NonNull
  public final TextView textviewtitledes;

  /**
   * Private, so bind is the only caller and every argument has already passed a null check. Many
   * parameters share the type TextView or LinearLayout, so swapping two arguments at the call in
   * bind would still compile but would bind the wrong views.
   */
  private ActivityHousePublishSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttonToAddPublishHouserent,
      @NonNull ClearEditText editviewcontactperson, @NonNull ClearEditText editviewcontactphone,
      @NonNull FJEditTextCountPublish editviewcontentpulishinrentandsell,
      @NonNull ClearEditText editviewhousearea, @NonNull ClearEditText editviewhousefloor,
      @NonNull ClearEditText editviewhousemonthlyrent, @NonNull ClearEditText editviewtitle,
      @NonNull ImageShowPickerView itPickerViewRentandsell,
      @NonNull RelativeLayout laycontentaddhouseimages,
      @NonNull LinearLayout layoutbuttoninrepair,
      @NonNull LinearLayout layoutrentandsellcommunityname,
      @NonNull LinearLayout layoutrentandsellcontactperson,
      @NonNull LinearLayout layoutrentandsellcontactphone,
      @NonNull LinearLayout layoutrentandsellhousearea,
      @NonNull LinearLayout layoutrentandsellhouseface,
      @NonNull LinearLayout layoutrentandsellhousefloor,
      @NonNull LinearLayout layoutrentandsellhousemonthlyrent,
      @NonNull LinearLayout layoutrentandsellhousepaytype,
      @NonNull LinearLayout layoutrentandsellhousetype,
      @NonNull LinearLayout layoutrentandselltitle, @NonNull LinearLayout linarincenterchoose,
      @NonNull TextView textviewcommunitynamedes, @NonNull TextView textviewcontactpersondes,
      @NonNull TextView textviewcontactphonedes, @NonNull TextView textvieweditviewcommunityname,
      @NonNull TextView textviewhelpbottominrentandsell, @NonNull TextView textviewhouseareades,
      @NonNull TextView textviewhouseface, @NonNull TextView textviewhousefacedes,
      @NonNull TextView textviewhousefloordes, @NonNull TextView textviewhousemonthlyrentdes,
      @NonNull TextView textviewhousepaytype, @NonNull TextView textviewhousepaytypedes,
      @NonNull TextView textviewhousetype, @NonNull TextView textviewhousetypedes,
      @NonNull TextView textviewtitledes) {
    this.rootView = rootView;
    this.buttonToAddPublishHouserent = buttonToAddPublishHouserent;
    this.editviewcontactperson = editviewcontactperson;
    this.editviewcontactphone = editviewcontactphone;
    this.editviewcontentpulishinrentandsell = editviewcontentpulishinrentandsell;
    this.editviewhousearea = editviewhousearea;
    this.editviewhousefloor = editviewhousefloor;
    this.editviewhousemonthlyrent = editviewhousemonthlyrent;
    this.editviewtitle = editviewtitle;
    this.itPickerViewRentandsell = itPickerViewRentandsell;
    this.laycontentaddhouseimages = laycontentaddhouseimages;
    this.layoutbuttoninrepair = layoutbuttoninrepair;
    this.layoutrentandsellcommunityname = layoutrentandsellcommunityname;
    this.layoutrentandsellcontactperson = layoutrentandsellcontactperson;
    this.layoutrentandsellcontactphone = layoutrentandsellcontactphone;
    this.layoutrentandsellhousearea = layoutrentandsellhousearea;
    this.layoutrentandsellhouseface = layoutrentandsellhouseface;
    this.layoutrentandsellhousefloor = layoutrentandsellhousefloor;
    this.layoutrentandsellhousemonthlyrent = layoutrentandsellhousemonthlyrent;
    this.layoutrentandsellhousepaytype = layoutrentandsellhousepaytype;
    this.layoutrentandsellhousetype = layoutrentandsellhousetype;
    this.layoutrentandselltitle = layoutrentandselltitle;
    this.linarincenterchoose = linarincenterchoose;
    this.textviewcommunitynamedes = textviewcommunitynamedes;
    this.textviewcontactpersondes = textviewcontactpersondes;
    this.textviewcontactphonedes = textviewcontactphonedes;
    this.textvieweditviewcommunityname = textvieweditviewcommunityname;
    this.textviewhelpbottominrentandsell = textviewhelpbottominrentandsell;
    this.textviewhouseareades = textviewhouseareades;
    this.textviewhouseface = textviewhouseface;
    this.textviewhousefacedes = textviewhousefacedes;
    this.textviewhousefloordes = textviewhousefloordes;
    this.textviewhousemonthlyrentdes = textviewhousemonthlyrentdes;
    this.textviewhousepaytype = textviewhousepaytype;
    this.textviewhousepaytypedes = textviewhousepaytypedes;
    this.textviewhousetype = textviewhousetype;
    this.textviewhousetypedes = textviewhousetypedes;
    this.textviewtitledes = textviewtitledes;
  }

  /**
   * Returns the same LinearLayout object that bind cast, not a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false for attaching, so the returned root is detached. With no parent,
   * the inflater does not create layout parameters for the root; the caller must add the view
   * somewhere or set it as content.
   */
  @NonNull
  public static ActivityHousePublishSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHousePublishSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. Attaching inside the
    // inflater would make it return the parent instead of the layout's root. Passing the parent
    // still lets the inflater build layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_house_publish_submit, parent, false);
    // The view is added to the parent before bind runs, so it is already attached when bind throws
    // for a missing ID.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate methods end here, so an inflated layout missing any required ID fails the same
    // way as a direct call to bind.
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView for one ID. The thirty-seven child views are checked in
   * the same order as the constructor's parameters.
   */
  @NonNull
  public static ActivityHousePublishSubmitBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view so the error can name its ID.
    int id;
    // Every break jumps to the code after this block, where id still holds the ID of the lookup
    // that failed. Example: if only editviewtitle is missing, the seven lookups before it succeed,
    // id becomes R.id.editviewtitle, the null check breaks, and the message names that resource.
    missingId: {
      // id must be assigned before each lookup, because the code after the block reads it to build
      // the error message.
      id = R.id.button_to_add_publish_houserent;
      // findChildViewById infers its return type from this variable. A view of a different class
      // under this ID therefore fails with a ClassCastException at the assignment instead of
      // reaching the null check.
      RoundTextView buttonToAddPublishHouserent = ViewBindings.findChildViewById(rootView, id);
      if (buttonToAddPublishHouserent == null) {
        break missingId;
      }

      id = R.id.editviewcontactperson;
      ClearEditText editviewcontactperson = ViewBindings.findChildViewById(rootView, id);
      if (editviewcontactperson == null) {
        break missingId;
      }

      id = R.id.editviewcontactphone;
      ClearEditText editviewcontactphone = ViewBindings.findChildViewById(rootView, id);
      if (editviewcontactphone == null) {
        break missingId;
      }

      id = R.id.editviewcontentpulishinrentandsell;
      FJEditTextCountPublish editviewcontentpulishinrentandsell = ViewBindings.findChildViewById(rootView, id);
      if (editviewcontentpulishinrentandsell == null) {
        break missingId;
      }

      id = R.id.editviewhousearea;
      ClearEditText editviewhousearea = ViewBindings.findChildViewById(rootView, id);
      if (editviewhousearea == null) {
        break missingId;
      }

      id = R.id.editviewhousefloor;
      ClearEditText editviewhousefloor = ViewBindings.findChildViewById(rootView, id);
      if (editviewhousefloor == null) {
        break missingId;
      }

      id = R.id.editviewhousemonthlyrent;
      ClearEditText editviewhousemonthlyrent = ViewBindings.findChildViewById(rootView, id);
      if (editviewhousemonthlyrent == null) {
        break missingId;
      }

      id = R.id.editviewtitle;
      ClearEditText editviewtitle = ViewBindings.findChildViewById(rootView, id);
      if (editviewtitle == null) {
        break missingId;
      }

      id = R.id.it_picker_view_rentandsell;
      ImageShowPickerView itPickerViewRentandsell = ViewBindings.findChildViewById(rootView, id);
      if (itPickerViewRentandsell == null) {
        break missingId;
      }

      // This container is a RelativeLayout, unlike the LinearLayout containers found after it. A
      // view of another class under this ID fails at the assignment.
      id = R.id.laycontentaddhouseimages;
      RelativeLayout laycontentaddhouseimages = ViewBindings.findChildViewById(rootView, id);
      if (laycontentaddhouseimages == null) {
        break missingId;
      }

      // These LinearLayout containers are required just like the inputs. A layout that keeps every
      // edit field but drops one of these rows still fails bind.
      id = R.id.layoutbuttoninrepair;
      LinearLayout layoutbuttoninrepair = ViewBindings.findChildViewById(rootView, id);
      if (layoutbuttoninrepair == null) {
        break missingId;
      }

      id = R.id.layoutrentandsellcommunityname;
      LinearLayout layoutrentandsellcommunityname = ViewBindings.findChildViewById(rootView, id);
      if (layoutrentandsellcommunityname == null) {
        break missingId;
      }

      id = R.id.layoutrentandsellcontactperson;
      LinearLayout layoutrentandsellcontactperson = ViewBindings.findChildViewById(rootView, id);
      if (layoutrentandsellcontactperson == null) {
        break missingId;
      }

      id = R.id.layoutrentandsellcontactphone;
      LinearLayout layoutrentandsellcontactphone = ViewBindings.findChildViewById(rootView, id);
      if (layoutrentandsellcontactphone == null) {
        break missingId;
      }

      id = R.id.layoutrentandsellhousearea;
      LinearLayout layoutrentandsellhousearea = ViewBindings.findChildViewById(rootView, id);
      if (layoutrentandsellhousearea == null) {
        break missingId;
      }

      id = R.id.layoutrentandsellhouseface;
      LinearLayout layoutrentandsellhouseface = ViewBindings.findChildViewById(rootView, id);
      if (layoutrentandsellhouseface == null) {
        break missingId;
      }

      id = R.id.layoutrentandsellhousefloor;
      LinearLayout layoutrentandsellhousefloor = ViewBindings.findChildViewById(rootView, id);
      if (layoutrentandsellhousefloor == null) {
        break missingId;
      }

      id = R.id.layoutrentandsellhousemonthlyrent;
      LinearLayout layoutrentandsellhousemonthlyrent = ViewBindings.findChildViewById(rootView, id);
      if (layoutrentandsellhousemonthlyrent == null) {
        break missingId;
      }

      id = R.id.layoutrentandsellhousepaytype;
      LinearLayout layoutrentandsellhousepaytype = ViewBindings.findChildViewById(rootView, id);
      if (layoutrentandsellhousepaytype == null) {
        break missingId;
      }

      id = R.id.layoutrentandsellhousetype;
      LinearLayout layoutrentandsellhousetype = ViewBindings.findChildViewById(rootView, id);
      if (layoutrentandsellhousetype == null) {
        break missingId;
      }

      id = R.id.layoutrentandselltitle;
      LinearLayout layoutrentandselltitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutrentandselltitle == null) {
        break missingId;
      }

      id = R.id.linarincenterchoose;
      LinearLayout linarincenterchoose = ViewBindings.findChildViewById(rootView, id);
      if (linarincenterchoose == null) {
        break missingId;
      }

      // Since the type is inferred, a variable declared as TextView accepts any TextView subclass
      // found under the ID, such as a Button.
      id = R.id.textviewcommunitynamedes;
      TextView textviewcommunitynamedes = ViewBindings.findChildViewById(rootView, id);
      if (textviewcommunitynamedes == null) {
        break missingId;
      }

      id = R.id.textviewcontactpersondes;
      TextView textviewcontactpersondes = ViewBindings.findChildViewById(rootView, id);
      if (textviewcontactpersondes == null) {
        break missingId;
      }

      id = R.id.textviewcontactphonedes;
      TextView textviewcontactphonedes = ViewBindings.findChildViewById(rootView, id);
      if (textviewcontactphonedes == null) {
        break missingId;
      }

      id = R.id.textvieweditviewcommunityname;
      TextView textvieweditviewcommunityname = ViewBindings.findChildViewById(rootView, id);
      if (textvieweditviewcommunityname == null) {
        break missingId;
      }

      id = R.id.textviewhelpbottominrentandsell;
      TextView textviewhelpbottominrentandsell = ViewBindings.findChildViewById(rootView, id);
      if (textviewhelpbottominrentandsell == null) {
        break missingId;
      }

      id = R.id.textviewhouseareades;
      TextView textviewhouseareades = ViewBindings.findChildViewById(rootView, id);
      if (textviewhouseareades == null) {
        break missingId;
      }

      // textviewhouseface and textviewhousefacedes are separate IDs, and both must be present. The
      // same holds for the pay type and house type pairs below.
      id = R.id.textviewhouseface;
      TextView textviewhouseface = ViewBindings.findChildViewById(rootView, id);
      if (textviewhouseface == null) {
        break missingId;
      }

      id = R.id.textviewhousefacedes;
      TextView textviewhousefacedes = ViewBindings.findChildViewById(rootView, id);
      if (textviewhousefacedes == null) {
        break missingId;
      }

      id = R.id.textviewhousefloordes;
      TextView textviewhousefloordes = ViewBindings.findChildViewById(rootView, id);
      if (textviewhousefloordes == null) {
        break missingId;
      }

      id = R.id.textviewhousemonthlyrentdes;
      TextView textviewhousemonthlyrentdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewhousemonthlyrentdes == null) {
        break missingId;
      }

      id = R.id.textviewhousepaytype;
      TextView textviewhousepaytype = ViewBindings.findChildViewById(rootView, id);
      if (textviewhousepaytype == null) {
        break missingId;
      }

      id = R.id.textviewhousepaytypedes;
      TextView textviewhousepaytypedes = ViewBindings.findChildViewById(rootView, id);
      if (textviewhousepaytypedes == null) {
        break missingId;
      }

      id = R.id.textviewhousetype;
      TextView textviewhousetype = ViewBindings.findChildViewById(rootView, id);
      if (textviewhousetype == null) {
        break missingId;
      }

      id = R.id.textviewhousetypedes;
      TextView textviewhousetypedes = ViewBindings.findChildViewById(rootView, id);
      if (textviewhousetypedes == null) {
        break missingId;
      }

      id = R.id.textviewtitledes;
      TextView textviewtitledes = ViewBindings.findChildViewById(rootView, id);
      if (textviewtitledes == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a LinearLayout passes
      // every lookup and then fails here with a ClassCastException.
      return new ActivityHousePublishSubmitBinding((LinearLayout) rootView,
          buttonToAddPublishHouserent, editviewcontactperson, editviewcontactphone,
          editviewcontentpulishinrentandsell, editviewhousearea, editviewhousefloor,
          editviewhousemonthlyrent, editviewtitle, itPickerViewRentandsell,
          laycontentaddhouseimages, layoutbuttoninrepair, layoutrentandsellcommunityname,
          layoutrentandsellcontactperson, layoutrentandsellcontactphone,
          layoutrentandsellhousearea, layoutrentandsellhouseface, layoutrentandsellhousefloor,
          layoutrentandsellhousemonthlyrent, layoutrentandsellhousepaytype,
          layoutrentandsellhousetype, layoutrentandselltitle, linarincenterchoose,
          textviewcommunitynamedes, textviewcontactpersondes, textviewcontactphonedes,
          textvieweditviewcommunityname, textviewhelpbottominrentandsell, textviewhouseareades,
          textviewhouseface, textviewhousefacedes, textviewhousefloordes,
          textviewhousemonthlyrentdes, textviewhousepaytype, textviewhousepaytypedes,
          textviewhousetype, textviewhousetypedes, textviewtitledes);
    }
    // Runs only after a break. getResourceName turns the numeric ID back into its resource name
    // using the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
