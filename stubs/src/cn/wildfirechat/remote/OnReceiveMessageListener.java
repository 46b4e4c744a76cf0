// Stand-in for the Wildfire IM client's new-message listener (the IM server cannot run here).
package cn.wildfirechat.remote;

import java.util.List;

import cn.wildfirechat.model.Message;

public interface OnReceiveMessageListener {
    void onReceiveMessage(List<Message> messages, boolean hasMore);
}
