/*
 * Binds the views of the fee detail screen to fields of a PersonDetailFeeActivity, wires click
 * handling, and undoes both on request. The constructor looks up each view by resource id inside a
 * source view and stores it on the target. Four of those views also get a debounced click listener
 * that forwards to the activity's ClickBuy, so that one method has to tell the buttons apart by
 * the view it receives. unbind may only be called once, after construction: it clears every bound
 * field and detaches the four listeners, and a second call throws.
 */
package com.mimerel.dinggovern.ui.person;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PersonDetailFeeActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private PersonDetailFeeActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; each of the four view fields
   * mirrors one clickable field on the target.
   */
  private View view7f0a0660;

  private View view7f0a0658;

  private View view7f0a0659;

  private View view7f0a0656;

  /**
   * Convenience entry for an activity: it binds against the window's decor view, so every id below
   * is searched across the whole window content.
   */
  public PersonDetailFeeActivity_ViewBinding(PersonDetailFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and each one is required. If an id is missing or its view has
   * another type, the Utils call throws an exception naming the field, and construction stops
   * before the later fields are set.
   */
  public PersonDetailFeeActivity_ViewBinding(final PersonDetailFeeActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first as a plain View so the same reference can be cast to SuperTextView
    // for the field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.supertextgoumaixufei, "field 'superTextGouMaiXuFei' and method 'ClickBuy'");
    target.superTextGouMaiXuFei = Utils.castView(view, R.id.supertextgoumaixufei, "field 'superTextGouMaiXuFei'", SuperTextView.class);
    view7f0a0659 = view;
    // The debounced listener suppresses rapid repeat clicks, so a quick double tap on this button
    // does not reach ClickBuy twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ClickBuy receives the clicked view; all four buttons share this handler.
        target.ClickBuy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supertextviewshare, "field 'superTextViewShare' and method 'ClickBuy'");
    target.superTextViewShare = Utils.castView(view, R.id.supertextviewshare, "field 'superTextViewShare'", SuperTextView.class);
    view7f0a0660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickBuy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supertextgifttofriend, "field 'superTextGiftToFriend' and method 'ClickBuy'");
    target.superTextGiftToFriend = Utils.castView(view, R.id.supertextgifttofriend, "field 'superTextGiftToFriend'", SuperTextView.class);
    view7f0a0658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickBuy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supertextdetail, "field 'superTextDetail' and method 'ClickBuy'");
    target.superTextDetail = Utils.castView(view, R.id.supertextdetail, "field 'superTextDetail'", SuperTextView.class);
    view7f0a0656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickBuy(p0);
      }
    });
    // The remaining views have no listener, so they are bound straight to their declared type and
    // no extra reference is kept.
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_0, "field 'expandableLayout'", ExpandableLayout.class);
    target.layoutContenImageheadcard = Utils.findRequiredViewAsType(source, R.id.layoutcontentimageheadcard, "field 'layoutContenImageheadcard'", RelativeLayout.class);
    target.imageViewHeadCard = Utils.findRequiredViewAsType(source, R.id.imageviewheadcard, "field 'imageViewHeadCard'", CircleImageView.class);
    target.textTaoCanName = Utils.findRequiredViewAsType(source, R.id.texttaocanname, "field 'textTaoCanName'", TextView.class);
    target.textViewYouXiaoQiz = Utils.findRequiredViewAsType(source, R.id.textviewyouxiaoqiz, "field 'textViewYouXiaoQiz'", TextView.class);
    target.frameCountPersonCard = Utils.findRequiredViewAsType(source, R.id.framecountpersoncard, "field 'frameCountPersonCard'", RoundLinearLayout.class);
    target.textCountPersonCard = Utils.findRequiredViewAsType(source, R.id.textcountpersoncard, "field 'textCountPersonCard'", TextView.class);
    target.imageViewInMallDetail = Utils.findRequiredViewAsType(source, R.id.imageviewinmalldetail, "field 'imageViewInMallDetail'", ImageView.class);
    target.textViewCardName = Utils.findRequiredViewAsType(source, R.id.textviewcardname, "field 'textViewCardName'", TextView.class);
    target.layoutCardPriceNotBuy = Utils.findRequiredViewAsType(source, R.id.layoutcardpricenotbuy, "field 'layoutCardPriceNotBuy'", LinearLayout.class);
    target.textViewCardPriceNotBuy = Utils.findRequiredViewAsType(source, R.id.textviewcardpricenotbuy, "field 'textViewCardPriceNotBuy'", TextView.class);
    target.textViewCardCountUseing = Utils.findRequiredViewAsType(source, R.id.textviewcardcountuseing, "field 'textViewCardCountUseing'", TextView.class);
    target.layoutRemainingContent = Utils.findRequiredViewAsType(source, R.id.layoutremainingcontent, "field 'layoutRemainingContent'", LinearLayout.class);
    target.textViewCardCountRemaining = Utils.findRequiredViewAsType(source, R.id.textviewcardcountremaining, "field 'textViewCardCountRemaining'", TextView.class);
    target.textViewCardTimeLimit = Utils.findRequiredViewAsType(source, R.id.textviewcardtimelimit, "field 'textViewCardTimeLimit'", TextView.class);
    target.layoutTimeLimitTimeNotBuy = Utils.findRequiredViewAsType(source, R.id.layouttimelimittimenotbuy, "field 'layoutTimeLimitTimeNotBuy'", LinearLayout.class);
    target.textViewCardTimeLimitTimeNotBuy = Utils.findRequiredViewAsType(source, R.id.textviewcardtimelimittimenotbuy, "field 'textViewCardTimeLimitTimeNotBuy'", TextView.class);
    target.frameLayoutWebviewInMallDetail = Utils.findRequiredViewAsType(source, R.id.framelayoutwebviewinmalldetail, "field 'frameLayoutWebviewInMallDetail'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PersonDetailFeeActivity target = this.target;
    // This guard makes unbind single-use; target is cleared first, so a second call always hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to every bound view.
    target.superTextGouMaiXuFei = null;
    target.superTextViewShare = null;
    target.superTextGiftToFriend = null;
    target.superTextDetail = null;
    target.expandableLayout = null;
    target.layoutContenImageheadcard = null;
    target.imageViewHeadCard = null;
    target.textTaoCanName = null;
    target.textViewYouXiaoQiz = null;
    target.frameCountPersonCard = null;
    target.textCountPersonCard = null;
    target.imageViewInMallDetail = null;
    target.textViewCardName = null;
    target.layoutCardPriceNotBuy = null;
    target.textViewCardPriceNotBuy = null;
    target.textViewCardCountUseing = null;
    target.layoutRemainingContent = null;
    target.textViewCardCountRemaining = null;
    target.textViewCardTimeLimit = null;
    target.layoutTimeLimitTimeNotBuy = null;
    target.textViewCardTimeLimitTimeNotBuy = null;
    target.frameLayoutWebviewInMallDetail = null;

    // Listeners are removed because each anonymous listener holds the target activity; the kept
    // view references are nulled afterwards.
    view7f0a0659.setOnClickListener(null);
    view7f0a0659 = null;
    view7f0a0660.setOnClickListener(null);
    view7f0a0660 = null;
    view7f0a0658.setOnClickListener(null);
    view7f0a0658 = null;
    view7f0a0656.setOnClickListener(null);
    view7f0a0656 = null;
  }
}
