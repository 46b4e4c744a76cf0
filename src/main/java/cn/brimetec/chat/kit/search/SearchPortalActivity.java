/*
 * Chooses the search modules from the intent. With no conversation extra it searches users and
 * messages everywhere; with one it searches only that conversation's messages.
 */
package cn.brimetec.chat.kit.search;

import java.util.List;

import cn.brimetec.chat.kit.contact.newfriend.UserSearchModule;
import cn.wildfirechat.model.Conversation;

/**
 * Searches users and messages; with a "conversation" extra only that conversation's messages.
 */
public class SearchPortalActivity extends SearchActivity {

    @Override
    protected void initSearchModule(List<SearchableModule> searchableModules) {
        Conversation conversation = getIntent().getParcelableExtra("conversation");
        if (conversation == null) {
            searchableModules.add(new UserSearchModule());
        }
        searchableModules.add(new MessageSearchModule(conversation));
    }
}
