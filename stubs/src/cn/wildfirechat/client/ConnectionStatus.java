// Stand-in for the Wildfire IM client's connection states (the IM server cannot run here).
package cn.wildfirechat.client;

public interface ConnectionStatus {
    int ConnectionStatusLogout = -2;
    int ConnectionStatusUnconnected = -1;
    int ConnectionStatusConnecting = 0;
    int ConnectionStatusConnected = 1;
}
