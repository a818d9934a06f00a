/*
 * Parses JSON text with fastjson into a response whose payload is a list of
 * FaceYesVisitorsRoomBean, with the element type fixed by the subclass.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class FaceYesVisitorsRoomTools  extends BaseServiceBean<ArrayList<FaceYesVisitorsRoomBean>>{
    public static FaceYesVisitorsRoomTools getFaceYesVisitorsRoomTools(String jsonData) {
        return JSON.parseObject(jsonData, new TypeReference<FaceYesVisitorsRoomTools>(){});
    }
}
