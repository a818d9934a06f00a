/*
 * Adapts a NoHttp OnResponseListener to the app's HttpListener by adding the original request and
 * parameter map to each result. CallServer.add creates a new instance for every request it queues,
 * so the state belongs to that one request. On failure it notifies the callback first, then
 * uploads a diagnostic log through CommUtils.addLog, choosing a description from the exception
 * type and response code. The flag_uploadAddLog counter is shared by every branch and caps those
 * uploads at three per instance.
 */
package com.mimerel.dinggovern.listener;

import android.app.Activity;

import com.mimerel.dinggovern.utils.CommUtils;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class HttpResponseListener<T> implements OnResponseListener<T> {
    private Request<T> mRequest;
    /**
     * Parameters sent with the request. The generic branches and the branch with a body log them
     * as they are, while the labelled branches replace them with a single requestParam entry.
     */
    private Map<String, Object> mHashMap;
    private HttpListener<T> mCallback;
    //失败日志上传次数，最多上传3次
     private  int flag_uploadAddLog=0;

    private Activity mActivity;

    /**
     * @param request   请求对象。
     * @param callback  结果回调对象。
     */
    public HttpResponseListener(Activity activity, Request<T> request,Map<String, Object> map, HttpListener<T> callback, boolean canCancel, boolean isLoading) {
        this.mActivity = activity;
        this.mRequest = request;
        this.mHashMap = map;
        this.mCallback = callback;
    }

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<T> response) {
        // With no callback the success is dropped, and no log is ever written on success.
        if (mCallback != null)
            mCallback.onSucceed(what, response, mRequest, mHashMap);
    }

    @Override
    public void onFailed(int what, Response<T> response) {
        // The callback runs before any logging, so a callback that throws stops the log upload.
        if (mCallback != null)
            mCallback.onFailed(what, response, mRequest, mHashMap);


        // A null response skips logging entirely and does not count toward the limit.
        if (response!=null ) {
            if (response.getException()!=null){
                // If a body was parsed despite the exception, this branch wins over every type
                // check below, and the body is appended to the log together with the caller's
                // original parameters.
                if (response.get() != null) {
                    // The pre-increment means failures one to three are logged (counter 1, 2, 3).
                    // The fourth moves the counter to 4 and is skipped, and the counter keeps
                    // growing after that.
                    if (++flag_uploadAddLog <= 3) {
                        CommUtils.addLog(what,mRequest,mHashMap,response.getException().getClass().getName() + "&&responseCode=" + response.responseCode() + "&&localizedMessage=" + response.getException().getLocalizedMessage()+"&&body="+response.get().toString());
                    }
                }else if (response.getException() instanceof UnKnownHostError&&response.responseCode()==0) {
                    if (++flag_uploadAddLog <= 3) {
                        Map<String,Object> logParams=new HashMap<>();
                        logParams.put("requestParam","UnKnownHostError类报错，疑似后台重启Hostname can not be resolved并且响应为0");
                        CommUtils.addLog(what,mRequest,logParams,response.getException().getClass().getName() + "&&responseCode=" + response.responseCode() + "&&localizedMessage=" + response.getException().getLocalizedMessage());
                    }
                }else if (response.getException() instanceof SocketException&&!(response.getException() instanceof ConnectException)&&response.responseCode()==0){
                    if (++flag_uploadAddLog <= 3) {
                        Map<String,Object> logParams=new HashMap<>();
                        logParams.put("requestParam","SocketException类报错，疑似切换环境responseCode的响应为0");
                        CommUtils.addLog(what,mRequest,logParams,response.getException().getClass().getName() + "&&responseCode=" + response.responseCode() + "&&localizedMessage=" + response.getException().getLocalizedMessage());
                    }
                } else if (response.getException() instanceof IOException&&!(response.getException() instanceof ConnectException)&&response.responseCode()==0) {
                    if (++flag_uploadAddLog <= 3) {
                        Map<String,Object> logParams=new HashMap<>();
                        logParams.put("requestParam","IOException类报错，疑似json响应了一半的报错");
                        CommUtils.addLog(what,mRequest,logParams,response.getException().getClass().getName() + "&&responseCode=" + response.responseCode() + "&&localizedMessage=" + response.getException().getLocalizedMessage());
                    }
                } else if (response.getException() instanceof TimeoutError) {
                    if (++flag_uploadAddLog <= 3) {
                        Map<String,Object> logParams=new HashMap<>();
                        logParams.put("requestParam","TimeoutError类报错，疑似后台重启产生超时");
                        CommUtils.addLog(what,mRequest,logParams,response.getException().getClass().getName() + "&&responseCode=" + response.responseCode() + "&&localizedMessage=" + response.getException().getLocalizedMessage());
                    }
                } else if (response.getException() instanceof JSONException&&(response.responseCode()==502||response.responseCode()==504||response.responseCode()==403)) {
                    if (++flag_uploadAddLog <= 3) {
                        Map<String,Object> logParams=new HashMap<>();
                        logParams.put("requestParam","org.json.JSONException类报错，疑似后台重启产生");
                        CommUtils.addLog(what,mRequest,logParams,response.getException().getClass().getName() + "&&responseCode=" + response.responseCode() + "&&localizedMessage=" + response.getException().getLocalizedMessage());
                    }
                }else if (response.getException() instanceof ConnectException) {
                    if (++flag_uploadAddLog <= 3) {
                        Map<String,Object> logParams=new HashMap<>();
                        logParams.put("requestParam","java.net.ConnectException类报错，疑似后台重启产生或者手机端网络不通畅");
                        CommUtils.addLog(what,mRequest,logParams,response.getException().getClass().getName() + "&&responseCode=" + response.responseCode() + "&&localizedMessage=" + response.getException().getLocalizedMessage());
                    }
                }else if (response.getException() instanceof URISyntaxException&&response.responseCode()==0) {
                    if (++flag_uploadAddLog <= 3) {
                        Map<String,Object> logParams=new HashMap<>();
                        logParams.put("requestParam","java.net.URISyntaxException类报错，疑似后台重启产生或者手机端网络不通畅");
                        CommUtils.addLog(what,mRequest,logParams,response.getException().getClass().getName() + "&&responseCode=" + response.responseCode() + "&&localizedMessage=" + response.getException().getLocalizedMessage());
                    }
                }else {
                    if (++flag_uploadAddLog <= 3) {
                        CommUtils.addLog(what,mRequest,mHashMap,response.getException().getClass().getName() + "&&responseCode=" + response.responseCode() + "&&localizedMessage=" + response.getException().getLocalizedMessage());
                    }
                }
            }else {
                // A failure with no exception object is still logged, with the literal text null
                // in place of the class name.
                if (++flag_uploadAddLog <= 3) {
                    CommUtils.addLog(what,mRequest,mHashMap,"null" + "&&responseCode=" + response.responseCode() + "&&localizedMessage="+"是空的，因为response.getException()是空值");
                }
            }
        }
    }

    @Override
    public void onFinish(int what) {
    }
}
