/*
 * Keeps one process-wide GameBean that is stored as JSON through SPUtils under the key "game".
 * getInstance lazily creates a shared Gson, parses the stored JSON on first use and caches the
 * result. saveSystemUrlBean writes a new bean and swaps it into that cache. Both methods are
 * static synchronized, so they share the class lock and a load cannot interleave with a save. The
 * instance fields and the nested DataBean are what Gson maps to and from the JSON.
 */
package com.torvator.user.beans.game;

import com.torvator.user.common.SPUtils;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 游戏接口参数的bean
 */
public class GameBean implements Serializable {

    /**
     * Gson skips static fields, so bean, filename and gson never appear in the stored JSON.
     */
    private static GameBean bean;
    private static final String filename = "game";
    private static Gson gson;

    /**
     * Gson matches JSON keys to field names. Renaming code, desc, data or success changes the
     * keys, and previously saved values then stop loading into them.
     */
    private String code;
    private String desc;
    private DataBean data;
    private boolean success;

    public static synchronized GameBean getInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        // Storage is read only while the cache is empty. If parsing yields null, bean stays null
        // and the next call reads storage again.
        if (bean == null) {
            String infoJson = SPUtils.INSTANCE.getString(filename , "");
            bean = gson.fromJson(infoJson, GameBean.class);
        }
        // The cached object itself is returned. Changing it through setters alters what later
        // callers see, but the change is not stored until saveSystemUrlBean is called with it.
        return bean;
    }


    /**
     * Writes JSON under the same "game" key and replaces the cached bean with the saved one, so
     * later getInstance calls return it.
     */
    public static synchronized void saveSystemUrlBean(GameBean uinfoBean) {
        // Created here as well because a save can come before any getInstance call.
        if (gson == null) {
            gson = new Gson();
        }
        // Storage is written before the cache is replaced, so if serialising throws, the cached
        // bean stays as it was.
        SPUtils.INSTANCE .saveValue(filename, gson.toJson(uinfoBean));
        bean = uinfoBean;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it can be created and parsed without an enclosing GameBean instance.
     */
    public static class DataBean implements Serializable {

        private String activityUrl;
        private String imageUrl;
        private int sckId;
        private String reportClickUrl;
        private String reportExposureUrl;
        private String extTitle;
        private String extDesc;
        private String size;
        /**
         * JSON keys for these three flags follow the field names, for example isVisibleOfIcon, not
         * the setter names such as setVisibleOfIcon.
         */
        private boolean isVisibleOfIcon;//显示悬浮按钮
        private boolean isVisibleOfCloseButton;//是否显示关闭按钮
        private boolean isSdkType;//是否开启sdk

        @Override
        public String toString() {
            return "DataBean{" +
                    "activityUrl='" + activityUrl + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", sckId=" + sckId +
                    ", reportClickUrl='" + reportClickUrl + '\'' +
                    ", reportExposureUrl='" + reportExposureUrl + '\'' +
                    ", extTitle='" + extTitle + '\'' +
                    ", extDesc='" + extDesc + '\'' +
                    ", size='" + size + '\'' +
                    ", isVisibleOfIcon=" + isVisibleOfIcon +
                    ", isVisibleOfCloseButton=" + isVisibleOfCloseButton +
                    ", isSdkType=" + isSdkType +
                    '}';
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getSckId() {
            return sckId;
        }

        public void setSckId(int sckId) {
            this.sckId = sckId;
        }

        public String getReportClickUrl() {
            return reportClickUrl;
        }

        public void setReportClickUrl(String reportClickUrl) {
            this.reportClickUrl = reportClickUrl;
        }

        public String getReportExposureUrl() {
            return reportExposureUrl;
        }

        public void setReportExposureUrl(String reportExposureUrl) {
            this.reportExposureUrl = reportExposureUrl;
        }

        public String getExtTitle() {
            return extTitle;
        }

        public void setExtTitle(String extTitle) {
            this.extTitle = extTitle;
        }

        public String getExtDesc() {
            return extDesc;
        }

        public void setExtDesc(String extDesc) {
            this.extDesc = extDesc;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public boolean isVisibleOfIcon() {
            return isVisibleOfIcon;
        }

        public void setVisibleOfIcon(boolean visibleOfIcon) {
            isVisibleOfIcon = visibleOfIcon;
        }

        public boolean isVisibleOfCloseButton() {
            return isVisibleOfCloseButton;
        }

        public void setVisibleOfCloseButton(boolean visibleOfCloseButton) {
            isVisibleOfCloseButton = visibleOfCloseButton;
        }

        public boolean isSdkType() {
            return isSdkType;
        }

        public void setSdkType(boolean sdkType) {
            isSdkType = sdkType;
        }
    }
}
