/*
 * Carries one entry of a user's saved feed items as plain text fields with getters and setters. It
 * holds who owns the item, who acted on it, its type details, the content and an avatar address.
 * Accessors store and return values unchanged, and the class is Serializable without a declared
 * serialVersionUID.
 */
package com.belvilio.mine.bean;

import java.io.Serializable;

/**
 * 收藏动态
 */
public class MineCollectorRadiumBean implements Serializable {

    private String followid;//关注ID
    private String dynamicid;//动态编号
    private String loginid;//动态点赞人id
    private String dyloginid;//动态所属人ID
    /**
     * Although documented as 1 or 0, isflag is a String, so checks must compare text such as "1"
     * with equals rather than compare numbers.
     */
    private String isflag;//关注状态(1关注 0未关注)
    private String adddate;//关注时间
    private String type;//动态类型
    private String typeimg;//动态类型图片
    private String typename;//动态类型名称
    /**
     * pageNo is a String with no inline note and sits in the bean alongside the item data; no code
     * here parses it or checks its range.
     */
    private String pageNo;
    private String information;//内容
    private String headimgurl;//用户头像

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setFollowid(String followid) {
        this.followid = followid;
    }

    public String getFollowid() {
        return followid;
    }

    public void setDynamicid(String dynamicid) {
        this.dynamicid = dynamicid;
    }

    public String getDynamicid() {
        return dynamicid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }

    public String getLoginid() {
        return loginid;
    }

    public void setIsflag(String isflag) {
        this.isflag = isflag;
    }

    public String getIsflag() {
        return isflag;
    }

    public void setAdddate(String adddate) {
        this.adddate = adddate;
    }

    public String getAdddate() {
        return adddate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setTypeimg(String typeimg) {
        this.typeimg = typeimg;
    }

    public String getTypeimg() {
        return typeimg;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getTypename() {
        return typename;
    }

    /**
     * dyloginid's accessors come last with the getter first, while most other pairs put the setter
     * first; this order has no effect.
     */
    public String getDyloginid() {
        return dyloginid;
    }

    public void setDyloginid(String dyloginid) {
        this.dyloginid = dyloginid;
    }
}
