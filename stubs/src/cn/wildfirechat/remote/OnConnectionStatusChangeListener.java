// Stand-in for the Wildfire IM client's connection listener (the IM server cannot run here).
package cn.wildfirechat.remote;

public interface OnConnectionStatusChangeListener {
    /** status is one of cn.wildfirechat.client.ConnectionStatus. */
    void onConnectionStatusChange(int status);
}
