/*
 * Password-change screen that shows layout activity_change_pass_word, with an image button and a
 * submit button bound to fields. The toolbar, view, data and no-data hooks are empty, so back
 * navigation is its only behaviour.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.flyco.roundview.RoundTextView;

/**
 * <pre>
 *     desc   : 修改密码
 * </pre>
 */

public class ChangePassWordActivity extends ErrorActivity {
    @BindView(R.id.imagebuttoninchapassword)
    ImageButton imageButtonInChaPassword;
    @BindView(R.id.btn_submit_inchapassword)
    RoundTextView btnSubmitInChaPassword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_pass_word;
    }

    @Override
    protected void initToolBar(ToolbarHelper activity_tool_bar) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void gainDatas() {

    }

    @Override
    protected void onClickNodata(View v) {

    }

    @Override
    protected void methodBack() {
        // Finishes only while the activity is still alive.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }
}
