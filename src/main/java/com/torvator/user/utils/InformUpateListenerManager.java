/*
 * Holds one listener in a static field behind a lazily created singleton. Whoever registers last
 * receives every updateData call until deleteListener clears it.
 */
package com.torvator.user.utils;

public class InformUpateListenerManager {

    private static InformUpateListenerManager instance;
    private static OnClickList informListener;

    private InformUpateListenerManager() {
    }

    public static InformUpateListenerManager getInstance() {
        if (instance == null) {
            synchronized (InformUpateListenerManager.class) {
                if (instance == null) {
                    instance = new InformUpateListenerManager();
                }
            }
        }
        return instance;
    }

    public <D> void setInformUpdateListener(OnClickList<D> informUpdateListener) {
        // Replaces any earlier listener; the field is static, so which instance is used does not
        // matter.
        this.informListener = informUpdateListener;
    }

    /**
     * 更新数据
     */
    public <D> void updateData(int pos, D deviceInfoBean) {
        // With no listener registered, the update is dropped.
        if (informListener != null) {
            informListener.onClick(pos, deviceInfoBean);
        }
    }


    //解绑定
    public void deleteListener() {
        if (informListener != null) {
            informListener = null;
        }
    }

    public interface OnClickList<D> {
        void onClick(int pos, D deviceInfoBean);
    }

}
