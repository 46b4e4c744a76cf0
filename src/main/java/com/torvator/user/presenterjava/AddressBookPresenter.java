package com.torvator.user.presenterjava;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.LibAppUtils;
import com.google.gson.Gson;
import com.torvator.user.activityjava.AddressBookActivity;
import com.torvator.user.adapter.SortAdapter;
import com.torvator.user.beans.AddressBookBeans;
import com.torvator.user.beans.PhoneMessageBeans;
import com.torvator.user.common.MyApplication;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.AddressBookModeljava;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

/**
 * Invite phone contacts by SMS. The phone's contacts (read once READ_CONTACTS is granted) are
 * saved to the server, which lists them back with their state (flag) and kind (recType); the
 * chosen ones get the SMS template the user picks.
 */
public class AddressBookPresenter extends BasePresenterjava<AddressBookActivity, AddressBookModeljava> {
    private ListView listView;
    private SortAdapter adapter;
    /** The whole list as the server returned it, sorted by letter. */
    private List<AddressBookBeans.MobileBookDetailsBean> allItems = new ArrayList<>();

    public AddressBookPresenter(AddressBookActivity activity, CompositeSubscription composeSubscription) {
        super(activity, composeSubscription);
        mModel = new AddressBookModeljava();
    }

    public void initView() {
        listView = mView.getCountryLvcountry();
        mView.getTopChar().setVisibility(View.GONE);
        mView.getLlLoading().setVisibility(View.GONE);
        // A tap selects or unselects a contact that can still be invited (the same rows the
        // select-all box takes); the activity counts them from the events.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            AddressBookBeans.MobileBookDetailsBean book = (AddressBookBeans.MobileBookDetailsBean) adapter.getItem(position);
            if (book.getFlag() == 2 || book.getFlag() == 4 || book.getFlag() == 5) {
                return;
            }
            book.setChecked(!book.isChecked());
            EventBus.getDefault().post(book.isChecked() ? "add" : "remove");
            adapter.notifyDataSetChanged();
        });
    }

    public void loadData() {
        setAddressBook();
    }

    /**
     * Reads the phone's contacts (off the main thread), saves them, then reloads the list.
     */
    public void setAddressBook() {
        mView.getLlLoading().setVisibility(View.VISIBLE);
        new Thread(() -> {
            List<Map<String, String>> contacts = readContacts();
            mView.runOnUiThread(() -> saveContacts(contacts));
        }).start();
    }

    private List<Map<String, String>> readContacts() {
        List<Map<String, String>> contacts = new ArrayList<>();
        Cursor cursor = MyApplication.mContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Map<String, String> contact = new HashMap<>();
                contact.put("name", cursor.getString(0));
                // Numbers are saved without spaces and dashes.
                contact.put("mobile", cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[\\s-]", ""));
                contacts.add(contact);
            }
            cursor.close();
        }
        return contacts;
    }

    private void saveContacts(List<Map<String, String>> contacts) {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    getAddressBook();
                } else {
                    mView.getLlLoading().setVisibility(View.GONE);
                    ToastUtil.showToast(mView, responseData.getMessage());
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                mView.getLlLoading().setVisibility(View.GONE);
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("mobileb/pbsavem.do", listener, mView, false);
        addToCompose(mModel.setAddressBook(UserInfoObject.INSTANCE.getUserId(), new Gson().toJson(contacts),
                LibAppUtils.INSTANCE.getDeviceName(MyApplication.mContext), subscriber));
    }

    /**
     * The saved contacts with their state; the whole list, filtered on the phone.
     */
    private void getAddressBook() {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                mView.getLlLoading().setVisibility(View.GONE);
                if (!responseData.isSuccess()) {
                    ToastUtil.showToast(mView, responseData.getMessage());
                    return;
                }
                allItems = parseItems(responseData.getData());
                Collections.sort(allItems, (a, b) -> a.getSortLetters().compareTo(b.getSortLetters()));
                setAdapter(searchItems(mView.getEtSearch().getText().toString()));
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                mView.getLlLoading().setVisibility(View.GONE);
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("mobileb/pblistm.do", listener, mView, false);
        addToCompose(mModel.getAddressBook(0, 0, "", 1, subscriber));
    }

    /**
     * The data is the list itself or a page object holding it under "list".
     */
    private List<AddressBookBeans.MobileBookDetailsBean> parseItems(String data) {
        List<AddressBookBeans.MobileBookDetailsBean> items = new ArrayList<>();
        try {
            JSONArray array = data.trim().startsWith("[") ? new JSONArray(data) : new JSONObject(data).optJSONArray("list");
            for (int i = 0; array != null && i < array.length(); i++) {
                AddressBookBeans.MobileBookDetailsBean book = new Gson().fromJson(array.getJSONObject(i).toString(), AddressBookBeans.MobileBookDetailsBean.class);
                book.setSortLetters(sortLetter(book.getName()));
                book.setChecked(false);
                items.add(book);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /** "A".."Z" from the name's first letter, "#" for anything else. */
    private String sortLetter(String name) {
        String first = name == null || name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase(Locale.ROOT);
        return first.matches("[A-Z]") ? first : "#";
    }

    /**
     * The contacts whose name or number contains the text (all of them for empty text).
     */
    public List<AddressBookBeans.MobileBookDetailsBean> searchItems(String text) {
        List<AddressBookBeans.MobileBookDetailsBean> found = new ArrayList<>();
        for (AddressBookBeans.MobileBookDetailsBean book : allItems) {
            if ((book.getName() != null && book.getName().contains(text)) || (book.getMobile() != null && book.getMobile().contains(text))) {
                found.add(book);
            }
        }
        return found;
    }

    public void setAdapter(List<AddressBookBeans.MobileBookDetailsBean> list) {
        adapter = new SortAdapter(mView, list, mView.getRbAll());
        listView.setAdapter(adapter);
        int checked = 0;
        for (AddressBookBeans.MobileBookDetailsBean book : list) {
            if (book.isChecked()) {
                checked++;
            }
        }
        EventBus.getDefault().post("all" + checked);
    }

    /**
     * Sends the SMS template the user picks to the selected contacts.
     */
    public void getOnListClicked() {
        if (adapter == null || adapter.mListTwo.isEmpty()) {
            return;
        }
        final List<String> mobiles = new ArrayList<>();
        for (AddressBookBeans.MobileBookDetailsBean book : adapter.mListTwo.values()) {
            mobiles.add(book.getMobile());
        }
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (!responseData.isSuccess()) {
                    ToastUtil.showToast(mView, responseData.getMessage());
                    return;
                }
                final List<PhoneMessageBeans> templates = new ArrayList<>();
                final List<Integer> templateIds = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(responseData.getData());
                    for (int i = 0; i < array.length(); i++) {
                        PhoneMessageBeans template = new PhoneMessageBeans();
                        template.setContent(array.getJSONObject(i).optString("content"));
                        templates.add(template);
                        templateIds.add(array.getJSONObject(i).optInt("smsTempId"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (templates.isEmpty()) {
                    return;
                }
                new EditSystemDialogFragmentHelper().showPhoneMessageDialog(mView.getSupportFragmentManager(),
                        result -> sendMessage(templateIds.get(Integer.parseInt(result)), mobiles), true, templates);
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("mobileb/pbtempm.do", listener, mView);
        addToCompose(mModel.getMobiledPbtempm(subscriber));
    }

    private void sendMessage(int smsTempId, List<String> mobiles) {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                ToastUtil.showToast(mView, responseData.getMessage());
                if (responseData.isSuccess()) {
                    // The invited contacts come back with their new state.
                    getAddressBook();
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("mobileb/pbsendm.do", listener, mView);
        addToCompose(mModel.getMessage(smsTempId, mobiles, LibAppUtils.INSTANCE.getDeviceName(MyApplication.mContext), subscriber));
    }
}
