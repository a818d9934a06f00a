package com.mimerel.dinggovern.listener;

import com.mimerel.dinggovern.response.MyOrderBean;

public interface ClickJumpToOrderDetailListener {
    void clickJumpToOrderDetail(MyOrderBean myOrderBean);
}
