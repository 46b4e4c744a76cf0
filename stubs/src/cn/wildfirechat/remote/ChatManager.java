// Stand-in for the Wildfire IM client (the IM server and its native protocol library cannot run
// here): an in-memory IM service for this process. connect records the user; users, friends,
// friend requests, groups, conversations and messages live in maps. Sending a message stores a
// copy for every participant and tells the OnReceiveMessageListeners about the connected user's
// copy. The IM users are the accounts of the server stand-in at the torvator.server setting: a
// user's record takes the nickname and phone of the account with that id (a nickname renamed there
// replaces the name). PC clients signed in with an account are kept per user. Callbacks and
// listeners run on the main looper.
package cn.wildfirechat.remote;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import cn.wildfirechat.client.ConnectionStatus;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.Message;
import cn.wildfirechat.model.MessageContent;
import cn.wildfirechat.model.ModifyGroupInfoType;
import cn.wildfirechat.model.PCOnlineInfo;
import cn.wildfirechat.model.UserInfo;

public class ChatManager {
    public static final int ERROR_NOT_CONNECTED = -1;
    public static final int ERROR_NOT_EXIST = -2;

    private static final ChatManager INSTANCE = new ChatManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * A new id on every process start here, whereas the Wildfire client keeps one client id for
     * the installation.
     */
    private final String clientId = UUID.randomUUID().toString();
    private String userId;
    private int connectionStatus = ConnectionStatus.ConnectionStatusUnconnected;
    private long nextMessageId = 1;
    private long nextMessageUid = 1;
    private long nextGroupId = 1;

    private final Map<String, UserInfo> users = new HashMap<>();
    /** uid -> the account's nickname as last read from the server. */
    private final Map<String, String> accountNames = new HashMap<>();
    private final Map<String, List<PCOnlineInfo>> pcSessions = new HashMap<>();
    private final Set<String> mutedWhenPcOnline = new LinkedHashSet<>();
    private final Map<String, Set<String>> friends = new HashMap<>();
    private final Map<String, Map<String, String>> aliases = new HashMap<>();
    private final Map<String, List<FriendRequest>> requests = new HashMap<>();
    private final Map<String, GroupInfo> groups = new LinkedHashMap<>();
    private final Map<String, Map<String, GroupMember>> members = new HashMap<>();
    private final Map<String, Map<Conversation, ConversationInfo>> conversations = new HashMap<>();
    private final Map<String, Map<Conversation, List<Message>>> messages = new HashMap<>();

    private final List<OnReceiveMessageListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<OnConnectionStatusChangeListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<OnFriendUpdateListener> friendListeners = new CopyOnWriteArrayList<>();
    private final List<OnGroupInfoUpdateListener> groupListeners = new CopyOnWriteArrayList<>();
    private final List<OnGroupMembersUpdateListener> memberListeners = new CopyOnWriteArrayList<>();
    private final List<OnUserInfoUpdateListener> userListeners = new CopyOnWriteArrayList<>();

    /**
     * Always returns the instance here, whereas Wildfire's Instance() throws when the client has
     * not been initialised first.
     */
    public static ChatManager Instance() {
        return INSTANCE;
    }

    // ---- connection ----

    /** Returns false (and stays as it was) when the user id or token is empty. */
    public synchronized boolean connect(String userId, String token) {
        if (userId == null || userId.isEmpty() || token == null || token.isEmpty()) {
            return false;
        }
        // Any non-empty token is accepted, and the status jumps straight to Connected. The
        // Wildfire client connects asynchronously, reports Connecting first, and its server can
        // reject the token.
        this.userId = userId;
        user(userId);
        setStatus(ConnectionStatus.ConnectionStatusConnected);
        return true;
    }

    /** clearSession also drops the user's conversations and messages held on this device. */
    public synchronized void disconnect(boolean disablePush, boolean clearSession) {
        // disablePush is ignored here, while in Wildfire it stops push notifications for this
        // device.
        if (clearSession && userId != null) {
            conversations.remove(userId);
            messages.remove(userId);
        }
        userId = null;
        setStatus(ConnectionStatus.ConnectionStatusLogout);
    }

