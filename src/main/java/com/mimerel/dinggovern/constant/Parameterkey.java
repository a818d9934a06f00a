/*
 * String keys for passing shop id, community id and shop-or-community name.
 */
package com.mimerel.dinggovern.constant;

public class Parameterkey {


    public static final String shopInfoId = "shopInfoId";
    public static final String communityId = "communityId";
    public static final String shopInfoOrCommunityName = "shopInfoOrCommunityName";

}
