/*
 * Base for ApiRequestListener implementations that supplies addLog by forwarding every argument to
 * CommUtils.addLog and leaves the other callbacks to subclasses.
 */
package com.mimerel.dinggovern.listener;

import com.mimerel.dinggovern.utils.CommUtils;
import com.yanzhenjie.nohttp.rest.Request;

import java.util.Map;

public abstract class ApiRequestSubListener<T> implements ApiRequestListener<T> {

    @Override
    public void addLog(int what, Request request, Map map, String localizedMessage) {
        CommUtils.addLog(what,request,map,localizedMessage);
    }
}
