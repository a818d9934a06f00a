/*
 * Binds the activity_person_fee layout to fifteen typed child views plus its root LinearLayout.
 * The children include an ExpandableLayout, a FrameLayout, three LinearLayout sections, four
 * SuperTextView rows and six TextViews. inflate builds the view tree and passes it to bind. bind
 * looks up each child by ID in a fixed sequence and gives up at the first one missing. Only when
 * all fifteen are found does it call the private constructor, so a returned binding never holds a
 * null field. Callers that change the layout XML must keep every ID below present, or bind throws
 * at runtime.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.mimerel.dinggovern.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ActivityPersonFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Java name differs from the resource ID expandable_layout_0 used in bind. The XML must
   * match the ID, not this field name.
   */
  @NonNull
  public final ExpandableLayout expandableLayout0;

  /**
   * Several views are typed as plain containers, FrameLayout and LinearLayout. Callers get only
   * the container and must reach their inner views themselves.
   */
  @NonNull
  public final FrameLayout framelayoutwebviewinmalldetail;

  @NonNull
  public final LinearLayout layoutcardpricenotbuy;

  @NonNull
  public final LinearLayout layoutremainingcontent;

  @NonNull
  public final LinearLayout layouttimelimittimenotbuy;

  /**
   * The four SuperTextView fields come from the com.allen.library view type, so their API is that
   * library's, not TextView's.
   */
  @NonNull
  public final SuperTextView supertextdetail;

  @NonNull
  public final SuperTextView supertextgifttofriend;

  @NonNull
  public final SuperTextView supertextgoumaixufei;

  @NonNull
  public final SuperTextView supertextviewshare;

  /**
   * The six TextView fields are bound by ID only. Nothing here sets or checks their text.
   */
  @NonNull
  public final TextView textviewcardcountremaining;

  @NonNull
  public final TextView textviewcardcountuseing;

  @NonNull
  public final TextView textviewcardname;

  @NonNull
  public final TextView textviewcardpricenotbuy;

  @NonNull
  public final TextView textviewcardtimelimit;

  @NonNull
  public final TextView textviewcardtimelimittimenotbuy;

  /**
   * The parameter order must match the argument order in bind's return statement. Both follow the
   * alphabetical field order, and a swap between two views of the same type would compile but bind
   * the wrong view.
   */
  private ActivityPersonFeeBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout expandableLayout0,
      @NonNull FrameLayout framelayoutwebviewinmalldetail,
      @NonNull LinearLayout layoutcardpricenotbuy, @NonNull LinearLayout layoutremainingcontent,
      @NonNull LinearLayout layouttimelimittimenotbuy, @NonNull SuperTextView supertextdetail,
      @NonNull SuperTextView supertextgifttofriend, @NonNull SuperTextView supertextgoumaixufei,
      @NonNull SuperTextView supertextviewshare, @NonNull TextView textviewcardcountremaining,
      @NonNull TextView textviewcardcountuseing, @NonNull TextView textviewcardname,
      @NonNull TextView textviewcardpricenotbuy, @NonNull TextView textviewcardtimelimit,
      @NonNull TextView textviewcardtimelimittimenotbuy) {
    this.rootView = rootView;
    this.expandableLayout0 = expandableLayout0;
    this.framelayoutwebviewinmalldetail = framelayoutwebviewinmalldetail;
    this.layoutcardpricenotbuy = layoutcardpricenotbuy;
    this.layoutremainingcontent = layoutremainingcontent;
    this.layouttimelimittimenotbuy = layouttimelimittimenotbuy;
    this.supertextdetail = supertextdetail;
    this.supertextgifttofriend = supertextgifttofriend;
    this.supertextgoumaixufei = supertextgoumaixufei;
    this.supertextviewshare = supertextviewshare;
    this.textviewcardcountremaining = textviewcardcountremaining;
    this.textviewcardcountuseing = textviewcardcountuseing;
    this.textviewcardname = textviewcardname;
    this.textviewcardpricenotbuy = textviewcardpricenotbuy;
    this.textviewcardtimelimit = textviewcardtimelimit;
    this.textviewcardtimelimittimenotbuy = textviewcardtimelimittimenotbuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by hand when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_person_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonFeeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, then breaks on null. If framelayoutwebviewinmalldetail were
    // missing, for example, id would hold its ID, the remaining thirteen lookups would not run,
    // and the exception would name that view. Only the first missing ID is ever reported, even if
    // later ones are absent too.
    missingId: {
      id = R.id.expandable_layout_0;
      // findChildViewById searches the views under rootView for the ID and returns null when none
      // matches. The generic return is inferred from the local variable's type, so a type mismatch
      // surfaces as a ClassCastException here.
      ExpandableLayout expandableLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout0 == null) {
        break missingId;
      }

      id = R.id.framelayoutwebviewinmalldetail;
      FrameLayout framelayoutwebviewinmalldetail = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutwebviewinmalldetail == null) {
        break missingId;
      }

      id = R.id.layoutcardpricenotbuy;
      LinearLayout layoutcardpricenotbuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutcardpricenotbuy == null) {
        break missingId;
      }

      id = R.id.layoutremainingcontent;
      LinearLayout layoutremainingcontent = ViewBindings.findChildViewById(rootView, id);
      if (layoutremainingcontent == null) {
        break missingId;
      }

      id = R.id.layouttimelimittimenotbuy;
      LinearLayout layouttimelimittimenotbuy = ViewBindings.findChildViewById(rootView, id);
      if (layouttimelimittimenotbuy == null) {
        break missingId;
      }

      id = R.id.supertextdetail;
      SuperTextView supertextdetail = ViewBindings.findChildViewById(rootView, id);
      if (supertextdetail == null) {
        break missingId;
      }

      id = R.id.supertextgifttofriend;
      SuperTextView supertextgifttofriend = ViewBindings.findChildViewById(rootView, id);
      if (supertextgifttofriend == null) {
        break missingId;
      }

      id = R.id.supertextgoumaixufei;
      SuperTextView supertextgoumaixufei = ViewBindings.findChildViewById(rootView, id);
      if (supertextgoumaixufei == null) {
        break missingId;
      }

      id = R.id.supertextviewshare;
      SuperTextView supertextviewshare = ViewBindings.findChildViewById(rootView, id);
      if (supertextviewshare == null) {
        break missingId;
      }

      id = R.id.textviewcardcountremaining;
      TextView textviewcardcountremaining = ViewBindings.findChildViewById(rootView, id);
      if (textviewcardcountremaining == null) {
        break missingId;
      }

      id = R.id.textviewcardcountuseing;
      TextView textviewcardcountuseing = ViewBindings.findChildViewById(rootView, id);
      if (textviewcardcountuseing == null) {
        break missingId;
      }

      id = R.id.textviewcardname;
      TextView textviewcardname = ViewBindings.findChildViewById(rootView, id);
      if (textviewcardname == null) {
        break missingId;
      }

      id = R.id.textviewcardpricenotbuy;
      TextView textviewcardpricenotbuy = ViewBindings.findChildViewById(rootView, id);
      if (textviewcardpricenotbuy == null) {
        break missingId;
      }

      id = R.id.textviewcardtimelimit;
      TextView textviewcardtimelimit = ViewBindings.findChildViewById(rootView, id);
      if (textviewcardtimelimit == null) {
        break missingId;
      }

      id = R.id.textviewcardtimelimittimenotbuy;
      TextView textviewcardtimelimittimenotbuy = ViewBindings.findChildViewById(rootView, id);
      if (textviewcardtimelimittimenotbuy == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root must be a LinearLayout or this
      // cast throws.
      return new ActivityPersonFeeBinding((LinearLayout) rootView, expandableLayout0,
          framelayoutwebviewinmalldetail, layoutcardpricenotbuy, layoutremainingcontent,
          layouttimelimittimenotbuy, supertextdetail, supertextgifttofriend, supertextgoumaixufei,
          supertextviewshare, textviewcardcountremaining, textviewcardcountuseing, textviewcardname,
          textviewcardpricenotbuy, textviewcardtimelimit, textviewcardtimelimittimenotbuy);
    }
    // Converts the failing ID into its resource name so the error text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
