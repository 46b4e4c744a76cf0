/*
 * Adds a bank card and reads wallet data through BankAddAPI; both requests carry a generated time
 * and sign.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.BankAddAPI;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class BankAddModeljava extends BaseModelJava<BankAddAPI> {

    public BankAddModeljava() {
        super(BankAddAPI.class);
    }

    public Subscription addBank(String username, String bankname,String bankBranchName, String bankcardno,  String bankImage, Observer observer) {
        // Array order does not affect the sign: the TreeMap sorts keys case-sensitively, so values
        // are hashed as bankBranchName, bankImage, bankcardno, bankname, username.
        Map p = this.getParams(new String[]{"username", "bankname", "bankcardno","bankImage","bankBranchName"},
                new Object[]{username, bankname, bankcardno,bankImage,bankBranchName});
        return mHttpUtils.toSubscriber(mAPI.addBank(p), observer);
    }

    public Subscription yauPbqbs(Observer observer) {
        Map p = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.yauPbqbs(p), observer);
    }

}
