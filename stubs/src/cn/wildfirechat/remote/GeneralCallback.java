// Stand-in for the Wildfire IM client's result callback (the IM server cannot run here).
package cn.wildfirechat.remote;

public interface GeneralCallback {
    void onSuccess();

    void onFail(int errorCode);
}
