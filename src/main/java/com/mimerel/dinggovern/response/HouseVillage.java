/*
 * Holds area ids and area names as two private comma-joined strings.
 */
package com.mimerel.dinggovern.response;

public class HouseVillage {
private String areaId;//地区ID用逗号隔开
    private String areaName;//地区名称用逗号隔开
}
