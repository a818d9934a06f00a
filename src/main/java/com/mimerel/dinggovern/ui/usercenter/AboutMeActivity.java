/*
 * Shows the app's name and version and turns two text views into underlined links that open the
 * agreement and privacy pages through CommUtils. It also builds a toolbar with only a back button
 * and pins the font scale to the default. The two TextView fields are filled by
 * AboutMeActivity_ViewBinding. initViews reads views with findViewById, so it runs from onCreate
 * only after super.onCreate has returned.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommUtils;

public class AboutMeActivity extends ErrorActivity {

    @BindView(R.id.textagreementurlincenter)
    TextView textAgreementUrlIncenter;
    @BindView(R.id.textsecrecyturlincenter)
    TextView textSecrecytUrlIncenter;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_me;
    }

    @Override
    public void initViews() {
        ((TextView)findViewById(R.id.tv_name)).setText(AppUtils.getAppName());
        ((TextView)findViewById(R.id.tv_versionname)).setText(AppUtils.getAppVersionName());


        // ObjectUtils.isEmpty is true for a null view, so a layout without this link skips the
        // setup instead of throwing.
        if (!ObjectUtils.isEmpty(textAgreementUrlIncenter)) {
            // setFlags replaces every paint flag with the underline flag alone, so any flags set
            // before (such as anti-aliasing) are cleared.
            textAgreementUrlIncenter.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // The debouncing listener drops extra taps that come in quick succession, so one burst
            // opens the page once.
            textAgreementUrlIncenter.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    CommUtils.methodAgreementUrl(mActivityInstance , "用户协议");
                }
            });
        }
        if (!ObjectUtils.isEmpty(textSecrecytUrlIncenter)) {
            textSecrecytUrlIncenter.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textSecrecytUrlIncenter.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    CommUtils.methodSecrecytUrl(mActivityInstance , "隐私政策");
                }
            });
        }

    }

    @Override
    public void gainDatas() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A system font scale such as 1.3 is reset to 1.0, so the text in this screen keeps its
        // layout sizes whatever the user's font setting; at 1.0 nothing is rewritten.
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initToolBar(ToolbarHelper helper) {
        helper.setLayoutSao(false,null);
        helper.setTitle("关于我们");
        // The left slot shows the back icon and routes taps to methodBack, so it behaves the same
        // as the activity's own back handling.
        helper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        // The close and right slots are hidden, leaving the back button as the only toolbar
        // action.
        helper.setLayoutClose(false,"",null);
        helper.setLayoutRight(false,0,"",null);

    }


    /**
     * 功能：点击事件
     */
    @Override
    protected void onClickNodata(View v) {
    }

    /**
     * 功能：返回方法
     */
    @Override
    public void methodBack(){
        // Finishing only a live activity avoids calling finish on one that is already finishing or
        // destroyed.
        if (ActivityUtils.isActivityAlive(this)) {
            ActivityUtils.finishActivity(this);
        }
    }


}
