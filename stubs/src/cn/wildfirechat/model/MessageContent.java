// Stand-in for the Wildfire IM client's message payload base class (the IM server cannot run here).
package cn.wildfirechat.model;

public abstract class MessageContent {
    /** A one-line summary for conversation lists and notifications. */
    public abstract String digest();
}
