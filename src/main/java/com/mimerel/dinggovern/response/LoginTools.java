/*
 * Parses a login reply into the shared BaseServiceBean shape, with a LoginBean as its data.
 * getLogin hands the raw JSON text to fastjson with the LoginTools type, whose superclass fixes
 * the data type as LoginBean. LoginBean then carries the token, the profile fields and a nested
 * ShopInfoVo, each stored and returned as given.
 */
package com.mimerel.dinggovern.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;

/**
 * Reply of a login: data holds the user.
 */
public class LoginTools extends BaseServiceBean<LoginTools.LoginBean> {

    /**
     * Static, so it needs no instance; the result is exactly what JSON.parseObject returns.
     * Nothing here catches errors, so any exception fastjson raises on bad input reaches the
     * caller.
     */
    public static LoginTools getLogin(String json) {
        Type mType = new TypeReference<LoginTools>() {
        }.getType();
        return JSON.parseObject(json, mType);
    }

    /**
     * The signed-in user: the token, the profile and the shop or community last used.
     */
    public static class LoginBean {
        /**
         * The session token from the reply; it is null until set.
         */
        private String userToken;
        private String customerId;
        private String areaId;
        private String phone;
        private String trueName;
        private String nickName;
        private String photoUrl;
        private String occupation;
        private String hobby;
        /**
         * sex, constellation, maritalStatus and isHouseOwner are ints, so each reads 0 when never
         * set; an unset value cannot be told apart from an explicit 0.
         */
        private int sex;
        private int constellation;
        private int maritalStatus;
        private int isHouseOwner;
        /**
         * A nested object of its own type. It is null until set, so callers reading shop fields
         * through it must check for null first.
         */
        private ShopInfoVo shopInfoVo;

        public String getUserToken() {
            return userToken;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTrueName() {
            return trueName;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getConstellation() {
            return constellation;
        }

        public void setConstellation(int constellation) {
            this.constellation = constellation;
        }

        public int getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(int maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public int getIsHouseOwner() {
            return isHouseOwner;
        }

        public void setIsHouseOwner(int isHouseOwner) {
            this.isHouseOwner = isHouseOwner;
        }

        public ShopInfoVo getShopInfoVo() {
            return shopInfoVo;
        }

        public void setShopInfoVo(ShopInfoVo shopInfoVo) {
            this.shopInfoVo = shopInfoVo;
        }
    }
}
