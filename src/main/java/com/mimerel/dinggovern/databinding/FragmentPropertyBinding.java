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
import com.mimerel.dinggovern.views.ClearEditText;

/**
 * A view binding class for the file {@code res/layout/fragment_property.xml}, which can be used to
 * easily access views in the layout while avoiding {@link View#findViewById(int)} calls and
 * runtime exceptions caused by mismatched IDs, if any.
 */
public final class FragmentPropertyBinding implements ViewBinding {
  /**
   * Root of the layout. No field aliases it; bind finds every field below the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.layoutautbuildinghome in the layout file.
   */
  @NonNull
  public final TextView layoutautbuildinghome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.layoutautbuildnumberhome in the layout file.
   */
  @NonNull
  public final TextView layoutautbuildnumberhome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.layoutchoosecommunityhome in the layout file.
   */
  @NonNull
  public final RelativeLayout layoutchoosecommunityhome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.layoutchoosequyuhome in the layout file.
   */
  @NonNull
  public final RelativeLayout layoutchoosequyuhome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.textviewauthbuildingdeshome in the layout file.
   */
  @NonNull
  public final ImageView textviewauthbuildingdeshome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.textviewauthbuildinghome in the layout file.
   */
  @NonNull
  public final TextView textviewauthbuildinghome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.textviewauthbuildnumberdeshome in the layout file.
   */
  @NonNull
  public final ImageView textviewauthbuildnumberdeshome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.textviewauthbuildnumberhome in the layout file.
   */
  @NonNull
  public final TextView textviewauthbuildnumberhome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.textviewauthinvitationdeshome in the layout file.
   */
  @NonNull
  public final ImageView textviewauthinvitationdeshome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.textviewauthinvitationhome in the layout file.
   */
  @NonNull
  public final ClearEditText textviewauthinvitationhome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.textviewauthnamedeshome in the layout file.
   */
  @NonNull
  public final ImageView textviewauthnamedeshome;

  /**
   * The field of the binding class that corresponds to the view with ID R.id.textviewauthnamehome
   * in the layout file.
   */
  @NonNull
  public final ClearEditText textviewauthnamehome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.textviewauthphonedeshome in the layout file.
   */
  @NonNull
  public final ImageView textviewauthphonedeshome;

  /**
   * The field of the binding class that corresponds to the view with ID R.id.textviewauthphonehome
   * in the layout file.
   */
  @NonNull
  public final ClearEditText textviewauthphonehome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.textviewcommunitydeshome in the layout file.
   */
  @NonNull
  public final ImageView textviewcommunitydeshome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.textviewquyudeshome in the layout file.
   */
  @NonNull
  public final ImageView textviewquyudeshome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.textviewquyunameprohome in the layout file.
   */
  @NonNull
  public final TextView textviewquyunameprohome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.textviewxiaoqunamehome in the layout file.
   */
  @NonNull
  public final TextView textviewxiaoqunamehome;

