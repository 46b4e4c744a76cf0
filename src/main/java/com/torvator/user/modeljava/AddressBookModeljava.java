/*
 * Reads and uploads the address book and sends template messages through AddressBookAPI. Listing
 * uses getParam with stringified values, while uploading and messaging use getParamTwo so details
 * and mobiles reach the API as the objects passed in. Requests that identify the device send
 * md5(sha1(pseudo ID + device)) instead of the raw device string.
 */
package com.torvator.user.modeljava;

import com.basiclib.utils.EncryptionUtils;
import com.torvator.user.apijava.AddressBookAPI;
import com.torvator.user.utils.SystemUtils;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class AddressBookModeljava extends BaseModelJava<AddressBookAPI> {
    public AddressBookModeljava() {
        super(AddressBookAPI.class);
    }

    public Subscription getAddressBook(int flag, int recType, String search, int pageNum, Observer observer) {
        // pageSize is fixed at 10000 alongside the caller's pageNum; the int arguments become
        // strings through toString.
        Map p = getParam(new String[]{"flag", "recType", "search", "pageNum", "pageSize"},
                new Object[]{flag, recType, search, pageNum, 10000});
        return mHttpUtils.toSubscriber(mAPI.getAddressBook(p), observer);
    }

    public Subscription setAddressBook(String userid, Object details, String device, Observer observer) {
        Map p = getParamTwo(new String[]{"userid", "details", "device"},
                new Object[]{userid, details, EncryptionUtils.md5(EncryptionUtils.sha1(SystemUtils.getUniquePsuedoID() + device))});
        return mHttpUtils.toSubscriber(mAPI.setAddressBook(p), observer);
    }

    public Subscription getMobiledPbtempm(Observer observer) {
        // baseType and tmpType are both fixed to 1 and stay Integer objects because getParamTwo
        // does not stringify.
        Map p = getParamTwo(new String[]{"baseType", "tmpType"},
                new Object[]{1, 1});
        return mHttpUtils.toSubscriber(mAPI.getMobiledPbtempm(p), observer);
    }

    public Subscription getMessage(int SmsTempId, Object mobiles, String device, Observer observer) {
        Map p = getParamTwo(new String[]{"smsTempId", "baseType", "mobile", "device"},
                new Object[]{SmsTempId, 1, mobiles, EncryptionUtils.md5(EncryptionUtils.sha1(SystemUtils.getUniquePsuedoID() + device))});
        return mHttpUtils.toSubscriber(mAPI.getMessage(p), observer);
    }
}
