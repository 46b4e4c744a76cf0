/*
 * Loads the user's membership cards from the server, keeps only those whose status is exactly "6",
 * and shows them in a list inside MembershipCardFragment. The list switches with an empty-state
 * view depending on whether any card remains. The constructor, then initView, must run before
 * loadData, because initView captures the phone number, the views and the shared card list. Each
 * successful response builds a new adapter over that same list and wires three click handlers. The
 * handlers look up cards by position, and the card count is then broadcast to update listeners.
 */
package com.torvator.user.presenterjava;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.activityjava.TopUPActivity;
import com.torvator.user.activityjava.TradingRecordctivity;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.adapter.MembershipCardAdapter;
import com.torvator.user.beans.CardBean;
import com.torvator.user.beans.ConvertibleSecuitiesBean;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.fragmentjava.cardbag.MembershipCardFragment;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.CardBagModel;
import com.torvator.user.utils.CustomLinearLayoutManager;
import com.torvator.user.utils.InformUpateListenerManager;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.view.dlg.ProgressDialogManage;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

public class MembershipCardPresenter extends BasePresenterjava<BaseActivityJava, CardBagModel> {
    private MembershipCardFragment mFragment;
    private String userPhone;//手机号
    private RecyclerView mRecyclerview;
    private RelativeLayout mRePastDueCard;
    private LinearLayout mLinearClose;
    private RelativeLayout rl_recycler_member;



    /**
     * 会员卡集合
     */
    private ArrayList<ConvertibleSecuitiesBean.CardListInfo> mCardListInfos;
    /**
     * 会员卡适配器
     */
    private MembershipCardAdapter membershipCardAdapter;
    public MembershipCardPresenter(MembershipCardFragment mMembershipCardFragment, CompositeSubscription composeSubscription) {
        // The fragment must already be attached to its activity, since getActivity() is cast to
        // BaseActivityJava and used as the presenter's view.
        super((BaseActivityJava) mMembershipCardFragment.getActivity(), composeSubscription);
        mFragment = mMembershipCardFragment;
        mModel = new CardBagModel();
    }

    /**
     * Must run before loadData and initData, because mCardListInfos and the views are first
     * assigned here. Vertical scrolling of the list is switched off through the custom layout
     * manager.
     */
    public void initView() {
        userPhone = UserInfoObject.INSTANCE.getUserPhone();
        mRecyclerview = mFragment.getmRecyclerview();
        mRePastDueCard = mFragment.getmRePastDueCard();
        mLinearClose = mFragment.getmLinearClose();
        rl_recycler_member = mFragment.getRl_recycler_member();
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mFragment.getActivity());
        manager.setScrollEnabled(false);
        mRecyclerview.setLayoutManager(manager);
        mCardListInfos = new ArrayList<>();

    }

    /**
     * The phone number is read only once in initView. If it is null, no request is sent and the
     * views keep their current state.
     */
    public void loadData() {
        if (userPhone!=null)
            initData();

    }
    public void initData() {
        ProgressDialogManage.getInstance().createDialog(mFragment.getActivity());
        // Clearing before the request means repeated loads do not duplicate cards, because the
        // response only appends to this list.
        if (mCardListInfos.size()>0){
            mCardListInfos.clear();
        }
        AbstractSubscriberListener<String> listener =new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                super.onSuccess(requestType, responseData);
                ProgressDialogManage.getInstance().dismissDialog();
                // If parsing yields null, the callback returns after closing the dialog and leaves
                // the views and adapter as they were, but the list has already been cleared.
                ConvertibleSecuitiesBean convertibleSecuitiesBean = JsonHelper.fromJson(responseData.getData(),ConvertibleSecuitiesBean.class);
                if (convertibleSecuitiesBean == null) {
                    return;
                }
                ArrayList<ConvertibleSecuitiesBean.CardListInfo> cardListInfos = convertibleSecuitiesBean.getCardListInfo();
                for (ConvertibleSecuitiesBean.CardListInfo cardList:cardListInfos
                     ) {
                    // Only an exact "6" status string is kept. A null status or a null card list
                    // would throw a NullPointerException here.
                    if (cardList.getStatus().equals("6")){
                        mCardListInfos.add(cardList);
                    }
                }
                // For example, three matching cards show the list and its header and hide the
                // empty view, while zero matching cards does the reverse.
                if (mCardListInfos.size()>0){
                    rl_recycler_member.setVisibility(View.VISIBLE);
                    mRePastDueCard.setVisibility(View.VISIBLE);
                    mLinearClose.setVisibility(View.GONE);
                } else {
                    rl_recycler_member.setVisibility(View.GONE);
                    mRePastDueCard.setVisibility(View.GONE);
                    mLinearClose.setVisibility(View.VISIBLE);
                }
                // The new adapter wraps the same list instance that the click handlers index into,
                // so positions match the cards shown.
                membershipCardAdapter = new MembershipCardAdapter(mFragment.getActivity(),mCardListInfos);
                mRecyclerview.setAdapter(membershipCardAdapter);

                RecyclerData();
                // The count is sent as text under key 1. For example, three cards gives
                // CardBean("3","1").
                InformUpateListenerManager.getInstance().updateData(1,new CardBean(String.valueOf(mCardListInfos.size()),"1"));
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                super.onFailure(requestType, e);
                ProgressDialogManage.getInstance().dismissDialog();

            }
        };
        ProgressSubscriber<String> objectProgressSubscriber = new ProgressSubscriber<>("yau/pbcardlist.do", listener, mView);
        addToCompose(mModel.MembershipCard(objectProgressSubscriber,userPhone));
    }

    /**
     * Requires membershipCardAdapter to be set already, so it is only called from the success
     * callback after the adapter is created.
     */
    private void RecyclerData() {

        /**
         * 条目点击：打开 TopUPActivity
         */
        membershipCardAdapter.setOnItemClick((pos)->{
            Intent intent = new Intent(mFragment.getActivity(), TopUPActivity.class);
            intent.putExtra("url",mCardListInfos.get(pos).getUrl());
            intent.putExtra("name",mCardListInfos.get(pos).getCardName());
            intent.putExtra("time",mCardListInfos.get(pos).getCardDate());
            intent.putExtra("monery",mCardListInfos.get(pos).getCardMoney());
            intent.putExtra("no",mCardListInfos.get(pos).getCardNo());
            // The position travels as a string, so position 2 becomes "2".
            intent.putExtra("position",pos+"");
            mFragment.getActivity().startActivity(intent);
        });
        /**
         * 打开该卡的交易记录
         */
        membershipCardAdapter.setOnClick((pos)->{
            Intent intent = new Intent(mFragment.getActivity(), TradingRecordctivity.class);
            intent.putExtra("cardNo",mCardListInfos.get(pos).getCardNo());
            mFragment.getActivity().startActivity(intent);
        });
        /**
         * 有跳转链接时打开网页
         */
        membershipCardAdapter.setOnClicks((pos)->{
            // A null jump URL opens nothing, but an empty string still starts the web page screen.
            if (mCardListInfos.get(pos).getJumpUrl()!=null){
                WebViewActivity.startActivity(mFragment.getActivity(), "", mCardListInfos.get(pos).getJumpUrl(), "0");
            }
        });
    }
}
