/*
 * Holds the home-screen data for a member: an explanation text, a list of card summaries and a
 * list of orders. PersonMainBeanTools binds it as the payload type. Unlike PersonMainBean, neither
 * list has an initializer.
 */
package com.mimerel.dinggovern.response;

import java.util.ArrayList;

public class PersonMainBeanAll {

    public String getVipContent() {
        return vipContent;
    }

    public void setVipContent(String vipContent) {
        this.vipContent = vipContent;
    }

    /**
     * 说明
     */
    private String vipContent;

    /**
     * Returns null until the parser or a setter assigns the list.
     */
    public ArrayList<PersonMainCardBean> getVipCustomerHomes() {
        return vipCustomerHomes;
    }

    public void setVipCustomerHomes(ArrayList<PersonMainCardBean> vipCustomerHomes) {
        this.vipCustomerHomes = vipCustomerHomes;
    }

    /**
     * 会员卡列表
     */
    private ArrayList<PersonMainCardBean> vipCustomerHomes;


    /**
     * Returns null when the JSON has no order list, so callers must check before looping.
     */
    public ArrayList<PersonOrderBean> getVipOrders() {
        return vipOrders;
    }

    public void setVipOrders(ArrayList<PersonOrderBean> vipOrders) {
        this.vipOrders = vipOrders;
    }

    /**
     * 缴费单列表
     */
    private ArrayList<PersonOrderBean> vipOrders;
}
