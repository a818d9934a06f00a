/*
 * Bridge handler exposing showToast to the page. It shows the query text as a short toast and,
 * when a callback exists, replies through dealCallback with the fixed object {key1: value1}.
 */
package com.mimerel.dinggovern.ui.jscbridge;

import android.widget.Toast;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

public class NativeApi extends ICallBack {

    public void showToast(WebView view, String data, JSBridge.Callback cb) {
        Toast.makeText(view.getContext(), data, Toast.LENGTH_SHORT).show();
        if (cb != null) {
            try {
                JSONObject result = new JSONObject();
                result.put("key1", "value1");
                dealCallback(cb,result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