    public String getClientId() {
        return clientId;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized int getConnectionStatus() {
        return connectionStatus;
    }

    private void setStatus(final int status) {
        connectionStatus = status;
        each(statusListeners, l -> l.onConnectionStatusChange(status));
    }

    // ---- users ----

    public synchronized UserInfo getUserInfo(String uid, boolean refresh) {
        return getUserInfo(uid, null, refresh);
    }

    /** The copy carries the connected user's alias for it and, with a groupId, its group alias. */
    public synchronized UserInfo getUserInfo(String uid, String groupId, boolean refresh) {
        // refresh is ignored here, because user() re-reads the account on every call anyway.
        // Wildfire returns its cached copy and fetches from the IM server only when refresh is
        // set.
        UserInfo stored = user(uid);
        UserInfo info = new UserInfo(uid);
        info.name = stored.name;
        info.displayName = stored.displayName;
        info.portrait = stored.portrait;
        info.mobile = stored.mobile;
        info.friendAlias = getFriendAlias(uid);
        GroupMember member = groupId == null ? null : membersOf(groupId).get(uid);
        info.groupAlias = member == null ? "" : member.alias;
        return info;
    }

    /** The connected user's alias for uid, else its display name. */
    public synchronized String getUserDisplayName(String uid) {
        String alias = getFriendAlias(uid);
        return alias.isEmpty() ? user(uid).displayName : alias;
    }

    /** null leaves a field as it is. */
    public synchronized void modifyMyInfo(String displayName, String portrait, GeneralCallback callback) {
        if (offline(callback)) return;
        UserInfo me = user(userId);
        if (displayName != null) {
            me.displayName = displayName;
            me.name = displayName;
        }
        if (portrait != null) me.portrait = portrait;
        final List<UserInfo> changed = Collections.singletonList(getUserInfo(userId, false));
        each(userListeners, l -> l.onUserInfoUpdate(changed));
        ok(callback);
    }

    /** Known users whose id, name or mobile contains keyword, and the account whose phone it is. */
    public synchronized void searchUser(String keyword, final SearchUserCallback callback) {
        JSONObject byPhone = account("mobile", keyword);
        if (byPhone != null) user(byPhone.optString("uid"));
        final List<UserInfo> found = new ArrayList<>();
        for (UserInfo u : users.values()) {
            if (contains(u.uid, keyword) || contains(u.displayName, keyword) || contains(u.mobile, keyword)) {
                found.add(getUserInfo(u.uid, false));
            }
        }
        main.post(() -> callback.onSuccess(found));
    }

    private UserInfo user(String uid) {
        UserInfo u = users.computeIfAbsent(uid, UserInfo::new);
        JSONObject account = account("uid", uid);
        if (account != null) {
            u.mobile = account.optString("mobile");
            String nickname = account.optString("nickname");
            if (!nickname.equals(accountNames.put(uid, nickname))) u.name = u.displayName = nickname;
        }
        return u;
    }

    /** The server's account with this uid or mobile (its uid, nickname and mobile), or null when none. */
    private static JSONObject account(String key, String value) {
        String server = System.getProperty("torvator.server");
        if (server == null || value == null) return null;
        try (InputStream in = new URL(server + "/yps/im/user?" + key + "=" + URLEncoder.encode(value, "UTF-8")).openStream()) {
            JSONObject reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return "10000".equals(reply.optString("code")) ? new JSONObject(reply.getString("data")) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean contains(String s, String keyword) {
        return s != null && keyword != null && !keyword.isEmpty() && s.contains(keyword);
    }

    // ---- PC sessions ----

    /** Stand-in only: a PC client signs in with the user's account (another device); the new session. */
    public synchronized PCOnlineInfo signInOnPC(String uid, String clientName) {
        PCOnlineInfo pc = new PCOnlineInfo(UUID.randomUUID().toString(), clientName);
        pcSessionsOf(uid).add(pc);
        return pc;
    }

    /** The PC clients signed in with the connected user's account. */
    public synchronized List<PCOnlineInfo> getPCOnlineInfos() {
        return userId == null ? new ArrayList<>() : new ArrayList<>(pcSessionsOf(userId));
    }

    /** Signs the PC client out of the connected user's account. */
    public synchronized void kickoffPCClient(String pcClientId, GeneralCallback callback) {
        if (offline(callback)) return;
        if (pcSessionsOf(userId).removeIf(pc -> pc.clientId.equals(pcClientId))) ok(callback);
        else fail(callback, ERROR_NOT_EXIST);
    }

    public synchronized boolean isMuteNotificationWhenPcOnline() {
        return mutedWhenPcOnline.contains(userId);
    }

    /** Whether the phone stays silent while a PC is signed in, for the connected user. */
    public synchronized void muteNotificationWhenPcOnline(boolean mute, GeneralCallback callback) {
        if (offline(callback)) return;
        if (mute) mutedWhenPcOnline.add(userId);
        else mutedWhenPcOnline.remove(userId);
        ok(callback);
    }

    private List<PCOnlineInfo> pcSessionsOf(String uid) {
        return pcSessions.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    // ---- friends ----

    public synchronized List<String> getMyFriendList(boolean refresh) {
        return userId == null ? new ArrayList<>() : new ArrayList<>(friendsOf(userId));
    }

    public synchronized List<UserInfo> getMyFriendListInfo(boolean refresh) {
        List<UserInfo> list = new ArrayList<>();
        for (String uid : getMyFriendList(refresh)) list.add(getUserInfo(uid, false));
        return list;
    }

    public synchronized boolean isMyFriend(String uid) {
        return userId != null && friendsOf(userId).contains(uid);
    }

    public synchronized void sendFriendRequest(String target, String reason, GeneralCallback callback) {
        if (offline(callback)) return;
        user(target);
        requestsOf(userId).add(new FriendRequest(FriendRequest.DIRECTION_SEND, target, reason));
        requestsOf(target).add(new FriendRequest(FriendRequest.DIRECTION_RECEIVE, userId, reason));
        final List<String> changed = Collections.singletonList(target);
        each(friendListeners, l -> l.onFriendRequestUpdate(changed));
        ok(callback);
    }

    /** incoming: the requests others sent to the connected user; else the ones it sent. Newest first. */
    public synchronized List<FriendRequest> getFriendRequest(boolean incoming) {
        List<FriendRequest> list = new ArrayList<>();
        if (userId == null) return list;
        int direction = incoming ? FriendRequest.DIRECTION_RECEIVE : FriendRequest.DIRECTION_SEND;
        for (FriendRequest r : requestsOf(userId)) {
            if (r.direction == direction) list.add(0, r);
        }
        return list;
    }

    public synchronized int getUnreadFriendRequestStatus() {
        int count = 0;
        for (FriendRequest r : getFriendRequest(true)) {
            if (r.readStatus == 0) count++;
        }
        return count;
    }

    public synchronized void clearUnreadFriendRequestStatus() {
        for (FriendRequest r : getFriendRequest(true)) r.readStatus = 1;
    }

    /** Answers the pending request fromUser sent; accepting makes both users friends. */
    public synchronized void handleFriendRequest(String fromUser, boolean accept, GeneralCallback callback) {
        if (offline(callback)) return;
        int status = accept ? FriendRequest.STATUS_ACCEPTED : FriendRequest.STATUS_REJECTED;
        boolean found = false;
        for (FriendRequest r : requestsOf(userId)) {
            if (r.direction == FriendRequest.DIRECTION_RECEIVE && r.target.equals(fromUser) && r.status == FriendRequest.STATUS_PENDING) {
                r.status = status;
                r.readStatus = 1;
                found = true;
            }
        }
        if (!found) {
            fail(callback, ERROR_NOT_EXIST);
            return;
        }
        for (FriendRequest r : requestsOf(fromUser)) {
            if (r.direction == FriendRequest.DIRECTION_SEND && r.target.equals(userId) && r.status == FriendRequest.STATUS_PENDING) {
                r.status = status;
            }
        }
        if (accept) {
            friendsOf(userId).add(fromUser);
            friendsOf(fromUser).add(userId);
            final List<String> changed = Collections.singletonList(fromUser);
            each(friendListeners, l -> l.onFriendListUpdate(changed));
        }
        ok(callback);
    }

    public synchronized void deleteFriend(String uid, GeneralCallback callback) {
        if (offline(callback)) return;
        friendsOf(userId).remove(uid);
        friendsOf(uid).remove(userId);
        final List<String> changed = Collections.singletonList(uid);
        each(friendListeners, l -> l.onFriendListUpdate(changed));
        ok(callback);
    }

    public synchronized void setFriendAlias(String uid, String alias, GeneralCallback callback) {
        if (offline(callback)) return;
        aliases.computeIfAbsent(userId, k -> new HashMap<>()).put(uid, alias == null ? "" : alias);
        final List<UserInfo> changed = Collections.singletonList(getUserInfo(uid, false));
        each(userListeners, l -> l.onUserInfoUpdate(changed));
        ok(callback);
    }

    public synchronized String getFriendAlias(String uid) {
        Map<String, String> mine = aliases.get(userId);
        String alias = mine == null ? null : mine.get(uid);
        return alias == null ? "" : alias;
    }

    private Set<String> friendsOf(String uid) {
        return friends.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    private List<FriendRequest> requestsOf(String uid) {
        return requests.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    // ---- conversations ----

    /** The connected user's conversations of these types, pinned ones first, then newest first. */
    public synchronized List<ConversationInfo> getConversationList(List<Conversation.ConversationType> types) {
        List<ConversationInfo> list = new ArrayList<>();
        if (userId == null) return list;
        for (ConversationInfo info : convsOf(userId).values()) {
            if (types == null || types.contains(info.conversation.type)) list.add(info);
        }
        list.sort((a, b) -> a.isTop != b.isTop ? (a.isTop ? -1 : 1) : Long.compare(b.timestamp, a.timestamp));
        return list;
    }

    /** Reading a conversation that the user doesn't have lists none: it gives an empty one. */
    public synchronized ConversationInfo getConversation(Conversation conversation) {
        ConversationInfo info = convsOf(userId).get(conversation);
        return info != null ? info : new ConversationInfo(conversation);
    }

    public synchronized void removeConversation(Conversation conversation, boolean clearMessages) {
        if (userId == null) return;
        convsOf(userId).remove(conversation);
        if (clearMessages) msgsOf(userId).remove(conversation);
    }

    public synchronized void setConversationTop(Conversation conversation, boolean top) {
        info(userId, conversation).isTop = top;
    }

    public synchronized void setConversationSilent(Conversation conversation, boolean silent) {
        info(userId, conversation).isSilent = silent;
    }

    public synchronized void setConversationDraft(Conversation conversation, String draft) {
        info(userId, conversation).draft = draft == null ? "" : draft;
    }

    public synchronized void clearUnreadStatus(Conversation conversation) {
        getConversation(conversation).unreadCount = 0;
        for (Message m : listOf(userId, conversation)) {
            if (m.status == Message.MessageStatus.Unread) m.status = Message.MessageStatus.Readed;
        }
    }

    /** Unread messages over the connected user's conversations that are not silenced. */
    public synchronized int getTotalUnreadCount() {
        int count = 0;
        for (ConversationInfo info : getConversationList(null)) {
            if (!info.isSilent) count += info.unreadCount;
        }
        return count;
    }

    private Map<Conversation, ConversationInfo> convsOf(String uid) {
        return conversations.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    private ConversationInfo info(String owner, Conversation conversation) {
        return convsOf(owner).computeIfAbsent(conversation, ConversationInfo::new);
    }

    // ---- messages ----

    /** Returns the sender's copy, or null (after onFail) when not connected. */
    public synchronized Message sendMessage(Conversation conversation, MessageContent content, final SendMessageCallback callback) {
        if (userId == null) {
            if (callback != null) main.post(() -> callback.onFail(ERROR_NOT_CONNECTED));
            return null;
        }
        final Message sent = deliver(userId, conversation, content);
        if (callback != null) {
            // onPrepare and onSuccess run back to back once the copies are stored, and the
            // sender's copy is already Sent. Wildfire calls onPrepare when the message is saved as
            // Sending, and calls onSuccess (or onFail) only after the server answers.
            main.post(() -> {
                callback.onPrepare(sent.messageId, sent.serverTime);
                callback.onSuccess(sent.messageUid, sent.serverTime);
            });
        }
        return sent;
    }

    /** Up to count messages older than beforeMessageId (0: the newest), oldest first. */
    public synchronized List<Message> getMessages(Conversation conversation, long beforeMessageId, int count) {
        List<Message> list = new ArrayList<>();
        for (Message m : listOf(userId, conversation)) {
            if (beforeMessageId <= 0 || m.messageId < beforeMessageId) list.add(m);
        }
        return new ArrayList<>(list.subList(Math.max(0, list.size() - count), list.size()));
    }

    public synchronized Message getMessage(long messageId) {
        for (List<Message> list : msgsOf(userId).values()) {
            for (Message m : list) {
                if (m.messageId == messageId) return m;
            }
        }
        return null;
    }

    /** Messages whose digest contains keyword, in one conversation or (null) in all. */
    public synchronized List<Message> searchMessage(Conversation conversation, String keyword) {
        List<Message> found = new ArrayList<>();
        for (Map.Entry<Conversation, List<Message>> e : msgsOf(userId).entrySet()) {
            if (conversation != null && !conversation.equals(e.getKey())) continue;
            for (Message m : e.getValue()) {
                if (m.content != null && contains(m.content.digest(), keyword)) found.add(m);
            }
        }
        return found;
    }

    public synchronized void deleteMessage(Message message) {
        List<Message> list = listOf(userId, message.conversation);
        list.removeIf(m -> m.messageId == message.messageId);
        info(userId, message.conversation).lastMessage = list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public synchronized void clearMessages(Conversation conversation) {
        msgsOf(userId).remove(conversation);
        ConversationInfo info = info(userId, conversation);
        info.lastMessage = null;
        info.unreadCount = 0;
    }

    private Map<Conversation, List<Message>> msgsOf(String uid) {
        return messages.computeIfAbsent(uid, k -> new HashMap<>());
    }

    private List<Message> listOf(String owner, Conversation conversation) {
        return msgsOf(owner).computeIfAbsent(conversation, k -> new ArrayList<>());
    }

    /** Stores one copy per participant (a single chat is filed under the other user's id). */
    private Message deliver(String sender, Conversation conversation, MessageContent content) {
        Set<String> owners = new LinkedHashSet<>();
        owners.add(sender);
        if (conversation.type == Conversation.ConversationType.Group) {
            owners.addAll(membersOf(conversation.target).keySet());
        } else {
            owners.add(conversation.target);
        }
        long uid = nextMessageUid++;
        long now = System.currentTimeMillis();
        Message senderCopy = null;
        Message ownCopy = null;
        for (String owner : owners) {
            boolean mine = owner.equals(sender);
            Conversation view = !mine && conversation.type == Conversation.ConversationType.Single
                    ? new Conversation(conversation.type, sender, conversation.line) : conversation;
            Message m = new Message();
            m.messageId = nextMessageId++;
            m.messageUid = uid;
            m.conversation = view;
            m.sender = sender;
            m.content = content;
            m.serverTime = now;
            m.direction = mine ? Message.MessageDirection.Send : Message.MessageDirection.Receive;
            m.status = mine ? Message.MessageStatus.Sent : Message.MessageStatus.Unread;
            listOf(owner, view).add(m);
            ConversationInfo info = info(owner, view);
            info.lastMessage = m;
            info.timestamp = now;
            if (!mine) info.unreadCount++;
            if (mine) senderCopy = m;
            if (owner.equals(userId)) ownCopy = m;
        }
        // Since the connected user is normally the sender, its own sent copy reaches the
        // OnReceiveMessageListeners here. Wildfire reports a message sent from this client through
        // the send callback, not to those listeners.
        if (ownCopy != null) {
            final List<Message> received = Collections.singletonList(ownCopy);
            each(receiveListeners, l -> l.onReceiveMessage(received, false));
        }
        return senderCopy;
    }

    // ---- groups ----

    /** The connected user becomes the owner; the new group id comes back through onSuccess. */
    public synchronized void createGroup(String name, String portrait, List<String> memberIds, final GeneralCallback2 callback) {
        if (userId == null) {
            if (callback != null) main.post(() -> callback.onFail(ERROR_NOT_CONNECTED));
            return;
        }
        final String groupId = "group" + nextGroupId++;
        GroupInfo group = new GroupInfo(groupId);
        group.name = name;
        group.portrait = portrait;
        group.owner = userId;
        groups.put(groupId, group);
        List<String> ids = new ArrayList<>();
        ids.add(userId);
        if (memberIds != null) ids.addAll(memberIds);
        addMembers(groupId, ids);
        membersOf(groupId).get(userId).type = GroupMember.GroupMemberType.Owner;
        if (callback != null) main.post(() -> callback.onSuccess(groupId));
    }

    public synchronized GroupInfo getGroupInfo(String groupId, boolean refresh) {
        return groups.get(groupId);
    }

    /** The groups the connected user is a member of. */
    public synchronized List<GroupInfo> getMyGroups() {
        List<GroupInfo> list = new ArrayList<>();
        for (GroupInfo g : groups.values()) {
            if (membersOf(g.target).containsKey(userId)) list.add(g);
        }
        return list;
    }

    public synchronized List<GroupMember> getGroupMembers(String groupId, boolean refresh) {
        return new ArrayList<>(membersOf(groupId).values());
    }

    public synchronized GroupMember getGroupMember(String groupId, String memberId) {
        return membersOf(groupId).get(memberId);
    }

    public synchronized void addGroupMembers(String groupId, List<String> memberIds, GeneralCallback callback) {
        if (offline(callback) || missing(groupId, callback)) return;
        // No group notification message is added to any conversation here, unlike Wildfire, whose
        // server posts one when members join.
        addMembers(groupId, memberIds);
        ok(callback);
    }

    public synchronized void removeGroupMembers(String groupId, List<String> memberIds, GeneralCallback callback) {
        if (offline(callback) || missing(groupId, callback)) return;
        // Any connected user may remove members here, with no role check. The Wildfire server
        // allows this only to the group's owner and managers.
        for (String id : memberIds) membersOf(groupId).remove(id);
        membersChanged(groupId);
        ok(callback);
    }

    /** When the owner quits, the longest-standing remaining member becomes the owner. */
    public synchronized void quitGroup(String groupId, GeneralCallback callback) {
        if (offline(callback) || missing(groupId, callback)) return;
        Map<String, GroupMember> map = membersOf(groupId);
        map.remove(userId);
        GroupInfo group = groups.get(groupId);
        if (map.isEmpty()) {
            groups.remove(groupId);
            members.remove(groupId);
        } else if (userId.equals(group.owner)) {
            GroupMember next = map.values().iterator().next();
            next.type = GroupMember.GroupMemberType.Owner;
            group.owner = next.memberId;
        }
        membersChanged(groupId);
        ok(callback);
    }

    public synchronized void dismissGroup(String groupId, GeneralCallback callback) {
        if (offline(callback) || missing(groupId, callback)) return;
        // Any connected user can dismiss the group here, whereas the Wildfire server lets only the
        // owner dismiss it.
        groups.remove(groupId);
        members.remove(groupId);
        ok(callback);
    }

    /** Mute, JoinType, PrivateChat and Searchable take a number as text. */
    public synchronized void modifyGroupInfo(String groupId, ModifyGroupInfoType type, String value, GeneralCallback callback) {
        if (offline(callback) || missing(groupId, callback)) return;
        GroupInfo g = groups.get(groupId);
        switch (type) {
            case Modify_Group_Name: g.name = value; break;
            case Modify_Group_Portrait: g.portrait = value; break;
            case Modify_Group_Notice: g.notice = value; break;
            case Modify_Group_Mute: g.mute = Integer.parseInt(value); break;
            case Modify_Group_JoinType: g.joinType = Integer.parseInt(value); break;
            case Modify_Group_PrivateChat: g.privateChat = Integer.parseInt(value); break;
            case Modify_Group_Searchable: g.searchable = Integer.parseInt(value); break;
        }
        final List<GroupInfo> changed = Collections.singletonList(g);
        each(groupListeners, l -> l.onGroupInfoUpdate(changed));
        ok(callback);
    }

    /** The connected user's alias in the group. */
    public synchronized void modifyGroupAlias(String groupId, String alias, GeneralCallback callback) {
        if (offline(callback) || missing(groupId, callback)) return;
        GroupMember me = membersOf(groupId).get(userId);
        if (me == null) {
            fail(callback, ERROR_NOT_EXIST);
            return;
        }
        me.alias = alias == null ? "" : alias;
        membersChanged(groupId);
        ok(callback);
    }

    public synchronized void setGroupManager(String groupId, boolean isSet, List<String> memberIds, GeneralCallback callback) {
        setMemberType(groupId, memberIds, isSet ? GroupMember.GroupMemberType.Manager : GroupMember.GroupMemberType.Normal, callback);
    }

    public synchronized void muteGroupMember(String groupId, boolean isSet, List<String> memberIds, GeneralCallback callback) {
        setMemberType(groupId, memberIds, isSet ? GroupMember.GroupMemberType.Muted : GroupMember.GroupMemberType.Normal, callback);
    }

    private void setMemberType(String groupId, List<String> memberIds, GroupMember.GroupMemberType type, GeneralCallback callback) {
        if (offline(callback) || missing(groupId, callback)) return;
        // There is no check that the caller is the owner or a manager. The Wildfire server refuses
        // manager and mute changes from ordinary members.
        for (String id : memberIds) {
            GroupMember m = membersOf(groupId).get(id);
            if (m != null && m.type != GroupMember.GroupMemberType.Owner) {
                m.type = type;
                m.updateDt = System.currentTimeMillis();
            }
        }
        membersChanged(groupId);
        ok(callback);
    }

    private Map<String, GroupMember> membersOf(String groupId) {
        return members.computeIfAbsent(groupId, k -> new LinkedHashMap<>());
    }

    /** New members also get the group in their conversation list. */
    private void addMembers(String groupId, List<String> ids) {
        Map<String, GroupMember> map = membersOf(groupId);
        Conversation conversation = new Conversation(Conversation.ConversationType.Group, groupId);
        for (String id : ids) {
            if (!map.containsKey(id)) {
                user(id);
                map.put(id, new GroupMember(groupId, id));
                info(id, conversation).timestamp = System.currentTimeMillis();
            }
        }
        membersChanged(groupId);
    }

    private void membersChanged(final String groupId) {
        GroupInfo group = groups.get(groupId);
        if (group != null) group.memberCount = membersOf(groupId).size();
        final List<GroupMember> list = getGroupMembers(groupId, false);
        each(memberListeners, l -> l.onGroupMembersUpdate(groupId, list));
    }

    private boolean missing(String groupId, GeneralCallback callback) {
        if (groups.containsKey(groupId)) return false;
        fail(callback, ERROR_NOT_EXIST);
        return true;
    }

    // ---- listeners and callbacks ----

    public void addOnReceiveMessageListener(OnReceiveMessageListener l) { receiveListeners.add(l); }

    public void removeOnReceiveMessageListener(OnReceiveMessageListener l) { receiveListeners.remove(l); }

    public void addConnectionChangeListener(OnConnectionStatusChangeListener l) { statusListeners.add(l); }

    public void removeConnectionChangeListener(OnConnectionStatusChangeListener l) { statusListeners.remove(l); }

    public void addFriendUpdateListener(OnFriendUpdateListener l) { friendListeners.add(l); }

    public void removeFriendUpdateListener(OnFriendUpdateListener l) { friendListeners.remove(l); }

    public void addGroupInfoUpdateListener(OnGroupInfoUpdateListener l) { groupListeners.add(l); }

    public void removeGroupInfoUpdateListener(OnGroupInfoUpdateListener l) { groupListeners.remove(l); }

    public void addGroupMembersUpdateListener(OnGroupMembersUpdateListener l) { memberListeners.add(l); }

    public void removeGroupMembersUpdateListener(OnGroupMembersUpdateListener l) { memberListeners.remove(l); }

    public void addUserInfoUpdateListener(OnUserInfoUpdateListener l) { userListeners.add(l); }

    public void removeUserInfoUpdateListener(OnUserInfoUpdateListener l) { userListeners.remove(l); }

    private <L> void each(final List<L> listeners, final Consumer<L> call) {
        main.post(() -> {
            for (L l : listeners) call.accept(l);
        });
    }

    private boolean offline(GeneralCallback callback) {
        if (userId != null) return false;
        fail(callback, ERROR_NOT_CONNECTED);
        return true;
    }

    private void ok(final GeneralCallback callback) {
        if (callback != null) main.post(callback::onSuccess);
    }

    private void fail(final GeneralCallback callback, final int code) {
        if (callback != null) main.post(() -> callback.onFail(code));
    }
}
