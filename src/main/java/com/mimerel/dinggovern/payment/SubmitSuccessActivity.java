/*
 * Shows a confirmation screen after either a payment (category 277) or a repair request (category
 * 278), chosen by the extra_category_id value in the launching intent. initToolBar reads that
 * value into titletype along with the matching detail strings. initViews uses them to pick the
 * icon, labels and button text, so initToolBar must have run before initViews. Each shortcut on
 * the screen opens another activity and then finishes this one, ignoring fast repeat taps.
 */
package com.mimerel.dinggovern.payment;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.mimerel.dinggovern.ui.property.PropertyRepairTransActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.flyco.roundview.RoundTextView;

public class SubmitSuccessActivity extends ErrorActivity {

    @BindView(R.id.imageflagleft)
    ImageView imageViewFlagLeft;
    @BindView(R.id.textViewpaycontentdes)
    TextView textViewpaycontentdes;
    @BindView(R.id.textViewpaycontent)
    TextView textViewpaycontent;
    @BindView(R.id.textViewpayorderdes)
    TextView textViewpayorderdes;
    @BindView(R.id.textViewpayorder)
    TextView textViewpayorder;

    @BindView(R.id.layoutmyhouseinsub)
    RelativeLayout layoutmyhouseinsub;
    @BindView(R.id.layouttuangouinsub)
    RelativeLayout layouttuangouinsub;
    @BindView(R.id.layoutpaymentinsub)
    RelativeLayout layoutpaymentinsub;
    @BindView(R.id.layoutrepairinsub)
    RelativeLayout layoutrepairinsub;

    @BindView(R.id.textViewbackhome)
    RoundTextView textViewbackhome;
    @BindView(R.id.textviewlookconent)
    RoundTextView textviewlookconent;

    /**
     * Holds extra_category_id; stays 0 when the intent has no extras, in which case initViews
     * fills in nothing and the view-details button does nothing.
     */
    private int titletype=0;
    private String payType;
    private String payAmount;

    //报修
    private String categoryName;
    private String peopleName;
    private String phoneNumber;
    private String repairIdPass;

