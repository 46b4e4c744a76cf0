/*
 * Holds one step of a request chain: a handler, a link to another step and a list of
 * AddressPhoneBeans. action() hands the step itself to the handler's executeRequest, so the
 * handler can read the list and the linked step through the getters. With no handler set, action()
 * does nothing.
 */
package com.torvator.user.utils;

import com.torvator.user.beans.AddressPhoneBeans;

import java.util.List;

/**
 * 当前url请求完成后自执行的Request
 */
public class ChainExecuteRequest {

    private IChainExecuteRequestInterface requestInterface;
    /**
     * Next step, stored for the handler to fetch; action() does not follow it itself.
     */
    private ChainExecuteRequest chainExecuteRequest;
    private List<AddressPhoneBeans> addressPhoneBeans;

    public void action() {
        if (requestInterface != null) requestInterface.executeRequest(this);
    }

    public IChainExecuteRequestInterface getRequestInterface() {
        return requestInterface;
    }

    public void setRequestInterface(IChainExecuteRequestInterface requestInterface) {
        this.requestInterface = requestInterface;
    }

    public ChainExecuteRequest getChainExecuteRequest() {
        return chainExecuteRequest;
    }

    public void setChainExecuteRequest(ChainExecuteRequest chainExecuteRequest) {
        this.chainExecuteRequest = chainExecuteRequest;
    }

    public List<AddressPhoneBeans> getAddressPhoneBeans() {
        return addressPhoneBeans;
    }

    public void setAddressPhoneBeans(List<AddressPhoneBeans> addressPhoneBeans) {
        this.addressPhoneBeans = addressPhoneBeans;
    }

    public interface IChainExecuteRequestInterface {
        void executeRequest(ChainExecuteRequest chainExecuteRequest);

        void onComplete();
    }

}
