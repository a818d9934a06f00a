/*
 * Lets the user edit one profile text value, chosen by the int extra extra_jumpfrom_where: 0 is
 * nickname, 1 occupation, 2 hobby and 3 true name. initToolBar reads that extra into flag_title
 * and titles the screen, and initViews fills the edit box from extra_jumpfrom_content. The Save
 * button posts customerId plus the matching key as a JSON body under request id 606. httpListener
 * passes HTTP 200 replies to apiRequestListener, which on a body code of 20000 writes the value
 * into the session, posts an EventInfo on RxBus and closes. Leaving the screen asks for
 * confirmation whenever the box is not empty.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.EventInfo;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.InfoModifyTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.MaxLengthWatcher;
import com.mimerel.dinggovern.views.ClearEditText;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的信息修改
 */
public class MyInfoModifyActivity extends ErrorActivity {

    /**
     * Assigned by MyInfoModifyActivity_ViewBinding. Both initViews and the save path read it.
     */
    @BindView(R.id.edittextcontent)
    ClearEditText edittextcontent;

    /**
     * Current exit-confirmation dialog. checkEdit replaces it each time it asks, and onDestroy
     * dismisses it if it is still showing.
     */
    private AlertView mAlertView;
    /**
     * Selects the edited field: 0 nickname, 1 occupation, 2 hobby, 3 true name. Any other value
     * gets the generic title and sends only customerId.
     */
    private int flag_title;
    /**
     * Handles parsed replies. httpListener calls its onSuccess only for HTTP 200, and onSuccess
     * calls this listener's own onError and addLog when the body code is not 20000.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {

        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> data) {
            InfoModifyTools infoModify = null;
            String mString = "";

            // Only request id 606 is handled, so replies for any other id have no effect.
            switch (what) {

                case 606:
                    mString = response.get().toString();
                    // When getInfoModify returns null nothing happens: no error is shown and the
                    // screen stays open.
                    infoModify = InfoModifyTools.getInfoModify(mString);
                    if (infoModify != null) {
                        if (infoModify.getCode() == 20000) {
                            // Re-reads the edit box rather than reusing the sent value. Both are
                            // trimmed, so they match unless the text changed while the request was
                            // in flight.
                            String name = edittextcontent.getText().toString().trim();
                            if (flag_title == 0) {
                                _sessionErrorActivity.setNickName(name);
                                // The nickname is published with event id 285, while the other
                                // fields use flag_title (1, 2 or 3) as the id. Subscribers tell
                                // the fields apart by that number.
                                RxBus.getInstance().post(new EventInfo(285, name));
                            } else if (flag_title == 1) {
                                _sessionErrorActivity.setOccupation(name);
                                RxBus.getInstance().post(new EventInfo(flag_title, name));
                            } else if (flag_title == 2) {
                                _sessionErrorActivity.setHobby(name);
                                RxBus.getInstance().post(new EventInfo(flag_title, name));
                            } else if (flag_title == 3) {
                                _sessionErrorActivity.setTrueName(name);
                                RxBus.getInstance().post(new EventInfo(flag_title, name));
                            }
                            // Closes only after the session and event bus are updated, so the
                            // previous screen can already see the new value.
                            methodBack();
                        } else {
                            // On a non-success code the code and message are shown through
                            // onError, then logged as one combined string.
                            this.onError(what, infoModify.getCode(), infoModify.getMessage());
                            this.addLog(what, request, data, CommUtils.addLogFormatCodeMessage(infoModify.getCode(), infoModify.getMessage()));
                        }
                    }
                    break;
            }
        }

        @Override
        public void onError(int what, final int statusCode, final String message) {
            // statusCode and message are final so the anonymous SequenceListener can capture them.
            // That listener is the follow-up step handed to errorTokenOrEqument, and it reports
            // the error through CommUtils.onError for this activity.
            CommTools.errorTokenOrEqument(mActivityInstance, statusCode, message, _sessionErrorActivity,
                    new SequenceListener() {
                        @Override
                        public void doSomeThing() {
                            CommUtils.onError(true, MyInfoModifyActivity.this, statusCode, message);
                        }
                    });
        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> data, String message) {
            CommUtils.addLog(what, request, data, message);
        }
    };
    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> data) {
            // Only HTTP 200 reaches the body parser. Any other status shows a generic
            // connection-failure toast, and the body code is never read.
            int responseCode = response.getHeaders().getResponseCode();
            if (responseCode == 200) {
                apiRequestListener.onSuccess(what, response, request, data);
            } else {
                CommUtils.displayToastShort(MyInfoModifyActivity.this, "连接失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> data) {
            // Transport failures go to CommUtils.onFailed with the fixed value 202, whatever the
            // request id.
            CommUtils.onFailed(MyInfoModifyActivity.this, 202, response);
        }
    };


    @Override
    protected int getContentViewId() {
        return R.layout.activity_nice_name_modify;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews dereferences edittextcontent, so the view binding must be complete by the time
        // super.onCreate returns.
        initViews();
    }

    @Override
    public void onClickNodata(View view) {
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        //防止用户设置文字显示大小改变
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void initToolBar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setLayoutSao(false, null);
        // Without extras, flag_title keeps its initial 0 but the title is the generic one. A
        // bundle lacking the key also reads as 0 through getInt.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            flag_title = extras.getInt("extra_jumpfrom_where");
            if (flag_title == 0) {
                toolbarHelper.setTitle("设置昵称");
            } else if (flag_title == 1) {
                toolbarHelper.setTitle("设置职业");
            } else if (flag_title == 2) {
                toolbarHelper.setTitle("兴趣爱好");
            } else if (flag_title == 3) {
                toolbarHelper.setTitle("姓名");
            } else {
                toolbarHelper.setTitle("编辑资料");
            }
        } else {
            toolbarHelper.setTitle("编辑资料");
        }
        // The toolbar back arrow goes through the same confirmation as the hardware back key.
        toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkEdit();
            }
        });
        toolbarHelper.setLayoutClose(false, "", null);
        toolbarHelper.setLayoutRight(true, 1, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard, ignores taps that DoubleClickListener reports as too fast,
                // then requires a connection and non-blank trimmed text. For example, three spaces
                // trim to empty and show the empty-content toast without sending a request.
                KeyboardUtils.hideSoftInput(MyInfoModifyActivity.this);
                if (!DoubleClickListener.isFastDoubleClick()) {
                    if (NetworkUtils.isConnected()) {
                        String content = edittextcontent.getText().toString().trim();
                        if (!TextUtils.isEmpty(content)) {
                            method_updateCustomerInfo(content);
                        } else {
                            CommUtils.displayToastShort(MyInfoModifyActivity.this, "内容不能为空");
                        }
                    } else {
                        CommUtils.displayToastShort(MyInfoModifyActivity.this, "网络连接失败，请稍后重试");
                    }
                }
            }
        });
    }

    /**
     * 修改个人信息
     */
    private void method_updateCustomerInfo(String name) {
        // The body holds customerId plus exactly one field key chosen by flag_title; flag_title 2
        // with "reading, chess" sends customerId and hobby. For any flag_title outside 0 to 3 only
        // customerId is sent. The map is serialized with fastjson into the request body and is
        // also passed to startRequest.
        Request<JSONObject> req_updateCustomerInfo = NoHttp.createJsonObjectRequest(Constants
                .getInstance().updateCustomerInfo(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", _sessionErrorActivity.getCustomerId());
        if (flag_title == 0) {
            params.put("nickName", name);
        } else if (flag_title == 1) {
            params.put("occupation", name);
        } else if (flag_title == 2) {
            params.put("hobby", name);
        } else if (flag_title == 3) {
            params.put("trueName", name);
        }
        req_updateCustomerInfo.setDefineRequestBodyForJson(JSON.toJSONString(params));
        // 606 is the id onSuccess switches on, so any other id here would make the reply be
        // ignored.
        startRequest(606, req_updateCustomerInfo, params, httpListener, true, true);
    }

    @Override
    public void gainDatas() {
    }

    @Override
    public void initViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String content = extras.getString("extra_jumpfrom_content");
            // Hint and starting text follow flag_title. True name (3) shares the generic hint, and
            // only the nickname gets a length watcher.
            if (flag_title == 0) {
                edittextcontent.setHint("请填写昵称");
                CommUtils.setText(edittextcontent, content);
                // The 12-character watcher is added after the starting text is set, so it is not
                // notified of that initial text, only of later edits.
                edittextcontent.addTextChangedListener(new MaxLengthWatcher(12, edittextcontent, "文本不能超出12个字"));
            } else if (flag_title == 1) {
                edittextcontent.setHint("请填写职业");
                CommUtils.setText(edittextcontent, content);
            } else if (flag_title == 2) {
                edittextcontent.setHint("请填写兴趣爱好，以逗号隔开");
                CommUtils.setText(edittextcontent, content);
            } else {
                edittextcontent.setHint("请输入文本内容");
                CommUtils.setText(edittextcontent, content);
            }
        }
    }

