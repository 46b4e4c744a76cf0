/*
 * Extends the friend list with a horizontal strip of picked users and an inline search. Every tick
 * change goes through onUserClick, which toggles the user in the main adapter and then refreshes
 * the strip from pickedUsers(), keeping both in step; taps on the strip take the same path. The
 * search child fragment is created once in afterViews. It is shown only while the trimmed keyword
 * is non-empty and searches the users currently in the main adapter.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.BaseUserListFragment;
import cn.brimetec.chat.kit.widget.TextListAdapter;
import cn.wildfirechat.model.UserInfo;

/**
 * Picks friends: tapping a row ticks it and adds it to the picked strip (tapping it there unticks
 * it). Typing in the search box shows the matching friends in SearchAndPickUserFragment.
 */
public class PickUserFragment extends BaseUserListFragment {
    RecyclerView pickedUserRecyclerView;
    FrameLayout searchUserFrameLayout;
    EditText searchEditText;
    View hintView;
    private TextListAdapter<UserInfo> pickedAdapter;
    private SearchAndPickUserFragment searchFragment;

    @Override
    protected int contentLayout() {
        return R.layout.pick_user_fragment;
    }

    @Override
    protected boolean pickable() {
        return true;
    }

    @Override
    protected void afterViews(View view) {
        pickedAdapter = new TextListAdapter<>(this::label, false);
        pickedAdapter.setOnItemClickListener(this::onUserClick);
        pickedUserRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        pickedUserRecyclerView.setAdapter(pickedAdapter);
        searchFragment = new SearchAndPickUserFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.searchFrameLayout, searchFragment).commit();
        // Kept hidden until search() sees a keyword.
        searchUserFrameLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onUserClick(UserInfo userInfo) {
        togglePicked(userInfo);
        pickedAdapter.setItems(pickedUsers());
    }

    /** Called by SearchAndPickUserFragment: ticks the found user and closes the search. */
    void pickFromSearch(UserInfo userInfo) {
        // Only users not yet ticked are toggled, so picking an already-ticked user from the search
        // never unticks it; the search text is cleared either way.
        if (!userListAdapter.checked().contains(userInfo)) onUserClick(userInfo);
        searchEditText.setText("");
    }

    void onSearchEditTextFocusChange(View view, boolean hasFocus) {
        // The hint shows only when the box is unfocused and empty.
        hintView.setVisibility(hasFocus || searchEditText.length() > 0 ? View.GONE : View.VISIBLE);
    }

    void search(Editable editable) {
        String keyword = editable.toString().trim();
        searchUserFrameLayout.setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
        // Candidates are the main adapter's items, which are the filtered friends loaded in
        // onResume, so search never reaches beyond that list.
        if (!keyword.isEmpty()) searchFragment.search(keyword, userListAdapter.getItems());
    }
}
