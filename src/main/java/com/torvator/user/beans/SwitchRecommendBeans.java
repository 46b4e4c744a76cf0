/*
 * Serializable holder for the rate-switch screen: two user roles, two levels, a recommender role,
 * two freeze weights, two freeze amounts and a mode flag, all kept as Strings. Every field starts
 * as an empty string except type, which starts as "0". A getter on a fresh instance therefore
 * never returns null unless a setter has stored null. Getters and setters are plain, and toString
 * prints all ten fields in declaration order.
 */
package com.torvator.user.beans;

import java.io.Serializable;

/**
 * 转换费率界面数据实体
 */

public class SwitchRecommendBeans implements Serializable {

    /**
     * The slot-one and slot-two fields mirror each other, and toString lists each pair side by
     * side.
     */
    private String userType = "";//用户一角色
    private String userTwoType = "";//用户二角色


    private String levelType = "";//等级一
    private String levelTwoType = "";//等级二

    private String recommendType = "";//推荐人角色

    /**
     * Weights and amounts are text, so a caller must parse them before any arithmetic. The
     * empty-string default makes Double.parseDouble throw NumberFormatException.
     */
    private String wtOne = "";//冻结权重1
    private String wtTwo = "";//冻结权重2

    private String moneyOne = "";//冻结额度1
    private String moneyTwo = "";//冻结额度2

    /**
     * No check limits type to the two codes noted beside it; any string is stored as given.
     */
    private String type = "0";//0 省市区 1推荐人需要

    public String getUserTwoType() {
        return userTwoType;
    }

    public void setUserTwoType(String userTwoType) {
        this.userTwoType = userTwoType;
    }

    public String getLevelTwoType() {
        return levelTwoType;
    }

    public void setLevelTwoType(String levelTwoType) {
        this.levelTwoType = levelTwoType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getLevelType() {
        return levelType;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    public String getWtOne() {
        return wtOne;
    }

    public void setWtOne(String wtOne) {
        this.wtOne = wtOne;
    }

    public String getWtTwo() {
        return wtTwo;
    }

    public void setWtTwo(String wtTwo) {
        this.wtTwo = wtTwo;
    }

    public String getMoneyOne() {
        return moneyOne;
    }

    public void setMoneyOne(String moneyOne) {
        this.moneyOne = moneyOne;
    }

    public String getMoneyTwo() {
        return moneyTwo;
    }

    public void setMoneyTwo(String moneyTwo) {
        this.moneyTwo = moneyTwo;
    }

    @Override
    public String toString() {
        return "SwitchRecommendBeans{" +
                "userType='" + userType + '\'' +
                ", userTwoType='" + userTwoType + '\'' +
                ", levelType='" + levelType + '\'' +
                ", levelTwoType='" + levelTwoType + '\'' +
                ", recommendType='" + recommendType + '\'' +
                ", wtOne='" + wtOne + '\'' +
                ", wtTwo='" + wtTwo + '\'' +
                ", moneyOne='" + moneyOne + '\'' +
                ", moneyTwo='" + moneyTwo + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