    /**
     * Each branch starts its target before calling methodBack, so this screen is finished once the
     * next one is launched; the payment and repair shortcuts pass 304 as extra_jumpfrom_where.
     */
    @OnClick({R.id.layoutmyhouseinsub,R.id.layouttuangouinsub,R.id.layoutpaymentinsub,R.id.layoutrepairinsub,R.id.textViewbackhome,R.id.textviewlookconent})
    public void ClickInSubmitSuccess(View view) {
        Bundle bundle=null;
        switch (view.getId()){
            case R.id.layoutpaymentinsub:
                if(!DoubleClickListener.isFastDoubleClick()) {
                    bundle=new Bundle();
                    bundle.putInt("extra_jumpfrom_where",304);
                    ActivityUtils.startActivity(bundle,PropertyPaymentActivity.class);
                    methodBack();
                }
                break;
            case R.id.layoutrepairinsub:
                if(!DoubleClickListener.isFastDoubleClick()) {
                    bundle=new Bundle();
                    bundle.putInt("extra_jumpfrom_where",304);
                    ActivityUtils.startActivity(bundle,PropertyRepairTransActivity.class);
                    methodBack();
                }
                break;
            // Opens WebViewNormalActivity with webview flag 10 and the title 家装团购.
            case R.id.layoutmyhouseinsub:
                if(!DoubleClickListener.isFastDoubleClick()) {
                    bundle=new Bundle();
                    bundle.putInt("extra_webview_flag",10);
                    bundle.putInt("extra_jumpfrom_where",304);
                    bundle.putString("hometop_title","家装团购");
                    ActivityUtils.startActivity(bundle,WebViewNormalActivity.class);
                    methodBack();
                }
                break;
            // Opens HomeMainActivity with loginkey 406; the back-home button below uses 405
            // instead.
            case R.id.layouttuangouinsub:
                if(!DoubleClickListener.isFastDoubleClick()) {
                    bundle=new Bundle();
                    bundle.putInt("loginkey",406);
                    ActivityUtils.startActivity(bundle, HomeMainActivity.class);
                    methodBack();
                }
                break;
            case R.id.textViewbackhome:
                if(!DoubleClickListener.isFastDoubleClick()) {
                    bundle=new Bundle();
                    bundle.putInt("loginkey",405);
                    ActivityUtils.startActivity(bundle, HomeMainActivity.class);
                    methodBack();
                }
                break;
            case R.id.textviewlookconent:
                // For a payment this button opens the payment record list, for a repair it only
                // closes, and for any other titletype it does nothing.
                if(titletype==277) {
                    if(!DoubleClickListener.isFastDoubleClick()) {
                        ActivityUtils.startActivity(new Bundle(), PaymentNotesActivity.class);
                        methodBack();
                    }
                }else if(titletype==278){//报修提交成功,直接结束
                    methodBack();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // processExtraData runs before initViews and reads the repair id from the extras; with no
        // extras, repairIdPass stays null.
        processExtraData();
        initloading();
        initViews();
    }

    @Override
    public Resources getResources() {
        // Same font-scale reset as in PaymentNotesActivity: any fontScale other than 1 causes the
        // configuration to be reset to defaults on each call.
        Resources res = super.getResources();
        Configuration configuration = res.getConfiguration();
        if (configuration.fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//默认的就是1
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    private void processExtraData(){
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            repairIdPass=bundle.getString("extra_repair_repairid");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_repair_success;
    }


    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        // getInt returns 0 when extra_category_id is missing, so extras without a 277 or 278 id
        // leave the title unset and no details are read.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            int id = bundle.getInt("extra_category_id");
            titletype=id;
            if (id == 277) {
                toolbarHelper.setTitle("缴费支付成功");
                payType=bundle.getString("extra_payment_paytype");
                payAmount=bundle.getString("extra_payment_payamount");
            } else if (id == 278) {
                toolbarHelper.setTitle("报修提交成功");
                categoryName=bundle.getString("extra_repair_categoryname");
                peopleName=bundle.getString("extra_repair_peoplename");
                phoneNumber=bundle.getString("extra_repair_phonenumber");
            }
        }else{
            // With no extras at all the title is generic and titletype remains 0.
            toolbarHelper.setTitle("提交成功");
        }
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
        toolbarHelper.setLayoutClose(false,"",null);//中间
        // The right-hand 完成 action closes the screen just like the back arrow.
        toolbarHelper.setLayoutRight(true, 1, "完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodBack();
            }
        });
    }


    @Override
    public void methodBack() {
        if(ActivityUtils.isActivityAlive(this)){
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public void onClickNodata(View v) {
    }

    @Override
    public void initViews() {
        // Labels and values come from the fields set in initToolBar and are passed to
        // CommUtils.setText as read, including null when an extra was absent.
        if(titletype==277){
            imageViewFlagLeft.setBackground(ContextCompat.getDrawable(Utils.getApp(),R.drawable.successicon));
            CommUtils.setText(textViewpaycontentdes,"支付方式：");
            CommUtils.setText(textViewpaycontent,payType);
            CommUtils.setText(textViewpayorderdes,"订单金额：");
            CommUtils.setText(textViewpayorder,payAmount);//订单金额
            textviewlookconent.setText("查看缴费");//查看缴费
        }else if(titletype==278){
            imageViewFlagLeft.setBackground(ContextCompat.getDrawable(Utils.getApp(),R.drawable.submittedov));
            CommUtils.setText(textViewpaycontentdes,"报修类别：");
            CommUtils.setText(textViewpaycontent,categoryName);
            CommUtils.setText(textViewpayorderdes,"报修人：");
            // The repair contact is shown as the name and phone number separated by two spaces.
            CommUtils.setText(textViewpayorder,peopleName+"  "+phoneNumber);
            textviewlookconent.setText("查看报修");
        }
    }

    @Override
    public void gainDatas() {
        // getServerDatas is called only while the network is connected.
        if (NetworkUtils.isConnected()) {
            getServerDatas();
        }
    }

    private void getServerDatas() {
    }
}
