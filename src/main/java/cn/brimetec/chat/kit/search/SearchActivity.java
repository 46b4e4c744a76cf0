/*
 * Runs one search across a list of pluggable modules and shows every hit in a single list. Each
 * hit is stored as a pair of the module that found it and the item, so the label and the click can
 * be handed back to that module. The subclass fills the modules once in afterViews(), before the
 * search box is wired.
 */
package cn.brimetec.chat.kit.search;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.widget.SearchView;
import cn.brimetec.chat.kit.widget.TextListAdapter;

/**
 * Search screen: each edit of the search box asks every module from initSearchModule() and lists
 * the results of the current keyword; tapping one lets its module open it.
 */
public abstract class SearchActivity extends WfcBaseActivity {
    private final List<SearchableModule> modules = new ArrayList<>();
    private final TextListAdapter<Object[]> adapter = new TextListAdapter<>(hit -> ((SearchableModule) hit[0]).title(hit[1]), false);
    private String keyword = "";

    protected abstract void initSearchModule(List<SearchableModule> searchableModules);

    @Override
    protected int contentLayout() {
        return R.layout.search_activity;
    }

    @Override
    protected void afterViews() {
        initSearchModule(modules);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(hit -> ((SearchableModule) hit[0]).onClick(this, hit[1]));
        SearchView searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(this::search);
    }

    @SuppressWarnings("unchecked")
    private void search(final String newKeyword) {
        keyword = newKeyword;
        // Each keyword gets a new list and clears the screen at once. Results that arrive later
        // for an older keyword are dropped by the check below.
        final List<Object[]> hits = new ArrayList<>();
        adapter.setItems(hits);
        // An empty box leaves the list empty and asks no module.
        if (newKeyword.isEmpty()) return;
        for (final SearchableModule module : modules) {
            module.search(newKeyword, results -> {
                if (!newKeyword.equals(keyword)) return;
                for (Object item : (List<Object>) results) hits.add(new Object[]{module, item});
                // The list is set again after each module's batch, so hits appear as each module
                // answers.
                adapter.setItems(hits);
            });
        }
    }
}
