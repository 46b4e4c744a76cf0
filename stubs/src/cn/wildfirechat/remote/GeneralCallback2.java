// Stand-in for the Wildfire IM client's result callback carrying a value (the IM server cannot run here).
package cn.wildfirechat.remote;

public interface GeneralCallback2 {
    void onSuccess(String result);

    void onFail(int errorCode);
}
