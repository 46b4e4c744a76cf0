/*
 * Presenter for the card bag screen; its only code binds to CardBagActivity and creates its own
 * CardBagModel, with no methods beyond the base class.
 */
package com.torvator.user.presenterjava;

import com.torvator.user.activityjava.CardBagActivity;
import com.torvator.user.modeljava.CardBagModel;

import rx.subscriptions.CompositeSubscription;

public class CardBagPresenter extends BasePresenterjava<CardBagActivity, CardBagModel> {

    public CardBagPresenter(CardBagActivity activity, CompositeSubscription compositeSubscription) {
        super(activity, compositeSubscription);
        mModel = new CardBagModel();
    }

}
