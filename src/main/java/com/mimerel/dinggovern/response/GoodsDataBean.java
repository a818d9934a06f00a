/*
 * Groups a list of HomeDataBanner entries and a list of GoodsBean products as one response
 * payload.
 */
package com.mimerel.dinggovern.response;

import java.util.ArrayList;

public class GoodsDataBean {

  /**
   * Both lists start empty, so a new instance returns empty lists rather than null until a setter
   * replaces them.
   */
  private ArrayList<HomeDataBanner> broadcastings=new ArrayList<>();
    private ArrayList<GoodsBean> products=new ArrayList<>();

    public ArrayList<HomeDataBanner> getBroadcastings() {
        return broadcastings;
    }

    public void setBroadcastings(ArrayList<HomeDataBanner> broadcastings) {
        this.broadcastings = broadcastings;
    }

    public ArrayList<GoodsBean> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<GoodsBean> products) {
        this.products = products;
    }
}
