/*
 * Wraps the view tree of the accountpaydecoractivity layout in an object whose public final fields
 * hold typed references to twenty-seven of its descendant views, so callers reach them without
 * doing their own id lookups. Control enters through one of the inflate methods or directly
 * through bind. Both inflate paths end in bind, which resolves every id in a fixed order and calls
 * the private constructor only after all lookups succeed. If any lookup returns null, no object is
 * built and bind throws a NullPointerException naming the first absent id. The root view is stored
 * separately and returned by getRoot, and a built instance holds nothing but final references.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.ListViewForScrollView;
import com.flyco.roundview.RoundTextView;

/**
 * The suppression covers fields and methods that a caller may never touch. Instances can only come
 * from bind, because the constructor is private.
 */
@SuppressWarnings("unused")
public final class AccountpaydecoractivityBinding implements ViewBinding {
    /**
     * The view passed to bind, kept as a LinearLayout because bind casts it to that class. It is
     * the layout's own top view rather than one of the looked-up descendants, so it gets no id
     * check.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView buttonnextroundinpaymentder;

    @NonNull
    public final ImageView imagehavecouponsaccountder;

    @NonNull
    public final ImageView ivCoupon;

    @NonNull
    public final RelativeLayout layoutchooseroomder;

    @NonNull
    public final RelativeLayout layoutcontantwayder;

    @NonNull
    public final RelativeLayout layoutdecoornamder;

    @NonNull
    public final RelativeLayout layoutpaysureder;

    @NonNull
    public final RelativeLayout layoutremarkder;

    @NonNull
    public final RelativeLayout layoutroomnumbder;

    /**
     * Declared as ListViewForScrollView, so the view carrying this id must be an instance of that
     * class for bind to succeed.
     */
    @NonNull
    public final ListViewForScrollView listViewpaylistinder;

    @NonNull
    public final RelativeLayout rlPaycouponinder;

    @NonNull
    public final NestedScrollView scrollviewinder;

    @NonNull
    public final TextView textviewamounctdes;

    @NonNull
    public final TextView textviewamountinpaymentder;

    @NonNull
    public final TextView textviewcommunityder;

    @NonNull
    public final TextView textviewcontantwayder;

    @NonNull
    public final TextView textviewcontantwaydes;

    @NonNull
    public final TextView textviewcouponsder;

    @NonNull
    public final TextView textviewdecorationplander;

    @NonNull
    public final TextView textviewdecorationplandes;

    @NonNull
    public final TextView textviewfeiyongder;

    @NonNull
    public final TextView textviewplacedes;

    @NonNull
    public final TextView textviewremarkder;

    @NonNull
    public final TextView textviewremarkdes;

    @NonNull
    public final TextView textviewroomnumberder;

    @NonNull
    public final TextView textviewroomnumberdes;

    @NonNull
    public final TextView textviewyouhquanpriceder;

    private AccountpaydecoractivityBinding(@NonNull LinearLayout rootView,
            @NonNull RoundTextView buttonnextroundinpaymentder, @NonNull ImageView imagehavecouponsaccountder,
            @NonNull ImageView ivCoupon, @NonNull RelativeLayout layoutchooseroomder,
            @NonNull RelativeLayout layoutcontantwayder, @NonNull RelativeLayout layoutdecoornamder,
            @NonNull RelativeLayout layoutpaysureder, @NonNull RelativeLayout layoutremarkder,
            @NonNull RelativeLayout layoutroomnumbder, @NonNull ListViewForScrollView listViewpaylistinder,
            @NonNull RelativeLayout rlPaycouponinder, @NonNull NestedScrollView scrollviewinder,
            @NonNull TextView textviewamounctdes, @NonNull TextView textviewamountinpaymentder,
            @NonNull TextView textviewcommunityder, @NonNull TextView textviewcontantwayder,
            @NonNull TextView textviewcontantwaydes, @NonNull TextView textviewcouponsder,
            @NonNull TextView textviewdecorationplander, @NonNull TextView textviewdecorationplandes,
            @NonNull TextView textviewfeiyongder, @NonNull TextView textviewplacedes,
            @NonNull TextView textviewremarkder, @NonNull TextView textviewremarkdes,
            @NonNull TextView textviewroomnumberder, @NonNull TextView textviewroomnumberdes,
            @NonNull TextView textviewyouhquanpriceder) {
        // These are plain reference stores. The constructor does no lookups or checks of its own
        // and relies on bind for both.
        this.rootView = rootView;
        this.buttonnextroundinpaymentder = buttonnextroundinpaymentder;
        this.imagehavecouponsaccountder = imagehavecouponsaccountder;
        this.ivCoupon = ivCoupon;
        this.layoutchooseroomder = layoutchooseroomder;
        this.layoutcontantwayder = layoutcontantwayder;
        this.layoutdecoornamder = layoutdecoornamder;
        this.layoutpaysureder = layoutpaysureder;
        this.layoutremarkder = layoutremarkder;
        this.layoutroomnumbder = layoutroomnumbder;
        this.listViewpaylistinder = listViewpaylistinder;
        this.rlPaycouponinder = rlPaycouponinder;
        this.scrollviewinder = scrollviewinder;
        this.textviewamounctdes = textviewamounctdes;
        this.textviewamountinpaymentder = textviewamountinpaymentder;
        this.textviewcommunityder = textviewcommunityder;
        this.textviewcontantwayder = textviewcontantwayder;
        this.textviewcontantwaydes = textviewcontantwaydes;
        this.textviewcouponsder = textviewcouponsder;
        this.textviewdecorationplander = textviewdecorationplander;
        this.textviewdecorationplandes = textviewdecorationplandes;
        this.textviewfeiyongder = textviewfeiyongder;
        this.textviewplacedes = textviewplacedes;
        this.textviewremarkder = textviewremarkder;
        this.textviewremarkdes = textviewremarkdes;
        this.textviewroomnumberder = textviewroomnumberder;
        this.textviewroomnumberdes = textviewroomnumberdes;
        this.textviewyouhquanpriceder = textviewyouhquanpriceder;
    }

