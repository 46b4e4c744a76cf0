/*
 * Fills a checkable list adapter with a group's members and chooses each row's label, so a screen
 * can show every member with the ones matching its rule pre-ticked.
 */
package cn.brimetec.chat.kit.group.manage;

import java.util.List;
import java.util.function.Predicate;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.widget.TextListAdapter;
import cn.wildfirechat.model.GroupMember;

/**
 * The member lists of the manager and mute screens: every member, ticked where the rule holds.
 */
class MemberLists {

    static CharSequence name(GroupMember member) {
        return member.alias.isEmpty() ? ChatManagerHolder.gChatManager.getUserDisplayName(member.memberId) : member.alias;
    }

    static void load(TextListAdapter<GroupMember> adapter, String groupId, Predicate<GroupMember> ticked) {
        List<GroupMember> members = ChatManagerHolder.gChatManager.getGroupMembers(groupId, false);
        // Clearing before refilling drops ticks from an earlier load, so a reload reflects only
        // the current rule.
        adapter.checked().clear();
        for (GroupMember member : members) {
            if (ticked.test(member)) adapter.checked().add(member);
        }
        adapter.setItems(members);
    }
}
