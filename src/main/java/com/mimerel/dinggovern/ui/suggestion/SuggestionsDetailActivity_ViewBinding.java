/*
 * Connects each @BindView field of SuggestionsDetailActivity to its view in the layout, and clears
 * those fields again later. The constructor looks up every field by resource id inside a source
 * view and stores the cast result in the target. Butterknife's findRequiredViewAsType raises an
 * error naming the field when an id is missing or the view has another type. unbind sets the
 * target and all twenty fields back to null, and it may be called only once.
 */
package com.mimerel.dinggovern.ui.suggestion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.NoScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 意见建议详情
 * 提供对Android View自动绑定的支持
 */
public class SuggestionsDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
     */
    private SuggestionsDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set, or every lookup fails.
     */
    public SuggestionsDetailActivity_ViewBinding(SuggestionsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuggestionsDetailActivity_ViewBinding(SuggestionsDetailActivity target, View source) {
        this.target = target;

        //绑定下拉刷新
        target.refreshLayoutInSuggestionsDetail = Utils.findRequiredViewAsType(source,
                R.id.refreshlayoutinsuggestionsdetail, "field 'refreshLayoutInSuggestionsDetail'",
                SmartRefreshLayout.class);
        //电话呼出
        target.layoutPhoneRightInFeedBackDetail = Utils.findRequiredViewAsType(source,
                R.id.layoutphonerightinfeedbackdetail, "field 'layoutPhoneRightInFeedBackDetail'",
                RelativeLayout.class);
        //绑定用户的提交的分类的详情
        target.textViewSuggestionCategoryDetail = Utils.findRequiredViewAsType(source,
                R.id.textsuggestioncategorydetail, "field 'textViewSuggestionCategoryDetail'",
                TextView.class);
        //绑定提交的状态
        target.textViewSuggestionsState = Utils.findRequiredViewAsType(source,
                R.id.textviewsuggestionsstate, "field 'textViewSuggestionsState'",
                TextView.class);
        //绑定用户提交的问题详细
        target.textViewSuggestionContentIntroduction = Utils.findRequiredViewAsType(source,
                R.id.textsuggestioncontentintroduction, "field 'textViewSuggestionContentIntroduction'",
                TextView.class);
        //绑定用户的房间户号
        target.textViewSuggestionsRoomCode = Utils.findRequiredViewAsType(source,
                R.id.textviewsuggestionsroomcode, "field 'textViewSuggestionsRoomCode'",
                TextView.class);
        //绑定用户提交的时间
        target.textViewSuggestionTime = Utils.findRequiredViewAsType(source,
                R.id.textviewsuggestiontime, "field 'textViewSuggestionTime'",
                TextView.class);
        //绑定用户的姓名
        target.textViewSuggestionPersonName = Utils.findRequiredViewAsType(source,
                R.id.textviewsuggestionpersonname, "field 'textViewSuggestionPersonName'",
                TextView.class);
        //绑定用户的电话
        target.textViewSuggestPhone = Utils.findRequiredViewAsType(source,
                R.id.textviewsuggestphone, "field 'textViewSuggestPhone'",
                TextView.class);
        //绑定底部的分类提示
        target.textViewSuggestionCategoryBottom = Utils.findRequiredViewAsType(source,
                R.id.textviewsuggestioncategorybottom, "field 'textViewSuggestionCategoryBottom'",
                TextView.class);
        //绑定底部的内容
        target.textViewSuggestionContentBottom = Utils.findRequiredViewAsType(source,
                R.id.textviewsuggestioncontentbottom, "field 'textViewSuggestionContentBottom'",
                TextView.class);
        //绑定提交的内容图片中
        target.layoutComplaintImages = Utils.findRequiredViewAsType(source,
                R.id.layoutcomplaintimages, "field 'layoutComplaintImages'",
                RelativeLayout.class);
        //绑定网格视图
        target.gridViewComplaintImages = Utils.findRequiredViewAsType(source,
                R.id.gridviewcomplaintimages, "field 'gridViewComplaintImages'",
                NoScrollGridView.class);
        //绑定提交内容成功reply回执
        target.layoutContentCallbackComplate = Utils.findRequiredViewAsType(source,
                R.id.layoutcontentcallbackcomplate, "field 'layoutContentCallbackComplate'",
                LinearLayout.class);
        //绑定员工的姓名
        target.textViewSuggestionPerson = Utils.findRequiredViewAsType(source,
                R.id.textviewsuggestionperson, "field 'textViewSuggestionPerson'",
                TextView.class);
        //绑定回执员工的时间
        target.textViewSuggestionCallbackTime = Utils.findRequiredViewAsType(source,
                R.id.textviewsuggestioncallbacktime, "field 'textViewSuggestionCallbackTime'",
                TextView.class);
        //绑定回执员工处理结束的时间
        target.textViewSuggestionCallbackFinishTime = Utils.findRequiredViewAsType(source,
                R.id.textviewsuggestioncallbackfinishtime, "field 'textViewSuggestionCallbackFinishTime'",
                TextView.class);
        //绑定员工反馈的内容
        target.textViewSuggestionCallbackContent = Utils.findRequiredViewAsType(source,
                R.id.textviewsuggestioncallbackcontent, "field 'textViewSuggestionCallbackContent'",
                TextView.class);
        //绑定员工传递的图片
        target.laycontentSuggestionCallbackImage = Utils.findRequiredViewAsType(source,
                R.id.laycontentsuggestioncallbackimage, "field 'laycontentSuggestionCallbackImage'",
                RelativeLayout.class);
        //绑定员工传递的图片
        target.gridViewEmployeeFeedBackImages = Utils.findRequiredViewAsType(source,
                R.id.gridviewemployeefeedbackimages, "field 'gridViewEmployeeFeedBackImages'",
                NoScrollGridView.class);
    }

    /**
     * Releases the view references, so the activity no longer holds them once the bindings are
     * cleared.
     */
    @Override
    public void unbind() {
        SuggestionsDetailActivity target = this.target;
        // A second call finds the target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared first, while the local copy still lets the target's view fields be
        // reached below.
        this.target = null;
        target.refreshLayoutInSuggestionsDetail = null;
        target.layoutPhoneRightInFeedBackDetail = null;
        target.textViewSuggestionCategoryDetail = null;
        target.textViewSuggestionsState = null;
        target.textViewSuggestionContentIntroduction = null;
        target.textViewSuggestionsRoomCode = null;
        target.textViewSuggestionTime = null;
        target.textViewSuggestionPersonName = null;
        target.textViewSuggestPhone = null;
        target.textViewSuggestionCategoryBottom = null;
        target.textViewSuggestionContentBottom = null;
        target.layoutComplaintImages = null;
        target.gridViewComplaintImages = null;
        target.layoutContentCallbackComplate = null;
        target.textViewSuggestionPerson = null;
        target.textViewSuggestionCallbackTime = null;
        target.textViewSuggestionCallbackFinishTime = null;
        target.textViewSuggestionCallbackContent = null;
        target.laycontentSuggestionCallbackImage = null;
        target.gridViewEmployeeFeedBackImages = null;
    }
}
