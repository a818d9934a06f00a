package com.mimerel.dinggovern.dao;

/**
 * One goods line of the local shop cart: the product id (the key) and how many of it.
 */
@Table(name = "shop_goods")
public class ShopGoodsEntity {
    @Id
    @Column(name = "productid")
    private String productid;

    @Column(name = "number")
    private int number;

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
