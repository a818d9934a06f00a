/*
 * Wraps a list of PersonOrderBean orders. The list starts empty, so getOrders returns a list that
 * can be iterated until setOrders replaces it.
 */
package com.mimerel.dinggovern.response;

import java.util.ArrayList;

public class PersonMainBean {

    public ArrayList<PersonOrderBean> getOrders() {
        return orders;
    }

    public void setOrders(ArrayList<PersonOrderBean> orders) {
        this.orders = orders;
    }

    private ArrayList<PersonOrderBean> orders = new ArrayList<>();
}
