/*
 * Callback pair that passes a ShopCartOutSideBean to one of two panels; the delivery one also
 * takes an int flag.
 */
package com.mimerel.dinggovern.listener;

import com.mimerel.dinggovern.response.ShopCartOutSideBean;

public interface ResourcesListAndDeliveryListener {

    void showResourceListPanel(ShopCartOutSideBean beanOutSide);

    void showDeliveryListPanel(ShopCartOutSideBean beanOutSide, int shippingDataFlag);
}
