/*
 * Turns the activity_face_add_submit layout into one object whose final fields hold typed
 * references to its views. Callers either call an inflate overload, which builds the view tree
 * from the layout resource and hands it to bind, or call bind directly on a tree they already
 * have. bind finds every field by resource id in a fixed order. Only when all of them are found
 * does it pass them to the private constructor, so no instance exists with a view unset. A layout
 * that lacks any of these ids makes bind throw instead of returning.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.ClearEditText;
import com.flyco.roundview.RoundTextView;

/**
 * Instances never change after construction, and the only way to get one is through bind, which
 * both inflate overloads end in.
 */
public final class ActivityFaceAddSubmitBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object bind received, not a copy or a wrapper.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor and points to a view inside rootView, so
   * changes made through it show up in the displayed tree.
   */
  @NonNull
  public final RoundTextView buttontoaddface;

  @NonNull
  public final ClearEditText edittextnamevisitors;

  @NonNull
  public final ClearEditText edittextphonevisitors;

  @NonNull
  public final RecyclerView gridviewfacesrecyclerview;

  @NonNull
  public final RelativeLayout layoutbuttonfaceinface;

  @NonNull
  public final LinearLayout layoutbuttoninface;

  @NonNull
  public final RelativeLayout layoutchoosecommunityinface;

  @NonNull
  public final RelativeLayout layoutchoosehomepersoninface;

  @NonNull
  public final RelativeLayout layoutchoosehoseinface;

  @NonNull
  public final LinearLayout layoutoutsidenovisitors;

  @NonNull
  public final LinearLayout layoutoutsideyesvisitors;

  @NonNull
  public final RelativeLayout layoutvisitorsnameinface;

  @NonNull
  public final RelativeLayout layoutvisitorsphoneinface;

  /**
   * Unlike the other fields, this one's name does not match its resource id: bind looks it up as
   * R.id.nested_scroll_viewinface, so renaming that id in the layout means changing the lookup,
   * not just this field.
   */
  @NonNull
  public final NestedScrollView nestedScrollViewinface;

  @NonNull
  public final RadioButton radiaobuttonnovisitorsinface;

  @NonNull
  public final RadioButton radiaobuttonyesvisitorsinface;

  @NonNull
  public final RadioGroup radiogroupvisitorsinface;

  @NonNull
  public final TextView textviewbootomheightinface;

  @NonNull
  public final TextView textviewbuttonfacedesinface;

  @NonNull
  public final TextView textviewbuttonfaceinface;

  @NonNull
  public final TextView textviewchoosehoseinface;

  @NonNull
  public final TextView textviewchoosehousedesinface;

  @NonNull
  public final TextView textviewdesvisitorsinface;

  @NonNull
  public final TextView textviewhomepersondesinface;

  @NonNull
  public final TextView textviewhomepersoninfoinface;

  @NonNull
  public final TextView textviewvisitorsnameinface;

  @NonNull
  public final TextView textviewvisitorsphoneinface;

  @NonNull
  public final TextView textviewxiaoqunamedesinface;

  @NonNull
  public final TextView textviewxiaoqunameinfoinface;

  /**
   * Takes the views in the same order bind finds them, and this argument list, the assignments
   * below and the call in bind must stay in step when a view is added or removed.
   */
  private ActivityFaceAddSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttontoaddface, @NonNull ClearEditText edittextnamevisitors,
      @NonNull ClearEditText edittextphonevisitors, @NonNull RecyclerView gridviewfacesrecyclerview,
      @NonNull RelativeLayout layoutbuttonfaceinface, @NonNull LinearLayout layoutbuttoninface,
      @NonNull RelativeLayout layoutchoosecommunityinface,
      @NonNull RelativeLayout layoutchoosehomepersoninface,
      @NonNull RelativeLayout layoutchoosehoseinface, @NonNull LinearLayout layoutoutsidenovisitors,
      @NonNull LinearLayout layoutoutsideyesvisitors,
      @NonNull RelativeLayout layoutvisitorsnameinface,
      @NonNull RelativeLayout layoutvisitorsphoneinface,
      @NonNull NestedScrollView nestedScrollViewinface,
      @NonNull RadioButton radiaobuttonnovisitorsinface,
      @NonNull RadioButton radiaobuttonyesvisitorsinface,
      @NonNull RadioGroup radiogroupvisitorsinface, @NonNull TextView textviewbootomheightinface,
      @NonNull TextView textviewbuttonfacedesinface, @NonNull TextView textviewbuttonfaceinface,
      @NonNull TextView textviewchoosehoseinface, @NonNull TextView textviewchoosehousedesinface,
      @NonNull TextView textviewdesvisitorsinface,
      @NonNull TextView textviewhomepersondesinface,
      @NonNull TextView textviewhomepersoninfoinface, @NonNull TextView textviewvisitorsnameinface,
      @NonNull TextView textviewvisitorsphoneinface,
      @NonNull TextView textviewxiaoqunamedesinface,
      @NonNull TextView textviewxiaoqunameinfoinface) {
    this.rootView = rootView;
    this.buttontoaddface = buttontoaddface;
    this.edittextnamevisitors = edittextnamevisitors;
    this.edittextphonevisitors = edittextphonevisitors;
    this.gridviewfacesrecyclerview = gridviewfacesrecyclerview;
    this.layoutbuttonfaceinface = layoutbuttonfaceinface;
    this.layoutbuttoninface = layoutbuttoninface;
    this.layoutchoosecommunityinface = layoutchoosecommunityinface;
    this.layoutchoosehomepersoninface = layoutchoosehomepersoninface;
    this.layoutchoosehoseinface = layoutchoosehoseinface;
    this.layoutoutsidenovisitors = layoutoutsidenovisitors;
    this.layoutoutsideyesvisitors = layoutoutsideyesvisitors;
    this.layoutvisitorsnameinface = layoutvisitorsnameinface;
    this.layoutvisitorsphoneinface = layoutvisitorsphoneinface;
    this.nestedScrollViewinface = nestedScrollViewinface;
    this.radiaobuttonnovisitorsinface = radiaobuttonnovisitorsinface;
    this.radiaobuttonyesvisitorsinface = radiaobuttonyesvisitorsinface;
    this.radiogroupvisitorsinface = radiogroupvisitorsinface;
    this.textviewbootomheightinface = textviewbootomheightinface;
    this.textviewbuttonfacedesinface = textviewbuttonfacedesinface;
    this.textviewbuttonfaceinface = textviewbuttonfaceinface;
    this.textviewchoosehoseinface = textviewchoosehoseinface;
    this.textviewchoosehousedesinface = textviewchoosehousedesinface;
    this.textviewdesvisitorsinface = textviewdesvisitorsinface;
    this.textviewhomepersondesinface = textviewhomepersondesinface;
    this.textviewhomepersoninfoinface = textviewhomepersoninfoinface;
    this.textviewvisitorsnameinface = textviewvisitorsnameinface;
    this.textviewvisitorsphoneinface = textviewvisitorsphoneinface;
    this.textviewxiaoqunamedesinface = textviewxiaoqunamedesinface;
    this.textviewxiaoqunameinfoinface = textviewxiaoqunameinfoinface;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers can use layout methods
   * without a cast; this is the view to pass to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityFaceAddSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly below.
   */
  @NonNull
  public static ActivityFaceAddSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become LayoutParams for that container,
    // but attaching is always false here. With false, LayoutInflater returns the inflated root
    // itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_face_add_submit, parent, false);
    // With attachToParent true, addView puts the root into the parent before binding. With false,
    // attaching is left to the caller, as an Activity does through setContentView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view among the descendants of rootView with ViewBindings.findChildViewById,
   * which does not match rootView itself, and stops at the first id that yields null. The result
   * refers to the same views, so calling bind twice on one tree gives two bindings that share
   * them.
   */
  @NonNull
  public static ActivityFaceAddSubmitBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The labeled block lets every null check jump to the same error path below without nesting.
    // The block cannot be left by falling off its end, because it ends in a return.
    missingId: {
      // Each id is stored before its lookup, so when a check breaks out, id still holds the one
      // that failed. Example: if the first two views are found but edittextphonevisitors is
      // absent, the break at that check leaves id equal to R.id.edittextphonevisitors, and the
      // later ids are never looked up.
      id = R.id.buttontoaddface;
      // The variable's declared type must match the view class in the layout. findChildViewById
      // returns whatever type is asked for, so a mismatch surfaces as a ClassCastException on this
      // assignment rather than as the missing-view error.
      RoundTextView buttontoaddface = ViewBindings.findChildViewById(rootView, id);
      if (buttontoaddface == null) {
        break missingId;
      }

      id = R.id.edittextnamevisitors;
      ClearEditText edittextnamevisitors = ViewBindings.findChildViewById(rootView, id);
      if (edittextnamevisitors == null) {
        break missingId;
      }

      id = R.id.edittextphonevisitors;
      ClearEditText edittextphonevisitors = ViewBindings.findChildViewById(rootView, id);
      if (edittextphonevisitors == null) {
        break missingId;
      }

      id = R.id.gridviewfacesrecyclerview;
      RecyclerView gridviewfacesrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gridviewfacesrecyclerview == null) {
        break missingId;
      }

      id = R.id.layoutbuttonfaceinface;
      RelativeLayout layoutbuttonfaceinface = ViewBindings.findChildViewById(rootView, id);
      if (layoutbuttonfaceinface == null) {
        break missingId;
      }

      id = R.id.layoutbuttoninface;
      LinearLayout layoutbuttoninface = ViewBindings.findChildViewById(rootView, id);
      if (layoutbuttoninface == null) {
        break missingId;
      }

      id = R.id.layoutchoosecommunityinface;
      RelativeLayout layoutchoosecommunityinface = ViewBindings.findChildViewById(rootView, id);
      if (layoutchoosecommunityinface == null) {
        break missingId;
      }

      id = R.id.layoutchoosehomepersoninface;
      RelativeLayout layoutchoosehomepersoninface = ViewBindings.findChildViewById(rootView, id);
      if (layoutchoosehomepersoninface == null) {
        break missingId;
      }

      id = R.id.layoutchoosehoseinface;
      RelativeLayout layoutchoosehoseinface = ViewBindings.findChildViewById(rootView, id);
      if (layoutchoosehoseinface == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are absent only the first in this order is
      // reported. Supplying that one can then reveal the next on the following run.
      id = R.id.layoutoutsidenovisitors;
      LinearLayout layoutoutsidenovisitors = ViewBindings.findChildViewById(rootView, id);
      if (layoutoutsidenovisitors == null) {
        break missingId;
      }

      id = R.id.layoutoutsideyesvisitors;
      LinearLayout layoutoutsideyesvisitors = ViewBindings.findChildViewById(rootView, id);
      if (layoutoutsideyesvisitors == null) {
        break missingId;
      }

      id = R.id.layoutvisitorsnameinface;
      RelativeLayout layoutvisitorsnameinface = ViewBindings.findChildViewById(rootView, id);
      if (layoutvisitorsnameinface == null) {
        break missingId;
      }

      id = R.id.layoutvisitorsphoneinface;
      RelativeLayout layoutvisitorsphoneinface = ViewBindings.findChildViewById(rootView, id);
      if (layoutvisitorsphoneinface == null) {
        break missingId;
      }

      id = R.id.nested_scroll_viewinface;
      NestedScrollView nestedScrollViewinface = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewinface == null) {
        break missingId;
      }

      id = R.id.radiaobuttonnovisitorsinface;
      RadioButton radiaobuttonnovisitorsinface = ViewBindings.findChildViewById(rootView, id);
      if (radiaobuttonnovisitorsinface == null) {
        break missingId;
      }

      id = R.id.radiaobuttonyesvisitorsinface;
      RadioButton radiaobuttonyesvisitorsinface = ViewBindings.findChildViewById(rootView, id);
      if (radiaobuttonyesvisitorsinface == null) {
        break missingId;
      }

      id = R.id.radiogroupvisitorsinface;
      RadioGroup radiogroupvisitorsinface = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupvisitorsinface == null) {
        break missingId;
      }

      id = R.id.textviewbootomheightinface;
      TextView textviewbootomheightinface = ViewBindings.findChildViewById(rootView, id);
      if (textviewbootomheightinface == null) {
        break missingId;
      }

      id = R.id.textviewbuttonfacedesinface;
      TextView textviewbuttonfacedesinface = ViewBindings.findChildViewById(rootView, id);
      if (textviewbuttonfacedesinface == null) {
        break missingId;
      }

      id = R.id.textviewbuttonfaceinface;
      TextView textviewbuttonfaceinface = ViewBindings.findChildViewById(rootView, id);
      if (textviewbuttonfaceinface == null) {
        break missingId;
      }

      id = R.id.textviewchoosehoseinface;
      TextView textviewchoosehoseinface = ViewBindings.findChildViewById(rootView, id);
      if (textviewchoosehoseinface == null) {
        break missingId;
      }

      id = R.id.textviewchoosehousedesinface;
      TextView textviewchoosehousedesinface = ViewBindings.findChildViewById(rootView, id);
      if (textviewchoosehousedesinface == null) {
        break missingId;
      }

      id = R.id.textviewdesvisitorsinface;
      TextView textviewdesvisitorsinface = ViewBindings.findChildViewById(rootView, id);
      if (textviewdesvisitorsinface == null) {
        break missingId;
      }

      id = R.id.textviewhomepersondesinface;
      TextView textviewhomepersondesinface = ViewBindings.findChildViewById(rootView, id);
      if (textviewhomepersondesinface == null) {
        break missingId;
      }

      id = R.id.textviewhomepersoninfoinface;
      TextView textviewhomepersoninfoinface = ViewBindings.findChildViewById(rootView, id);
      if (textviewhomepersoninfoinface == null) {
        break missingId;
      }

      id = R.id.textviewvisitorsnameinface;
      TextView textviewvisitorsnameinface = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitorsnameinface == null) {
        break missingId;
      }

      id = R.id.textviewvisitorsphoneinface;
      TextView textviewvisitorsphoneinface = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitorsphoneinface == null) {
        break missingId;
      }

      id = R.id.textviewxiaoqunamedesinface;
      TextView textviewxiaoqunamedesinface = ViewBindings.findChildViewById(rootView, id);
      if (textviewxiaoqunamedesinface == null) {
        break missingId;
      }

      id = R.id.textviewxiaoqunameinfoinface;
      TextView textviewxiaoqunameinfoinface = ViewBindings.findChildViewById(rootView, id);
      if (textviewxiaoqunameinfoinface == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The cast of rootView happens only here,
      // so a root of another class fails at this point with a ClassCastException instead of the
      // missing-view message.
      return new ActivityFaceAddSubmitBinding((LinearLayout) rootView, buttontoaddface,
          edittextnamevisitors, edittextphonevisitors, gridviewfacesrecyclerview,
          layoutbuttonfaceinface, layoutbuttoninface, layoutchoosecommunityinface,
          layoutchoosehomepersoninface, layoutchoosehoseinface, layoutoutsidenovisitors,
          layoutoutsideyesvisitors, layoutvisitorsnameinface, layoutvisitorsphoneinface,
          nestedScrollViewinface, radiaobuttonnovisitorsinface, radiaobuttonyesvisitorsinface,
          radiogroupvisitorsinface, textviewbootomheightinface, textviewbuttonfacedesinface,
          textviewbuttonfaceinface, textviewchoosehoseinface, textviewchoosehousedesinface,
          textviewdesvisitorsinface, textviewhomepersondesinface, textviewhomepersoninfoinface,
          textviewvisitorsnameinface, textviewvisitorsphoneinface, textviewxiaoqunamedesinface,
          textviewxiaoqunameinfoinface);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so for the case
    // traced above the message ends in id/edittextphonevisitors, the name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, not returned as null, which is how bind and both inflate overloads
    // keep their non-null results. Catching this exception is the only way for a caller to handle
    // a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
