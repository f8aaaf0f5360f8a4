/*
 * Describes one skin: its id, a thumbnail id, a label id, gold text, a status string and a
 * download URL, and can be serialized. Three constructors fill different subsets of these fields.
 */
package com.jaldalin.smweather.bean.my;

import java.io.Serializable;

public class SkinBean implements Serializable {
    private static final long serialVersionUID = 244033724442829948L;
    private Long id;
    /**
     * These fields have package access, so classes in the same package can read and write them
     * without the accessors.
     */
    int skinId;
    int skinSmallId;//缩略图id
    int lableId;
    String goldInfo;
    /**
     * status is free text with no fixed set of values checked here.
     */
    String status;
    String skinUrl;//皮肤下载地址

    /**
     * Leaves id null, lableId 0 and goldInfo null; only skin, thumbnail, status and URL are set.
     */
    public SkinBean(int skinId, int skinSmallId, String status, String skinUrl) {
        this.skinId = skinId;
        this.status = status;
        this.skinUrl = skinUrl;
        this.skinSmallId = skinSmallId;
    }

    /**
     * Leaves skinSmallId at 0; the seven-argument constructor below is the one that sets every
     * field.
     */
    public SkinBean(Long id, int skinId, int lableId, String goldInfo, String status, String skinUrl) {
        this.id = id;
        this.skinId = skinId;
        this.lableId = lableId;
        this.goldInfo = goldInfo;
        this.status = status;
        this.skinUrl = skinUrl;
    }

    public SkinBean(Long id, int skinId, int lableId, int skinSmallId, String goldInfo, String status, String skinUrl) {
        this.id = id;
        this.skinId = skinId;
        this.lableId = lableId;
        this.skinSmallId = skinSmallId;
        this.goldInfo = goldInfo;
        this.status = status;
        this.skinUrl = skinUrl;
    }

    public SkinBean() {

    }


    public int getSkinSmallId() {
        return skinSmallId;
    }

    public void setSkinSmallId(int skinSmallId) {
        this.skinSmallId = skinSmallId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSkinUrl() {
        return skinUrl;
    }

    public void setSkinUrl(String skinUrl) {
        this.skinUrl = skinUrl;
    }

    public int getLableId() {
        return lableId;
    }

    public void setLableId(int lableId) {
        this.lableId = lableId;
    }

    public int getSkinId() {
        return skinId;
    }

    public void setSkinId(int skinId) {
        this.skinId = skinId;
    }

    public String getGoldInfo() {
        return goldInfo;
    }

    public void setGoldInfo(String goldInfo) {
        this.goldInfo = goldInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
