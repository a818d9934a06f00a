/*
 * Callback that receives the DoorOpenBean for a limit click in a footer.
 */
package com.mimerel.dinggovern.listener;

import com.mimerel.dinggovern.response.DoorOpenBean;

public interface CallBackDoorFooterListener {
    void clickLimitInFooter(DoorOpenBean doorOpenBean);
}
