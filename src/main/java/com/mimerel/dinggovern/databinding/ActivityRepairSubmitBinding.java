/*
 * Binds the activity_repair_submit layout to typed fields. inflate produces the view tree, and
 * bind searches beneath its LinearLayout root for each of the twelve required ids. bind throws a
 * NullPointerException naming the first id that is missing, so a returned binding has every field
 * set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.views.ClearEditText;
import com.mimerel.dinggovern.views.FJEditTextCount;
import com.flyco.roundview.RoundTextView;

public final class ActivityRepairSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView buttontoadd;

  @NonNull
  public final FJEditTextCount edittextviewbaoxiu;

  @NonNull
  public final ClearEditText editviewname;

  @NonNull
  public final ImageView imagevieweditbutton;

  /**
   * The only field whose resource id is spelled differently: bind finds it under it_picker_view,
   * so renaming that id in the layout means changing the lookup as well.
   */
  @NonNull
  public final ImageShowPickerView itPickerView;

  @NonNull
  public final LinearLayout layoutbuttoninrepair;

  @NonNull
  public final RelativeLayout layoutchooseroom;

  /**
   * Declared as ClearEditText although the name starts with textview; bind looks it up with that
   * type.
   */
  @NonNull
  public final ClearEditText textviewphonenumber;

  @NonNull
  public final TextView textviewphonenumberdes;

  @NonNull
  public final TextView textviewroom;

  @NonNull
  public final TextView textviewroomdes;

  @NonNull
  public final TextView textviewtxnamedes;

  /**
   * Private, so only bind creates instances, after every lookup has passed. It stores the
   * references and checks nothing itself.
   */
  private ActivityRepairSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttontoadd, @NonNull FJEditTextCount edittextviewbaoxiu,
      @NonNull ClearEditText editviewname, @NonNull ImageView imagevieweditbutton,
      @NonNull ImageShowPickerView itPickerView, @NonNull LinearLayout layoutbuttoninrepair,
      @NonNull RelativeLayout layoutchooseroom, @NonNull ClearEditText textviewphonenumber,
      @NonNull TextView textviewphonenumberdes, @NonNull TextView textviewroom,
      @NonNull TextView textviewroomdes, @NonNull TextView textviewtxnamedes) {
    this.rootView = rootView;
    this.buttontoadd = buttontoadd;
    this.edittextviewbaoxiu = edittextviewbaoxiu;
    this.editviewname = editviewname;
    this.imagevieweditbutton = imagevieweditbutton;
    this.itPickerView = itPickerView;
    this.layoutbuttoninrepair = layoutbuttoninrepair;
    this.layoutchooseroom = layoutchooseroom;
    this.textviewphonenumber = textviewphonenumber;
    this.textviewphonenumberdes = textviewphonenumberdes;
    this.textviewroom = textviewroom;
    this.textviewroomdes = textviewroomdes;
    this.textviewtxnamedes = textviewtxnamedes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The adding happens below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_repair_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairSubmitBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // As in the register binding, id is set before each lookup, so a break leaves it holding the
    // id that failed.
    missingId: {
      id = R.id.buttontoadd;
      RoundTextView buttontoadd = ViewBindings.findChildViewById(rootView, id);
      if (buttontoadd == null) {
        break missingId;
      }

      id = R.id.edittextviewbaoxiu;
      FJEditTextCount edittextviewbaoxiu = ViewBindings.findChildViewById(rootView, id);
      if (edittextviewbaoxiu == null) {
        break missingId;
      }

      id = R.id.editviewname;
      ClearEditText editviewname = ViewBindings.findChildViewById(rootView, id);
      if (editviewname == null) {
        break missingId;
      }

      id = R.id.imagevieweditbutton;
      ImageView imagevieweditbutton = ViewBindings.findChildViewById(rootView, id);
      if (imagevieweditbutton == null) {
        break missingId;
      }

      id = R.id.it_picker_view;
      // Example: if the layout has every view up to imagevieweditbutton but no it_picker_view, id
      // equals R.id.it_picker_view at the break. The message names that entry, and the later
      // lookups are skipped.
      ImageShowPickerView itPickerView = ViewBindings.findChildViewById(rootView, id);
      if (itPickerView == null) {
        break missingId;
      }

      id = R.id.layoutbuttoninrepair;
      LinearLayout layoutbuttoninrepair = ViewBindings.findChildViewById(rootView, id);
      if (layoutbuttoninrepair == null) {
        break missingId;
      }

      id = R.id.layoutchooseroom;
      RelativeLayout layoutchooseroom = ViewBindings.findChildViewById(rootView, id);
      if (layoutchooseroom == null) {
        break missingId;
      }

      id = R.id.textviewphonenumber;
      ClearEditText textviewphonenumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewphonenumber == null) {
        break missingId;
      }

      id = R.id.textviewphonenumberdes;
      TextView textviewphonenumberdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewphonenumberdes == null) {
        break missingId;
      }

      id = R.id.textviewroom;
      TextView textviewroom = ViewBindings.findChildViewById(rootView, id);
      if (textviewroom == null) {
        break missingId;
      }

      id = R.id.textviewroomdes;
      TextView textviewroomdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewroomdes == null) {
        break missingId;
      }

      id = R.id.textviewtxnamedes;
      TextView textviewtxnamedes = ViewBindings.findChildViewById(rootView, id);
      if (textviewtxnamedes == null) {
        break missingId;
      }

      // The argument order must follow the constructor, since several TextView neighbours share a
      // type and a swap would compile but bind the wrong views. The cast throws ClassCastException
      // unless the root is a LinearLayout.
      return new ActivityRepairSubmitBinding((LinearLayout) rootView, buttontoadd,
          edittextviewbaoxiu, editviewname, imagevieweditbutton, itPickerView,
          layoutbuttoninrepair, layoutchooseroom, textviewphonenumber, textviewphonenumberdes,
          textviewroom, textviewroomdes, textviewtxnamedes);
    }
    // Converts the failed numeric id into its package:type/entry resource name for the message
    // before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
