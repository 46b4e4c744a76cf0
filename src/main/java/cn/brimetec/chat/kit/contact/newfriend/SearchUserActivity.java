package cn.brimetec.chat.kit.contact.newfriend;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.search.SearchActivity;
import cn.brimetec.chat.kit.search.SearchableModule;

import java.util.List;

/**
 * User search screen, where UserSearchModule is the only module searched.
 */
public class SearchUserActivity extends SearchActivity {

    @Override
    protected void initSearchModule(List<SearchableModule> searchableModules) {
        searchableModules.add(new UserSearchModule());
    }
    @Override
    protected void beforeViews() {
        setStatusBarColor(R.color.gray5);
    }
}
