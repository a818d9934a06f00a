package com.mimerel.dinggovern.ui.jscbridge;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JSBridge {

    /**
     * Maps an object name to its method name and Method; each name is filled once, because
     * register ignores names already present.
     */
    private static Map<String, HashMap<String, Method>> exposedMethods = new HashMap<>();

    /**
     * Holds one instance per object name, the receiver for every call made to that name.
     */
    private static Map<String, Object> exposedObjects = new HashMap<>();

    /**
     * A second call with the same name is ignored, even if it passes a different class. The
     * instance comes from the class's no-argument constructor.
     */
    public static void register(String objName, Class<? extends ICallBack> clazz) {
        if (!exposedMethods.containsKey(objName)) {
            try {
                exposedMethods.put(objName, getAllMethod(clazz));
                exposedObjects.put(objName, clazz.newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * getDeclaredMethods skips inherited methods, so ICallBack's helpers are never reachable from
     * the page. Among overloads sharing a name, only the last one stored survives.
     */
    private static HashMap<String, Method> getAllMethod(Class injectedCls) throws Exception {
        HashMap<String, Method> mMethodsMap = new HashMap<String, Method>();
        Method[] methods = injectedCls.getDeclaredMethods();
        for (Method method : methods) {
            int modifiers = method.getModifiers();
            // This is an exact match, so a method that is public and also static, final or
            // synchronized is left out.
            if(modifiers==Modifier.PUBLIC){
                mMethodsMap.put(method.getName(), method);
            }
        }
        return mMethodsMap;
    }
    /**
     * jsbridge://控件名(和ICallBack的所有子类的名字一样)/链接名(和所在类的方法一样)/自增索引?json数据
     */

    public static String callJava(WebView view, String url) {
        // Any URL not starting with "jsbridge" is rejected before parsing. The method returns null
        // on every path, so callers get nothing back.
        if (TextUtils.isEmpty(url) || !url.startsWith("jsbridge")) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String methodName = "";
        String objName = uri.getHost();
        String paramStr = uri.getQuery();
        // The port carries the page's callback index. A URL without a port gives -1, so the index
        // becomes "-1".
        int port = uri.getPort();
        String obj_index = "" + port;
        String path = uri.getPath();
        // Every slash is removed, so "/showToast" becomes "showToast" and a deeper path like
        // "/a/b" becomes "ab".
        if (!TextUtils.isEmpty(path)) {
             methodName = path.replace("/", "");
        }

        if (exposedMethods.containsKey(objName)) {
            HashMap<String, Method> methods = exposedMethods.get(objName);
            if (methods != null && methods.size() != 0) {
                if (methods.containsKey(methodName)) {
                    Method method = methods.get(methodName);
                    if (method != null) {
                        try {
                            // Target methods must accept (WebView, String, Callback); paramStr is
                            // null when the URL has no query. A signature mismatch, or an
                            // exception thrown inside the method, is caught and printed.
                            method.invoke(exposedObjects.get(objName), view, paramStr, new Callback(view, obj_index));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return null;
    }


    public static class Callback {
        /**
         * Produces a call such as JSBridge.onFinish('3', {...}): the index is quoted, and the JSON
         * text is inserted as a JavaScript literal.
         */
        private static final String CALLBACK_JS_FORMAT = "javascript:JSBridge.onFinish('%s', %s);";
        /**
         * Held weakly, so a pending callback does not keep a destroyed WebView reachable.
         */
        private WeakReference<WebView> mWebViewRef;
        private String mPort;

        /**
         * Shared main-thread handler, because loadUrl must run on the UI thread while apply may be
         * called from any thread.
         */
        private static Handler mHandler = new Handler(Looper.getMainLooper());

        public Callback(WebView view, String port) {
            mWebViewRef = new WeakReference<WebView>(view);
            mPort = port;
        }

        public void apply(JSONObject data) {
            final String execJs = String.format(CALLBACK_JS_FORMAT, mPort, String.valueOf(data));
            // The view is checked here and again inside run, because it can be collected between
            // posting and running.
            if (mWebViewRef != null && mWebViewRef.get() != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        WebView webView = mWebViewRef.get();
                        if (webView != null) {
                            webView.loadUrl(execJs);
                        }
                    }
                });

            }
        }
    }
}