  /**
   * Private, so instances come only from bind after all eighteen lookups succeed.
   */
  private FragmentPropertyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView layoutautbuildinghome, @NonNull TextView layoutautbuildnumberhome,
      @NonNull RelativeLayout layoutchoosecommunityhome,
      @NonNull RelativeLayout layoutchoosequyuhome,
      @NonNull ImageView textviewauthbuildingdeshome, @NonNull TextView textviewauthbuildinghome,
      @NonNull ImageView textviewauthbuildnumberdeshome,
      @NonNull TextView textviewauthbuildnumberhome,
      @NonNull ImageView textviewauthinvitationdeshome,
      @NonNull ClearEditText textviewauthinvitationhome,
      @NonNull ImageView textviewauthnamedeshome, @NonNull ClearEditText textviewauthnamehome,
      @NonNull ImageView textviewauthphonedeshome, @NonNull ClearEditText textviewauthphonehome,
      @NonNull ImageView textviewcommunitydeshome, @NonNull ImageView textviewquyudeshome,
      @NonNull TextView textviewquyunameprohome, @NonNull TextView textviewxiaoqunamehome) {
    this.rootView = rootView;
    this.layoutautbuildinghome = layoutautbuildinghome;
    this.layoutautbuildnumberhome = layoutautbuildnumberhome;
    this.layoutchoosecommunityhome = layoutchoosecommunityhome;
    this.layoutchoosequyuhome = layoutchoosequyuhome;
    this.textviewauthbuildingdeshome = textviewauthbuildingdeshome;
    this.textviewauthbuildinghome = textviewauthbuildinghome;
    this.textviewauthbuildnumberdeshome = textviewauthbuildnumberdeshome;
    this.textviewauthbuildnumberhome = textviewauthbuildnumberhome;
    this.textviewauthinvitationdeshome = textviewauthinvitationdeshome;
    this.textviewauthinvitationhome = textviewauthinvitationhome;
    this.textviewauthnamedeshome = textviewauthnamedeshome;
    this.textviewauthnamehome = textviewauthnamehome;
    this.textviewauthphonedeshome = textviewauthphonedeshome;
    this.textviewauthphonehome = textviewauthphonehome;
    this.textviewcommunitydeshome = textviewcommunitydeshome;
    this.textviewquyudeshome = textviewquyudeshome;
    this.textviewquyunameprohome = textviewquyunameprohome;
    this.textviewxiaoqunamehome = textviewxiaoqunamehome;
  }

  /**
   * Returns the LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static FragmentPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The three-argument form; the one-argument inflate calls it with a null parent and false.
   */
  @NonNull
  public static FragmentPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's root rather than parent, while
    // parent still supplies the layout params. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id not found under rootView. It throws
   * ClassCastException if a found view's type differs from its field, or if the root is a
   * ViewGroup but not a LinearLayout.
   */
  @NonNull
  public static FragmentPropertyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so only the first missing id in this order is reported.
      id = R.id.layoutautbuildinghome;
      // Field types come from the layout, not from the names. The layoutaut ids are TextViews, and
      // this typed assignment throws ClassCastException if the layout declares something else.
      TextView layoutautbuildinghome = ViewBindings.findChildViewById(rootView, id);
      if (layoutautbuildinghome == null) {
        break missingId;
      }

      id = R.id.layoutautbuildnumberhome;
      TextView layoutautbuildnumberhome = ViewBindings.findChildViewById(rootView, id);
      if (layoutautbuildnumberhome == null) {
        break missingId;
      }

      id = R.id.layoutchoosecommunityhome;
      // findChildViewById returns null for every id when rootView is not a ViewGroup, so such a
      // root is reported as missing the first id.
      RelativeLayout layoutchoosecommunityhome = ViewBindings.findChildViewById(rootView, id);
      if (layoutchoosecommunityhome == null) {
        break missingId;
      }

      id = R.id.layoutchoosequyuhome;
      RelativeLayout layoutchoosequyuhome = ViewBindings.findChildViewById(rootView, id);
      if (layoutchoosequyuhome == null) {
        break missingId;
      }

      // Likewise, every textview id ending in deshome is an ImageView. Keep the field type in step
      // with the layout when changing either one.
      id = R.id.textviewauthbuildingdeshome;
      ImageView textviewauthbuildingdeshome = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthbuildingdeshome == null) {
        break missingId;
      }

      id = R.id.textviewauthbuildinghome;
      TextView textviewauthbuildinghome = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthbuildinghome == null) {
        break missingId;
      }

      id = R.id.textviewauthbuildnumberdeshome;
      ImageView textviewauthbuildnumberdeshome = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthbuildnumberdeshome == null) {
        break missingId;
      }

      id = R.id.textviewauthbuildnumberhome;
      TextView textviewauthbuildnumberhome = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthbuildnumberhome == null) {
        break missingId;
      }

      id = R.id.textviewauthinvitationdeshome;
      ImageView textviewauthinvitationdeshome = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthinvitationdeshome == null) {
        break missingId;
      }

      id = R.id.textviewauthinvitationhome;
      // ClearEditText is this app's class, so the invitation, name and phone ids must be declared
      // with it or a subclass.
      ClearEditText textviewauthinvitationhome = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthinvitationhome == null) {
        break missingId;
      }

      id = R.id.textviewauthnamedeshome;
      ImageView textviewauthnamedeshome = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthnamedeshome == null) {
        break missingId;
      }

      id = R.id.textviewauthnamehome;
      ClearEditText textviewauthnamehome = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthnamehome == null) {
        break missingId;
      }

      id = R.id.textviewauthphonedeshome;
      ImageView textviewauthphonedeshome = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthphonedeshome == null) {
        break missingId;
      }

      id = R.id.textviewauthphonehome;
      ClearEditText textviewauthphonehome = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthphonehome == null) {
        break missingId;
      }

      id = R.id.textviewcommunitydeshome;
      ImageView textviewcommunitydeshome = ViewBindings.findChildViewById(rootView, id);
      if (textviewcommunitydeshome == null) {
        break missingId;
      }

      id = R.id.textviewquyudeshome;
      ImageView textviewquyudeshome = ViewBindings.findChildViewById(rootView, id);
      if (textviewquyudeshome == null) {
        break missingId;
      }

      id = R.id.textviewquyunameprohome;
      TextView textviewquyunameprohome = ViewBindings.findChildViewById(rootView, id);
      if (textviewquyunameprohome == null) {
        break missingId;
      }

      id = R.id.textviewxiaoqunamehome;
      TextView textviewxiaoqunamehome = ViewBindings.findChildViewById(rootView, id);
      if (textviewxiaoqunamehome == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout only here,
      // after the child searches.
      return new FragmentPropertyBinding((LinearLayout) rootView, layoutautbuildinghome,
          layoutautbuildnumberhome, layoutchoosecommunityhome, layoutchoosequyuhome,
          textviewauthbuildingdeshome, textviewauthbuildinghome, textviewauthbuildnumberdeshome,
          textviewauthbuildnumberhome, textviewauthinvitationdeshome, textviewauthinvitationhome,
          textviewauthnamedeshome, textviewauthnamehome, textviewauthphonedeshome,
          textviewauthphonehome, textviewcommunitydeshome, textviewquyudeshome,
          textviewquyunameprohome, textviewxiaoqunamehome);
    }
    // getResourceName gives the id in "package:type/name" form. It throws
    // Resources.NotFoundException if the id is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
