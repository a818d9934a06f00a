/*
 * Turns the activity_account_pay_result layout into a typed holder for its root and five child
 * views. Both inflate overloads end in bind, which looks each view up by id in a fixed order and
 * passes them to the private constructor, so a holder exists only with every reference filled. If
 * any id is absent, bind throws NullPointerException naming it instead of returning a partial
 * holder.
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
import com.flyco.roundview.RoundTextView;

public final class ActivityAccountPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewpayimage;

  @NonNull
  public final RelativeLayout layoutstate;

  @NonNull
  public final RoundTextView textViewbackhome;

  @NonNull
  public final RoundTextView textviewlookconent;

  @NonNull
  public final TextView textviewpaytext;

  /**
   * Private, so bind is the only way in; the arguments are stored unchecked because bind has
   * already rejected nulls.
   */
  private ActivityAccountPayResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewpayimage, @NonNull RelativeLayout layoutstate,
      @NonNull RoundTextView textViewbackhome, @NonNull RoundTextView textviewlookconent,
      @NonNull TextView textviewpaytext) {
    this.rootView = rootView;
    this.imageviewpayimage = imageviewpayimage;
    this.layoutstate = layoutstate;
    this.textViewbackhome = textViewbackhome;
    this.textviewlookconent = textviewlookconent;
    this.textviewpaytext = textviewpaytext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_pay_result, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException; since
      // adding happens before bind, the root stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountPayResultBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.imageviewpayimage;
      ImageView imageviewpayimage = ViewBindings.findChildViewById(rootView, id);
      if (imageviewpayimage == null) {
        break missingId;
      }

      id = R.id.layoutstate;
      RelativeLayout layoutstate = ViewBindings.findChildViewById(rootView, id);
      if (layoutstate == null) {
        break missingId;
      }

      id = R.id.textViewbackhome;
      RoundTextView textViewbackhome = ViewBindings.findChildViewById(rootView, id);
      if (textViewbackhome == null) {
        break missingId;
      }

      id = R.id.textviewlookconent;
      RoundTextView textviewlookconent = ViewBindings.findChildViewById(rootView, id);
      if (textviewlookconent == null) {
        break missingId;
      }

      id = R.id.textviewpaytext;
      TextView textviewpaytext = ViewBindings.findChildViewById(rootView, id);
      if (textviewpaytext == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityAccountPayResultBinding((LinearLayout) rootView, imageviewpayimage,
          layoutstate, textViewbackhome, textviewlookconent, textviewpaytext);
    }
    // Example: if the first three lookups succeed and textviewlookconent is absent, id still holds
    // R.id.textviewlookconent, and getResourceName expands it to its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
