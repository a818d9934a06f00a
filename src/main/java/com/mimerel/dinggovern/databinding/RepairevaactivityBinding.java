/*
 * Binds the repairevaactivity layout, a LinearLayout root with ten required children. These
 * include a RoundTextView, an FJEditTextCountRepair, a RecyclerView, two containers and five
 * TextViews. Both inflate overloads end in bind, which looks up each ID under the root in field
 * order. bind passes all ten views to the private constructor only when none is missing, and
 * otherwise it throws a NullPointerException naming the first ID that failed. The stored fields
 * are final, so one binding always refers to the same view objects.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.FJEditTextCountRepair;
import com.flyco.roundview.RoundTextView;

public final class RepairevaactivityBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's outermost element must be a LinearLayout
   * or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView buttontoeva;

  /**
   * The app's own FJEditTextCountRepair class. The cast in bind requires the layout to declare
   * this exact class, or a subclass, for this ID.
   */
  @NonNull
  public final FJEditTextCountRepair edittextevacontent;

  @NonNull
  public final LinearLayout layoutbuttonineva;

  @NonNull
  public final RelativeLayout layoutshouxie;

  /**
   * Held as a RecyclerView. Setting up this view is left to the code that uses the binding.
   */
  @NonNull
  public final RecyclerView recyclersatisfaction;

  @NonNull
  public final TextView textpingjiatitle;

  @NonNull
  public final TextView textsatisfactiontitle;

  @NonNull
  public final TextView textviewhelpsupportheight;

  @NonNull
  public final TextView textviewtopevahelp;

  @NonNull
  public final TextView textviewtopevahelpbettween;

  /**
   * Five parameters share the TextView type, so the argument order in bind must match this list.
   * Swapping two of them would compile but would bind the wrong views.
   */
  private RepairevaactivityBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttontoeva, @NonNull FJEditTextCountRepair edittextevacontent,
      @NonNull LinearLayout layoutbuttonineva, @NonNull RelativeLayout layoutshouxie,
      @NonNull RecyclerView recyclersatisfaction, @NonNull TextView textpingjiatitle,
      @NonNull TextView textsatisfactiontitle, @NonNull TextView textviewhelpsupportheight,
      @NonNull TextView textviewtopevahelp, @NonNull TextView textviewtopevahelpbettween) {
    this.rootView = rootView;
    this.buttontoeva = buttontoeva;
    this.edittextevacontent = edittextevacontent;
    this.layoutbuttonineva = layoutbuttonineva;
    this.layoutshouxie = layoutshouxie;
    this.recyclersatisfaction = recyclersatisfaction;
    this.textpingjiatitle = textpingjiatitle;
    this.textsatisfactiontitle = textsatisfactiontitle;
    this.textviewhelpsupportheight = textviewhelpsupportheight;
    this.textviewtopevahelp = textviewtopevahelp;
    this.textviewtopevahelpbettween = textviewtopevahelpbettween;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairevaactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairevaactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attaching separately keeps root as the layout's own top view for
    // bind. Passing parent also gives the root layout params from the parent's type.
    View root = inflater.inflate(R.layout.repairevaactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent was true, root is already inside parent when bind runs, so a missing ID
    // leaves it attached when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static RepairevaactivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its ID is reported.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding exactly the ID that was
    // not found.
    missingId: {
      id = R.id.buttontoeva;
      RoundTextView buttontoeva = ViewBindings.findChildViewById(rootView, id);
      if (buttontoeva == null) {
        break missingId;
      }

      id = R.id.edittextevacontent;
      // The generic lookup casts its result to FJEditTextCountRepair here. A view with this ID of
      // another class throws a ClassCastException instead of being reported as missing.
      FJEditTextCountRepair edittextevacontent = ViewBindings.findChildViewById(rootView, id);
      if (edittextevacontent == null) {
        break missingId;
      }

      id = R.id.layoutbuttonineva;
      LinearLayout layoutbuttonineva = ViewBindings.findChildViewById(rootView, id);
      if (layoutbuttonineva == null) {
        break missingId;
      }

      id = R.id.layoutshouxie;
      RelativeLayout layoutshouxie = ViewBindings.findChildViewById(rootView, id);
      if (layoutshouxie == null) {
        break missingId;
      }

      id = R.id.recyclersatisfaction;
      RecyclerView recyclersatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (recyclersatisfaction == null) {
        break missingId;
      }

      id = R.id.textpingjiatitle;
      TextView textpingjiatitle = ViewBindings.findChildViewById(rootView, id);
      if (textpingjiatitle == null) {
        break missingId;
      }

      id = R.id.textsatisfactiontitle;
      TextView textsatisfactiontitle = ViewBindings.findChildViewById(rootView, id);
      if (textsatisfactiontitle == null) {
        break missingId;
      }

      id = R.id.textviewhelpsupportheight;
      TextView textviewhelpsupportheight = ViewBindings.findChildViewById(rootView, id);
      if (textviewhelpsupportheight == null) {
        break missingId;
      }

      id = R.id.textviewtopevahelp;
      TextView textviewtopevahelp = ViewBindings.findChildViewById(rootView, id);
      if (textviewtopevahelp == null) {
        break missingId;
      }

      id = R.id.textviewtopevahelpbettween;
      TextView textviewtopevahelpbettween = ViewBindings.findChildViewById(rootView, id);
      if (textviewtopevahelpbettween == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The LinearLayout cast is the last check that
      // can fail.
      return new RepairevaactivityBinding((LinearLayout) rootView, buttontoeva, edittextevacontent,
          layoutbuttonineva, layoutshouxie, recyclersatisfaction, textpingjiatitle,
          textsatisfactiontitle, textviewhelpsupportheight, textviewtopevahelp,
          textviewtopevahelpbettween);
    }
    // Converts the failing int ID to its full resource name so the message identifies the view.
    // Resources.NotFoundException is thrown if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
