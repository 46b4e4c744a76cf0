/*
 * Shows matches from a candidate list handed over by PickUserFragment.search() and keeps no friend
 * list of its own. search() runs a substring test on display name, alias and uid, fills the
 * adapter and toggles the no-result tip. Taps go to the parent's pickFromSearch, and the tip
 * clears the parent's search box. Both casts require this fragment to be a child of
 * PickUserFragment.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.TextListAdapter;
import cn.wildfirechat.model.UserInfo;

/**
 * Search results inside PickUserFragment: the candidates whose name, alias or id contains the
 * keyword. A result is picked on tap; the tip (shown when nothing matches) closes the search.
 */
public class SearchAndPickUserFragment extends Fragment {
    RecyclerView contactRecyclerView;
    TextView tipTextView;
    private TextListAdapter<UserInfo> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_list_fragment, container, false);
        ButterKnife.bind(this, view);
        // Labels rows alias first, like BaseUserListFragment.label().
        adapter = new TextListAdapter<>(info -> info.friendAlias.isEmpty() ? info.displayName : info.friendAlias, false);
        adapter.setOnItemClickListener(info -> ((PickUserFragment) getParentFragment()).pickFromSearch(info));
        contactRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        contactRecyclerView.setAdapter(adapter);
        tipTextView.setText(R.string.search_no_result);
        return view;
    }

    void search(String keyword, List<UserInfo> candidates) {
        List<UserInfo> found = new ArrayList<>();
        for (UserInfo info : candidates) {
            // contains() is case-sensitive, so "ann" does not match "Ann"; a keyword found in any
            // one of the three fields is enough.
            if (info.displayName.contains(keyword) || info.friendAlias.contains(keyword) || info.uid.contains(keyword)) found.add(info);
        }
        adapter.setItems(found);
        // The tip appears only for an empty result, e.g. after a keyword that no candidate
        // contains.
        tipTextView.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void onTipTextViewClick() {
        ((PickUserFragment) getParentFragment()).searchEditText.setText("");
    }
}
