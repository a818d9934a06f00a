/*
 * Connects RepairdDetailActivity's view fields to views in its layout and attaches its one click
 * handler. The constructor looks up each id under the source view and assigns the result to the
 * matching field on the target. The one-argument constructor uses the window's decor view as the
 * source. The view with id buttontoacancel gets a debounced listener that forwards to
 * target.ClickInRepairDetail, and a reference to that view is kept so the listener can be removed
 * later. unbind reverses all of this: it nulls every bound field and detaches the listener, and it
 * can run only once per binding.
 */
package com.mimerel.dinggovern.ui.property;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.MarqueTextView;
import com.mimerel.dinggovern.views.NoScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RepairdDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value to detect that the bindings
   * are already cleared.
   */
  private RepairdDetailActivity target;

  /**
   * Holds the clicked view only so that unbind can remove its listener. The target activity keeps
   * no field for this view.
   */
  private View view7f0a00dc;

  public RepairdDetailActivity_ViewBinding(RepairdDetailActivity target) {
    // The decor view contains the activity's content, so this constructor works only after the
    // activity's layout has been set. Otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id or a view of another class ends construction with
   * an exception, so the activity never receives a partial binding.
   */
  public RepairdDetailActivity_ViewBinding(final RepairdDetailActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType finds the view by id and casts it to the given class. The
    // quoted field text is used only in the exception message, so a failure names the field that
    // could not be bound.
    target.refreshLayoutInRepairdetail = Utils.findRequiredViewAsType(source, R.id.refreshLayoutinrepairdetail, "field 'refreshLayoutInRepairdetail'", SmartRefreshLayout.class);
    target.layoutRepairFeesMiddle = Utils.findRequiredViewAsType(source, R.id.layoutrepairfeesmiddleout, "field 'layoutRepairFeesMiddle'", LinearLayout.class);
    target.textviewLineWeiXiuHuiinfoRepair = Utils.findRequiredViewAsType(source, R.id.textviewlineweixiuhuiinforepair, "field 'textviewLineWeiXiuHuiinfoRepair'", TextView.class);
    target.layoutContentEvaComplateRepair = Utils.findRequiredViewAsType(source, R.id.layoutcontentevacomplaterepair, "field 'layoutContentEvaComplateRepair'", LinearLayout.class);
    target.layoutContentEvaTextCompleteRepair = Utils.findRequiredViewAsType(source, R.id.layoutcontentevatextcompleterepair, "field 'layoutContentEvaTextCompleteRepair'", RelativeLayout.class);
    target.textviewEvaCompleteRepair = Utils.findRequiredViewAsType(source, R.id.textviewevacompleterepair, "field 'textviewEvaCompleteRepair'", TextView.class);
    // The RecyclerView fields are only bound here. Their layout managers and adapters are not set
    // in this class.
    target.recyclerSatisfactionPingJia = Utils.findRequiredViewAsType(source, R.id.recyclersatisfactionpingjia, "field 'recyclerSatisfactionPingJia'", RecyclerView.class);
    target.textviewLineFeedBackTop = Utils.findRequiredViewAsType(source, R.id.textviewlinefeedbacktop, "field 'textviewLineFeedBackTop'", TextView.class);
    target.layoutContentFeedBackComplateWork = Utils.findRequiredViewAsType(source, R.id.layoutcontentfeedbackcomplatework, "field 'layoutContentFeedBackComplateWork'", LinearLayout.class);
    target.layoutContentFeedBackTextCompleteRepair = Utils.findRequiredViewAsType(source, R.id.layoutcontentfeedbacktextcompleterepair, "field 'layoutContentFeedBackTextCompleteRepair'", RelativeLayout.class);
    target.textviewFeedBackCompleteRepair = Utils.findRequiredViewAsType(source, R.id.textviewfeedbackcompleterepair, "field 'textviewFeedBackCompleteRepair'", TextView.class);
    target.recyclerSatisfactionHuiFang = Utils.findRequiredViewAsType(source, R.id.recyclersatisfactionhuifang, "field 'recyclerSatisfactionHuiFang'", RecyclerView.class);
    target.imageviewCategoryDetail = Utils.findRequiredViewAsType(source, R.id.imageviewcategorydetail, "field 'imageviewCategoryDetail'", ImageView.class);
    target.textCategoryDetail = Utils.findRequiredViewAsType(source, R.id.textcategorydetail, "field 'textCategoryDetail'", TextView.class);
    target.textcontentCategoryDetail = Utils.findRequiredViewAsType(source, R.id.textcontentcategorydetail, "field 'textcontentCategoryDetail'", TextView.class);
    target.textViewHomeTimeInDetail = Utils.findRequiredViewAsType(source, R.id.textviewhometimeindetail, "field 'textViewHomeTimeInDetail'", TextView.class);
    target.textViewCanReceiveOrder = Utils.findRequiredViewAsType(source, R.id.textviewcanreceiveorder, "field 'textViewCanReceiveOrder'", TextView.class);
    target.layouContShowDownReasonContent = Utils.findRequiredViewAsType(source, R.id.layoucontshowdownreasoncontent, "field 'layouContShowDownReasonContent'", RelativeLayout.class);
    target.textViewShutDownOrHangUporderDES = Utils.findRequiredViewAsType(source, R.id.textviewshutdownorhanguporderdes, "field 'textViewShutDownOrHangUporderDES'", TextView.class);
    target.textViewShutDownOrder = Utils.findRequiredViewAsType(source, R.id.textviewshutdownorder, "field 'textViewShutDownOrder'", TextView.class);
    target.linearLayoutRepairComBack = Utils.findRequiredViewAsType(source, R.id.linearlayoutrepaircomback, "field 'linearLayoutRepairComBack'", LinearLayout.class);
    target.recyclerViewInRepairDetailComeBack = Utils.findRequiredViewAsType(source, R.id.recyclerviewinrepairdetailcomeback, "field 'recyclerViewInRepairDetailComeBack'", RecyclerView.class);
    target.textPriceTotalCurDetail = Utils.findRequiredViewAsType(source, R.id.textpricetotalcurdetail, "field 'textPriceTotalCurDetail'", TextView.class);
    // The cast target is MarqueTextView rather than TextView, so the layout must declare that
    // exact view class, or a subclass of it, at this id.
    target.textviewUseParts = Utils.findRequiredViewAsType(source, R.id.textviewuseparts, "field 'textviewUseParts'", MarqueTextView.class);
    target.textPriceUserShoulder = Utils.findRequiredViewAsType(source, R.id.textpriceusershoulder, "field 'textPriceUserShoulder'", TextView.class);
    target.layoutContentManName = Utils.findRequiredViewAsType(source, R.id.layoutcontentmanname, "field 'layoutContentManName'", RelativeLayout.class);
    target.layoutWeiXiuQianZiWork = Utils.findRequiredViewAsType(source, R.id.layoutweixiuqianziwork, "field 'layoutWeiXiuQianZiWork'", LinearLayout.class);
    target.imageviewQianziwork = Utils.findRequiredViewAsType(source, R.id.imageviewqianziwork, "field 'imageviewQianziwork'", ImageView.class);
    target.textviewroomcode = Utils.findRequiredViewAsType(source, R.id.textviewroomcode, "field 'textviewroomcode'", TextView.class);
    target.textviewroomtime = Utils.findRequiredViewAsType(source, R.id.textviewroomtime, "field 'textviewroomtime'", TextView.class);
    target.layoutContentPhoneRightInRepair = Utils.findRequiredViewAsType(source, R.id.layoutcontentphonerightinrepair, "field 'layoutContentPhoneRightInRepair'", RelativeLayout.class);
    target.textviewroomphone = Utils.findRequiredViewAsType(source, R.id.textviewroomphone, "field 'textviewroomphone'", TextView.class);
    target.textviewroomname = Utils.findRequiredViewAsType(source, R.id.textviewroomname, "field 'textviewroomname'", TextView.class);
    target.textviewstatebaoxiuren = Utils.findRequiredViewAsType(source, R.id.textviewstatebaoxiuren, "field 'textviewstatebaoxiuren'", TextView.class);
    target.textviewCategoryName = Utils.findRequiredViewAsType(source, R.id.textviewcategory, "field 'textviewCategoryName'", TextView.class);
    target.textviewcontenttext = Utils.findRequiredViewAsType(source, R.id.textviewcontenttext, "field 'textviewcontenttext'", TextView.class);
    target.layoutBaoXiuPics = Utils.findRequiredViewAsType(source, R.id.layoutbaoxiupics, "field 'layoutBaoXiuPics'", RelativeLayout.class);
    // The picture grid fields are bound as NoScrollGridView. A plain GridView at these ids would
    // fail the class check.
    target.gridviewpics = Utils.findRequiredViewAsType(source, R.id.gridviewpics, "field 'gridviewpics'", NoScrollGridView.class);
    target.layoutContentWorkStartOrEndInfo = Utils.findRequiredViewAsType(source, R.id.layoutcontentworkstartorendinfo, "field 'layoutContentWorkStartOrEndInfo'", LinearLayout.class);
    target.layoutPicsWorkStartGridViewShow = Utils.findRequiredViewAsType(source, R.id.layoutpicsworkstartgridviewshow, "field 'layoutPicsWorkStartGridViewShow'", RelativeLayout.class);
    target.gridviewPicsworkStart = Utils.findRequiredViewAsType(source, R.id.gridviewpicsworkstart, "field 'gridviewPicsworkStart'", NoScrollGridView.class);
    target.textViewHelpBetweenGridPics = Utils.findRequiredViewAsType(source, R.id.textviewhelpbetweengridpics, "field 'textViewHelpBetweenGridPics'", TextView.class);
    target.layoutPicsWorkEndGridViewShow = Utils.findRequiredViewAsType(source, R.id.layoutpicsworkendgridviewshow, "field 'layoutPicsWorkEndGridViewShow'", RelativeLayout.class);
    target.gridviewPicsworkEnd = Utils.findRequiredViewAsType(source, R.id.gridviewpicsworkend, "field 'gridviewPicsworkEnd'", NoScrollGridView.class);
    target.textviewWeixiuManName = Utils.findRequiredViewAsType(source, R.id.textviewweixiumanname, "field 'textviewWeixiuManName'", TextView.class);
    target.layoutContentWeixiuResult = Utils.findRequiredViewAsType(source, R.id.layoutcontentweixiuresult, "field 'layoutContentWeixiuResult'", LinearLayout.class);
    target.textviewResultContent = Utils.findRequiredViewAsType(source, R.id.textviewresultcontent, "field 'textviewResultContent'", TextView.class);
    target.textviewResultCompletionTime = Utils.findRequiredViewAsType(source, R.id.textviewresultcompletiontime, "field 'textviewResultCompletionTime'", TextView.class);
    // The lookups only assign fields. Text, visibility and click handling for these views are left
    // to the activity.
    target.textviewCompletionDes = Utils.findRequiredViewAsType(source, R.id.textviewcompletiondes, "field 'textviewCompletionDes'", TextView.class);
    target.textViewOrderTimeWork = Utils.findRequiredViewAsType(source, R.id.textviewordertimework, "field 'textViewOrderTimeWork'", TextView.class);
    target.textViewStartingTimeWork = Utils.findRequiredViewAsType(source, R.id.textviewstartingtimework, "field 'textViewStartingTimeWork'", TextView.class);
    target.textViewEndTimeWork = Utils.findRequiredViewAsType(source, R.id.textviewendtimework, "field 'textViewEndTimeWork'", TextView.class);
    // This is the last field lookup. The remaining lookup is for the click target, which is not
    // stored on the activity.
    target.layoutButtoninRepair = Utils.findRequiredViewAsType(source, R.id.layoutbuttoninrepair, "field 'layoutButtoninRepair'", LinearLayout.class);
    // findRequiredView returns a plain View without a cast, which is enough because the view is
    // used only to attach a listener. Its quoted text names the handler method for the failure
    // message.
    view = Utils.findRequiredView(source, R.id.buttontoacancel, "method 'ClickInRepairDetail'");
    view7f0a00dc = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view through, so ClickInRepairDetail receives the view that was
        // tapped.
        target.ClickInRepairDetail(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local first, so the field can be cleared before the views are
    // released.
    RepairdDetailActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing, because the first call
    // already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so any later unbind call fails fast at the check above.
    this.target = null;

    // Nulling each field releases the activity's references to views of a destroyed layout. Every
    // field set in the constructor is cleared here in the same order.
    target.refreshLayoutInRepairdetail = null;
    target.layoutRepairFeesMiddle = null;
    target.textviewLineWeiXiuHuiinfoRepair = null;
    target.layoutContentEvaComplateRepair = null;
    target.layoutContentEvaTextCompleteRepair = null;
    target.textviewEvaCompleteRepair = null;
    target.recyclerSatisfactionPingJia = null;
    target.textviewLineFeedBackTop = null;
    target.layoutContentFeedBackComplateWork = null;
    target.layoutContentFeedBackTextCompleteRepair = null;
    target.textviewFeedBackCompleteRepair = null;
    target.recyclerSatisfactionHuiFang = null;
    target.imageviewCategoryDetail = null;
    target.textCategoryDetail = null;
    target.textcontentCategoryDetail = null;
    target.textViewHomeTimeInDetail = null;
    target.textViewCanReceiveOrder = null;
    target.layouContShowDownReasonContent = null;
    target.textViewShutDownOrHangUporderDES = null;
    target.textViewShutDownOrder = null;
    target.linearLayoutRepairComBack = null;
    target.recyclerViewInRepairDetailComeBack = null;
    target.textPriceTotalCurDetail = null;
    target.textviewUseParts = null;
    target.textPriceUserShoulder = null;
    target.layoutContentManName = null;
    target.layoutWeiXiuQianZiWork = null;
    target.imageviewQianziwork = null;
    target.textviewroomcode = null;
    target.textviewroomtime = null;
    target.layoutContentPhoneRightInRepair = null;
    target.textviewroomphone = null;
    target.textviewroomname = null;
    target.textviewstatebaoxiuren = null;
    target.textviewCategoryName = null;
    target.textviewcontenttext = null;
    target.layoutBaoXiuPics = null;
    target.gridviewpics = null;
    target.layoutContentWorkStartOrEndInfo = null;
    target.layoutPicsWorkStartGridViewShow = null;
    target.gridviewPicsworkStart = null;
    target.textViewHelpBetweenGridPics = null;
    target.layoutPicsWorkEndGridViewShow = null;
    target.gridviewPicsworkEnd = null;
    target.textviewWeixiuManName = null;
    target.layoutContentWeixiuResult = null;
    target.textviewResultContent = null;
    target.textviewResultCompletionTime = null;
    target.textviewCompletionDes = null;
    target.textViewOrderTimeWork = null;
    target.textViewStartingTimeWork = null;
    target.textViewEndTimeWork = null;
    // The field list ends here and matches the constructor's list field for field. A field added
    // to one must also be added to the other.
    target.layoutButtoninRepair = null;

    // The anonymous listener refers to target, so leaving it attached would keep the activity
    // reachable from this view. Removing it ends that link.
    view7f0a00dc.setOnClickListener(null);
    // Dropped last, after the listener has been removed through it.
    view7f0a00dc = null;
  }
}
