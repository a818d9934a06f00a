/*
 * Holds typed references to seven views of the activity_family_member_add layout, so callers skip
 * repeated id lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * resolves every view by id and throws NullPointerException naming the first id it cannot find, so
 * a binding object exists only when all seven views are present. bind also requires the root to be
 * a LinearLayout, because it casts it.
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
import com.mimerel.dinggovern.views.ClearEditText;

public final class ActivityFamilyMemberAddBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, the one method the ViewBinding
   * interface asks for.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutroomnumberinadd;

  @NonNull
  public final TextView textviewauthbuildnumberdes;

  @NonNull
  public final TextView textviewauthbuildnumberinadd;

  /**
   * Declared as ClearEditText rather than TextView; bind assigns its lookup to this type, so a
   * view of an unrelated class under this id fails with ClassCastException.
   */
  @NonNull
  public final ClearEditText textviewauthname;

  @NonNull
  public final TextView textviewauthnamedes;

  @NonNull
  public final TextView textviewauthphonedes;

  @NonNull
  public final ClearEditText textviewmemberphone;

  private ActivityFamilyMemberAddBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutroomnumberinadd,
      @NonNull TextView textviewauthbuildnumberdes,
      @NonNull TextView textviewauthbuildnumberinadd, @NonNull ClearEditText textviewauthname,
      @NonNull TextView textviewauthnamedes, @NonNull TextView textviewauthphonedes,
      @NonNull ClearEditText textviewmemberphone) {
    this.rootView = rootView;
    this.layoutroomnumberinadd = layoutroomnumberinadd;
    this.textviewauthbuildnumberdes = textviewauthbuildnumberdes;
    this.textviewauthbuildnumberinadd = textviewauthbuildnumberinadd;
    this.textviewauthname = textviewauthname;
    this.textviewauthnamedes = textviewauthnamedes;
    this.textviewauthphonedes = textviewauthphonedes;
    this.textviewmemberphone = textviewmemberphone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so its layout_
    // attributes are dropped, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: parent only supplies layout params here, and
    // the inflater then returns the new root instead of the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_family_member_add, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMemberAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view, so only one id is
      // reported even if several are missing.
      id = R.id.layoutroomnumberinadd;
      RelativeLayout layoutroomnumberinadd = ViewBindings.findChildViewById(rootView, id);
      if (layoutroomnumberinadd == null) {
        break missingId;
      }

      id = R.id.textviewauthbuildnumberdes;
      TextView textviewauthbuildnumberdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthbuildnumberdes == null) {
        break missingId;
      }

      id = R.id.textviewauthbuildnumberinadd;
      TextView textviewauthbuildnumberinadd = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthbuildnumberinadd == null) {
        break missingId;
      }

      id = R.id.textviewauthname;
      ClearEditText textviewauthname = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthname == null) {
        break missingId;
      }

      id = R.id.textviewauthnamedes;
      TextView textviewauthnamedes = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthnamedes == null) {
        break missingId;
      }

      id = R.id.textviewauthphonedes;
      TextView textviewauthphonedes = ViewBindings.findChildViewById(rootView, id);
      if (textviewauthphonedes == null) {
        break missingId;
      }

      id = R.id.textviewmemberphone;
      ClearEditText textviewmemberphone = ViewBindings.findChildViewById(rootView, id);
      if (textviewmemberphone == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityFamilyMemberAddBinding((LinearLayout) rootView, layoutroomnumberinadd,
          textviewauthbuildnumberdes, textviewauthbuildnumberinadd, textviewauthname,
          textviewauthnamedes, textviewauthphonedes, textviewmemberphone);
    }
    // id still holds the lookup that failed, so the name reads like
    // "com.mimerel.dinggovern:id/textviewauthname".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