    /**
     * Returns exactly the view bind was given. After the one-argument inflate it has no parent, so
     * the caller still has to attach it, for example with setContentView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountpaydecoractivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout_ attributes from the XML are not resolved
        // against any container, and the tree comes back detached.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent,
     * parent.addView throws a NullPointerException after the layout has already been inflated.
     */
    @NonNull
    public static AccountpaydecoractivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false even when attaching is wanted. Passing parent still lets
        // LayoutInflater build layout parameters of the parent's type from the XML. Attaching
        // happens separately below, so root stays the layout's own top view; if inflate attached
        // it, inflate would return parent instead.
        View root = inflater.inflate(R.layout.accountpaydecoractivity, parent, false);
        if (attachToParent) {
            // Appends root as the last child of parent, keeping the layout parameters built during
            // inflation.
            parent.addView(root);
        }
        // bind runs after the attach, so when a view is missing the exception is thrown with root
        // already added to parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree, not only one produced by inflate. rootView must be a
     * LinearLayout whose descendants carry every listed id, each on a view of the matching class.
     */
    @NonNull
    public static AccountpaydecoractivityBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Each step writes id before its lookup, so whichever step breaks leaves its own id
        // behind. The order of the steps therefore decides which id is reported when several are
        // absent.
        missingId: {
            id = R.id.buttonnextroundinpaymentder;
            // findChildViewById is generic, so the declared local type decides the cast. A view of
            // another class under this id throws ClassCastException at this assignment instead of
            // reaching the missing-view error below.
            RoundTextView buttonnextroundinpaymentder = ViewBindings.findChildViewById(rootView, id);
            if (buttonnextroundinpaymentder == null) {
                break missingId;
            }

            // Worked example: if layoutcontantwayder is absent, the first four lookups succeed and
            // the fifth returns null and breaks. The remaining twenty-two ids are never examined,
            // and the message names only layoutcontantwayder.
            id = R.id.imagehavecouponsaccountder;
            ImageView imagehavecouponsaccountder = ViewBindings.findChildViewById(rootView, id);
            if (imagehavecouponsaccountder == null) {
                break missingId;
            }

            // The resource entry is iv_coupon while the field is ivCoupon. Error messages report
            // the resource entry form, not the field name.
            id = R.id.iv_coupon;
            ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
            if (ivCoupon == null) {
                break missingId;
            }

            id = R.id.layoutchooseroomder;
            RelativeLayout layoutchooseroomder = ViewBindings.findChildViewById(rootView, id);
            if (layoutchooseroomder == null) {
                break missingId;
            }

            id = R.id.layoutcontantwayder;
            RelativeLayout layoutcontantwayder = ViewBindings.findChildViewById(rootView, id);
            if (layoutcontantwayder == null) {
                break missingId;
            }

            id = R.id.layoutdecoornamder;
            RelativeLayout layoutdecoornamder = ViewBindings.findChildViewById(rootView, id);
            if (layoutdecoornamder == null) {
                break missingId;
            }

            id = R.id.layoutpaysureder;
            RelativeLayout layoutpaysureder = ViewBindings.findChildViewById(rootView, id);
            if (layoutpaysureder == null) {
                break missingId;
            }

            id = R.id.layoutremarkder;
            RelativeLayout layoutremarkder = ViewBindings.findChildViewById(rootView, id);
            if (layoutremarkder == null) {
                break missingId;
            }

            id = R.id.layoutroomnumbder;
            RelativeLayout layoutroomnumbder = ViewBindings.findChildViewById(rootView, id);
            if (layoutroomnumbder == null) {
                break missingId;
            }

            id = R.id.listViewpaylistinder;
            ListViewForScrollView listViewpaylistinder = ViewBindings.findChildViewById(rootView, id);
            if (listViewpaylistinder == null) {
                break missingId;
            }

            id = R.id.rl_paycouponinder;
            RelativeLayout rlPaycouponinder = ViewBindings.findChildViewById(rootView, id);
            if (rlPaycouponinder == null) {
                break missingId;
            }

            // Lookups are not limited to direct children of rootView, so a view nested at any
            // depth, for instance inside this scroll view, is still found by its own id.
            id = R.id.scrollviewinder;
            NestedScrollView scrollviewinder = ViewBindings.findChildViewById(rootView, id);
            if (scrollviewinder == null) {
                break missingId;
            }

            id = R.id.textviewamounctdes;
            TextView textviewamounctdes = ViewBindings.findChildViewById(rootView, id);
            if (textviewamounctdes == null) {
                break missingId;
            }

            id = R.id.textviewamountinpaymentder;
            TextView textviewamountinpaymentder = ViewBindings.findChildViewById(rootView, id);
            if (textviewamountinpaymentder == null) {
                break missingId;
            }

            id = R.id.textviewcommunityder;
            TextView textviewcommunityder = ViewBindings.findChildViewById(rootView, id);
            if (textviewcommunityder == null) {
                break missingId;
            }

            id = R.id.textviewcontantwayder;
            TextView textviewcontantwayder = ViewBindings.findChildViewById(rootView, id);
            if (textviewcontantwayder == null) {
                break missingId;
            }

            id = R.id.textviewcontantwaydes;
            TextView textviewcontantwaydes = ViewBindings.findChildViewById(rootView, id);
            if (textviewcontantwaydes == null) {
                break missingId;
            }

            id = R.id.textviewcouponsder;
            TextView textviewcouponsder = ViewBindings.findChildViewById(rootView, id);
            if (textviewcouponsder == null) {
                break missingId;
            }

            id = R.id.textviewdecorationplander;
            TextView textviewdecorationplander = ViewBindings.findChildViewById(rootView, id);
            if (textviewdecorationplander == null) {
                break missingId;
            }

            id = R.id.textviewdecorationplandes;
            TextView textviewdecorationplandes = ViewBindings.findChildViewById(rootView, id);
            if (textviewdecorationplandes == null) {
                break missingId;
            }

            id = R.id.textviewfeiyongder;
            TextView textviewfeiyongder = ViewBindings.findChildViewById(rootView, id);
            if (textviewfeiyongder == null) {
                break missingId;
            }

            id = R.id.textviewplacedes;
            TextView textviewplacedes = ViewBindings.findChildViewById(rootView, id);
            if (textviewplacedes == null) {
                break missingId;
            }

            id = R.id.textviewremarkder;
            TextView textviewremarkder = ViewBindings.findChildViewById(rootView, id);
            if (textviewremarkder == null) {
                break missingId;
            }

            id = R.id.textviewremarkdes;
            TextView textviewremarkdes = ViewBindings.findChildViewById(rootView, id);
            if (textviewremarkdes == null) {
                break missingId;
            }

            id = R.id.textviewroomnumberder;
            TextView textviewroomnumberder = ViewBindings.findChildViewById(rootView, id);
            if (textviewroomnumberder == null) {
                break missingId;
            }

            id = R.id.textviewroomnumberdes;
            TextView textviewroomnumberdes = ViewBindings.findChildViewById(rootView, id);
            if (textviewroomnumberdes == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means all twenty-seven references
            // are non-null.
            id = R.id.textviewyouhquanpriceder;
            TextView textviewyouhquanpriceder = ViewBindings.findChildViewById(rootView, id);
            if (textviewyouhquanpriceder == null) {
                break missingId;
            }

            // This cast is the only check on rootView's own class, and it runs only after every
            // descendant was found. A root that is not a LinearLayout but has all ids present
            // fails here with ClassCastException.
            return new AccountpaydecoractivityBinding((LinearLayout) rootView, buttonnextroundinpaymentder,
                    imagehavecouponsaccountder, ivCoupon, layoutchooseroomder, layoutcontantwayder, layoutdecoornamder,
                    layoutpaysureder, layoutremarkder, layoutroomnumbder, listViewpaylistinder, rlPaycouponinder,
                    scrollviewinder, textviewamounctdes, textviewamountinpaymentder, textviewcommunityder,
                    textviewcontantwayder, textviewcontantwaydes, textviewcouponsder, textviewdecorationplander,
                    textviewdecorationplandes, textviewfeiyongder, textviewplacedes, textviewremarkder,
                    textviewremarkdes, textviewroomnumberder, textviewroomnumberdes, textviewyouhquanpriceder);
        }
        // Reached only through a break, so id holds the first missing view's id. getResourceName
        // gives the package:type/entry form, e.g. "com.mimerel.dinggovern:id/iv_coupon" when iv_coupon
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind never yields a partly filled binding. A
        // caller that wants to recover must catch the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
