/*
 * Base class for bridge handlers. It wraps a result in a JSON envelope {code, success, data} and
 * hands it to a JSBridge.Callback. Two helpers send a bare {status: true} or {status: false}.
 */
package com.mimerel.dinggovern.ui.jscbridge;

import org.json.JSONObject;

public class ICallBack {

    /**
     * The code is stored as a string, so 0 becomes "0". If building the object throws, the method
     * returns null instead of a partial envelope.
     */
    public JSONObject getJSONObject(int code,String success,JSONObject jsonObject){
        JSONObject o=null;
        try {
            o=new JSONObject();
            o.put("code",code+"");
            o.put("success",success);
            o.put("data",jsonObject);
        }catch (Exception ex){
            ex.printStackTrace();
            return null;
        }
        return  o;
    }

    /**
     * Every reply sent here gets code 0 and "ok". A null callback makes apply throw, and that
     * exception is caught and printed.
     */
    public void dealCallback(JSBridge.Callback callback,JSONObject data){
        try {
            callback.apply(getJSONObject(0,"ok",data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Does nothing for a null callback; otherwise sends {status: true} through dealCallback.
     */
    public void successCallBack(JSBridge.Callback callback){
        if (callback != null) {
            try {
                JSONObject result = new JSONObject();
                result.put("status", true);
                dealCallback(callback,result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void failCallBack(JSBridge.Callback callback){
        if (callback != null) {
            try {
                JSONObject result = new JSONObject();
                result.put("status", false);
                dealCallback(callback,result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
