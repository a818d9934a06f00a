/*
 * Callback that receives the DoorOpenBean whose limit action was clicked.
 */
package com.mimerel.dinggovern.listener;

import com.mimerel.dinggovern.response.DoorOpenBean;

public interface CallBackDoorListener {
    void clickLimit(DoorOpenBean doorOpenBean);
}
