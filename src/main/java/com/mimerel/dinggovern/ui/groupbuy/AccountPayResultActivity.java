/*
 * Shows the outcome of an order payment. The result code and optional message come from the intent
 * extras, and they choose the toolbar title, the status text and the icon. The two buttons either
 * go back to the home screen or go on to a follow-up screen, picked by the "extra_jumpfrom_where"
 * value. Either path then finishes this activity. When there is no network, an error view is
 * shown, and tapping it retries initViews.
 */
package com.mimerel.dinggovern.ui.groupbuy;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.home.HomeMainActivity;
import com.mimerel.dinggovern.ui.usercenter.FurnitureActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.flyco.roundview.RoundTextView;

public class AccountPayResultActivity extends ErrorActivity {
    /**
     * Caller-supplied code that ClickInAccountPay uses to pick the follow-up screen. It stays 0
     * when the extra is missing.
     */
    private int flag_jumpFrom_where;
    @BindView(R.id.imageviewpayimage)
    ImageView imageviewpayimage;
    @BindView(R.id.textviewpaytext)
    TextView textviewpaytext;
    @BindView(R.id.textviewlookconent)
    RoundTextView textviewlookconent;
    @BindView(R.id.textViewbackhome)
    RoundTextView textViewbackhome;
    /**
     * Read in initToolBar: 0 is failure, 1 is success, 2 is a pending result that may carry
     * message_result. Any other value gets a generic title and no status content.
     */
    private int flag_result;
    private String message_result;

    @OnClick({R.id.textviewlookconent,R.id.textViewbackhome})
    public void ClickInAccountPay(View view) {
        switch (view.getId()) {
            case R.id.textViewbackhome:
                // Each branch is guarded against fast double taps so a screen is not started
                // twice.
                if (!DoubleClickListener.isFastDoubleClick()) {
                    //回到首页面可以
                    Bundle loginBundle = new Bundle();
                    // Passes a fixed key value to the home screen and then closes this result
                    // page.
                    loginBundle.putInt("loginkey", 402);
                    ActivityUtils.startActivity(loginBundle, HomeMainActivity.class);
                    methodBack();
                }
                break;
            case R.id.textviewlookconent:
                if (!DoubleClickListener.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_jumpfrom_where", 404);
                    //判断能否跳转过去
                    if (flag_jumpFrom_where == 305) {
                        ActivityUtils.startActivity(bundle, FurnitureActivity.class);
                    } else if (flag_jumpFrom_where == 308) {
                        ActivityUtils.startActivity(bundle, FurnitureActivity.class);
                    }else if(flag_jumpFrom_where==2630){
                        CommTools.method_sendWater_myOrderList("我的订单");
                    }  else {
                        ActivityUtils.startActivity(bundle, OrderTransActivity.class);
                    }
                    methodBack();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取数据
        processExtraData();
        // initViews reads flag_result, which is loaded from the extras in initToolBar, so that
        // step must already have run.
        initloading();
        initViews();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        //当字体不是默认大小的时候
        if (resources.getConfiguration().fontScale != 1) {
            //设置成1倍字体
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        }
        return resources;
    }


    private void processExtraData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            flag_jumpFrom_where = extras.getInt("extra_jumpfrom_where");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the routing code so that a reused instance does not keep a stale destination.
        flag_jumpFrom_where = 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_pay_result;
    }

    @Override
    protected void initToolBar(final ToolbarHelper toolbar) {
        //设置标题，根据当前的标志进行处理
        toolbar.setLayoutSao(false, null);
        //获取数值
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            flag_result = mBundle.getInt("extra_pay_resultflag");
            message_result = mBundle.getString("extra_pay_resultmessage");
        }
        // The title follows the same mapping as initViews: 0, 1, 2, then a fallback.
        if(flag_result==0){
            //支付失败
            toolbar.setTitle("订单支付失败");
        }else if(flag_result==1){
            toolbar.setTitle("订单支付成功");
        }else if(flag_result==2){
            toolbar.setTitle("订单支付结果");
        }else{
            toolbar.setTitle("订单支付");
        }
        toolbar.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                methodBack();
            }
        });
        toolbar.setLayoutClose(false, "", null);
        toolbar.setLayoutRight(false, 0, "", null);
    }

    @Override
    protected void onClickNodata(View view) {
        initViews();
    }

    @Override
    protected void gainDatas() {

    }

    @Override
    protected void initViews() {
        //判断网络处于什么状态
        if(NetworkUtils.isConnected()){
            loadingGone();
            if(flag_result==0){
                //支付失败
                textviewpaytext.setText("订单支付失败");
                imageviewpayimage.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(),R.drawable.payfail));
            }else if(flag_result==1){
                textviewpaytext.setText("订单支付成功");
                imageviewpayimage.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(),R.drawable.paysuccess));
            }else if(flag_result==2){
                // The pending case shows the server's message if there is one, else a fixed
                // processing text, with the success icon.
                if(!TextUtils.isEmpty(message_result)){
                    textviewpaytext.setText(message_result);
                }else{
                    textviewpaytext.setText("支付处理中");
                }
                imageviewpayimage.setImageDrawable(ContextCompat.getDrawable(Utils.getApp(),R.drawable.paysuccess));
            }
        }else{
            netWorkError();
        }
    }

    @Override
    protected void methodBack() {
        // Guarded so that a second back action on a finishing activity does nothing.
        if(ActivityUtils.isActivityAlive(this)){
            ActivityUtils.finishActivity(this);
        }
    }
}
