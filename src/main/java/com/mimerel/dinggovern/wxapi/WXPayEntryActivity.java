package com.mimerel.dinggovern.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mimerel.dinggovern.constant.ConstantApi;
import com.mimerel.dinggovern.event.EventPay;
import com.mimerel.dinggovern.listener.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands the outcome of a payment to this screen. The outcome goes on as EventPay with the
 * WeChat error code (0 paid, -2 cancelled, ...) to the pay screens on EventBus, and a payment
 * made also as EventPay 283 on RxBus to the lists waiting for it; then the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new EventPay(resp.errCode, resp.errStr));
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                RxBus.getInstance().post(new EventPay(ConstantApi.EVENTPAY_ONSUCCESS));
            }
        }
        finish();
    }
}