    private void checkEdit() {
        if (KeyboardUtils.isSoftInputVisible(MyInfoModifyActivity.this)) {
            KeyboardUtils.hideSoftInput(MyInfoModifyActivity.this);
        }
        // Tests the untrimmed text, so even whitespace brings up the dialog, while an empty box
        // closes at once.
        if (!TextUtils.isEmpty(edittextcontent.getText().toString())) {
            // The previous dialog is handed to CommUtils.checkDialog before the field is
            // overwritten with a new one.
            CommUtils.checkDialog(mAlertView);
            mAlertView = new AlertView("", "退出此次编辑?", "取消", new String[]{"退出"}, null,
                    MyInfoModifyActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object dataBean, int position) {
                    // Position -1 is treated as cancel, and any other position, which here is the
                    // single exit button, closes the screen.
                    if (position != -1)
                        methodBack();
                }
            });
            mAlertView.setCancelable(true).show();
        } else {
            methodBack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (KeyboardUtils.isSoftInputVisible(MyInfoModifyActivity.this)) {
            KeyboardUtils.hideSoftInput(MyInfoModifyActivity.this);
        }
        // Dismisses a dialog still on screen so it does not outlive the activity's window.
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }
    }

    @Override
    public void methodBack() {
        if (KeyboardUtils.isSoftInputVisible(MyInfoModifyActivity.this)) {
            KeyboardUtils.hideSoftInput(MyInfoModifyActivity.this);
        }
        if (ActivityUtils.isActivityAlive(MyInfoModifyActivity.this)) {
            ActivityUtils.finishActivity(MyInfoModifyActivity.this);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按的是回退键并且没有重复
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //返回true，不会调用默认的方法（KEYCODE_BACK
            //即不会退出程序），表示该按,事件已被处理掉
            checkEdit();
            return true;
        }
        // Other keys, and back events with a repeat count above zero from a held key, get the
        // default handling.
        return super.onKeyDown(keyCode, event);

    }

}
