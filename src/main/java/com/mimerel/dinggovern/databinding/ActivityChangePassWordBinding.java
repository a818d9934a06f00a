/*
 * Binds the activity_change_pass_word layout, the smallest here, to three views: a RoundTextView,
 * the app's ClearEditText and an ImageButton, under a root LinearLayout. inflate creates the tree,
 * and bind finds the three ids in order and either builds the holder or throws
 * NullPointerException with the missing id's name.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.ClearEditText;
import com.flyco.roundview.RoundTextView;

public final class ActivityChangePassWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under btn_submit_inchapassword; the field name is that id in camel case.
   */
  @NonNull
  public final RoundTextView btnSubmitInchapassword;

  /**
   * Declared as ClearEditText from com.mimerel.dinggovern.views, so a plain EditText with this id
   * would fail the cast in bind.
   */
  @NonNull
  public final ClearEditText edittextcoderesult;

  @NonNull
  public final ImageButton imagebuttoninchapassword;

  private ActivityChangePassWordBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnSubmitInchapassword, @NonNull ClearEditText edittextcoderesult,
      @NonNull ImageButton imagebuttoninchapassword) {
    this.rootView = rootView;
    this.btnSubmitInchapassword = btnSubmitInchapassword;
    this.edittextcoderesult = edittextcoderesult;
    this.imagebuttoninchapassword = imagebuttoninchapassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePassWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching, when requested, is done by the explicit
    // addView that follows.
    View root = inflater.inflate(R.layout.activity_change_pass_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePassWordBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_submit_inchapassword;
      RoundTextView btnSubmitInchapassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitInchapassword == null) {
        break missingId;
      }

      id = R.id.edittextcoderesult;
      ClearEditText edittextcoderesult = ViewBindings.findChildViewById(rootView, id);
      if (edittextcoderesult == null) {
        break missingId;
      }

      // Last check; passing it means all three ids exist under rootView with the declared types.
      id = R.id.imagebuttoninchapassword;
      ImageButton imagebuttoninchapassword = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttoninchapassword == null) {
        break missingId;
      }

      return new ActivityChangePassWordBinding((LinearLayout) rootView, btnSubmitInchapassword,
          edittextcoderesult, imagebuttoninchapassword);
    }
    // With imagebuttoninchapassword absent, id still holds its value here and the message ends
    // with id/imagebuttoninchapassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
