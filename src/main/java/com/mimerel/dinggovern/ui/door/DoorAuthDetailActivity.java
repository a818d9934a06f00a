/*
 * Shows the invitation-detail screen inside the shared ErrorActivity frame. onCreate records the
 * instance and sets up views, and the toolbar shows only a title and a back button. Both the back
 * button and methodBack close the screen, and a tap on the no-data view asks for data again
 * through gainDatas.
 */
package com.mimerel.dinggovern.ui.door;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.listener.ErrorParentSingleListener;
import com.mimerel.dinggovern.ui.ErrorActivity;

/**
 * 邀约详情:
 *
 *    预留
 */
public class DoorAuthDetailActivity extends ErrorActivity implements ErrorParentSingleListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityInstance = this;
        initViews();
    }

    @Override
    public void processExtraData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras on the launching intent, there is nothing to read, so the method returns
        // early.
        if (bundle == null) { return; }
    }

    @Override
    protected void initToolBar(final ToolbarHelper helper) {
        // toolbar Title
        helper.setLayoutSao(false, null);
        helper.setTitle("邀约详情");
        // toolbar left
        helper.setLayoutLeft(true, R.drawable.backicon, v -> methodBack());
        // toolbar close
        helper.setLayoutClose(false, "", null);
        // toolbar menu
        helper.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected void onClickNodata(View view) {
        gainDatas();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void gainDatas() {

    }

    @Override
    protected void methodBack() {
        // Finishes only while the activity is still alive, so a back press during teardown does
        // not finish it a second time.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_door_auth_detail;
    }
}
