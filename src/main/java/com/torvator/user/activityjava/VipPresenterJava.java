/*
 * Runs the VIP purchase screen for VipActivityJava. It caches the activity's views and requests
 * the member packages and the user's membership state. The packages go into a horizontal list with
 * the first one selected, and the header and benefit panels are styled by membership. A tap on a
 * package overwrites the selection fields (amount, goodId, goodName, rewards) that the pay button
 * later puts into the NewSelectPayActivity intent. A second request decides whether an extra
 * button is shown, and the trial icon can claim a free membership and then reload. initView must
 * run before loadData.
 */
package com.torvator.user.activityjava;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.blankj.utilcode.util.StringUtils;
import com.torvator.user.R;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.adapter.TaskCenterAdapter;
import com.torvator.user.adapter.VipUpgradeAdapter;
import com.torvator.user.beans.VipSeleVipBean;
import com.torvator.user.beans.VipUpgradeBean;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.VipModelJava;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.utils.GlideImageUrl;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.torvator.user.view.dlg.NewsDialogFragmentHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class VipPresenterJava extends BasePresenterjava<VipActivityJava, VipModelJava> {


    /**
     * Header background and level icon; only an isMember value of "1" switches them to the
     * advanced drawables.
     */
    private ImageView mBackgroud;
    private ImageView mImgHierarchy;
    private CircleImageView mHead;
    private TextView mTvMoney;
    private TextView mName;
    private TextView mTime;
    /**
     * Two benefit panels, exactly one visible: the first for isMember "0", the second for any
     * other value.
     */
    private RelativeLayout mRv_equity1;
    private LinearLayout mRv_equity2;
    /**
     * Trial icon: its image comes from the member info, and its visibility and tap action come
     * from the claim info of the latest load.
     */
    private ImageView m7DaysVip;
    /**
     * Package list as parsed from the latest response; getVpLiaison removes its first entry after
     * copying it into shownGoodInfos.
     */
    private List<VipUpgradeBean.MemberGoodInfos> memberGoodInfos;
    /**
     * Membership state from the latest package response; while it is null the pay button ignores
     * taps.
     */
    private VipUpgradeBean.UserMemberInfo userMemberInfo;
    /**
     * The list the adapter displays and item taps index into. Each getVpLiaison call replaces it
     * with a new empty list before its response arrives.
     */
    private ArrayList<VipUpgradeBean.MemberGoodInfos> shownGoodInfos;
    private RecyclerView mVipRv;
    private TextView mTvAward;
    private TextView mVIPRights;
    private TextView mVipMenu;
    private TextView mTvGrade;
    /**
     * Pay button; its label carries the selected amount, and loadData attaches its listener.
     */
    private Button mButton;
    /**
     * Extra button, shown only when the ad request returns a first entry with an adValue.
     */
    private Button mBuElseVip;
    /**
     * Price of the selected package as a decimal string; the pay button multiplies it by 100. It
     * stays null until a load returns at least one package.
     */
    private String amount;
    private String goodId;
    /**
     * An item tap replaces this, and each load sets it from the first package along with goodId
     * and amount.
     */
    private String goodName = "7日体验(周卡)";
    /**
     * Reward values of the selected package, shown in mTvAward and passed on to the pay screen.
     */
    private String rewardWt;
    private String rewardMt;

    /**
     * Each presenter creates its own VipModelJava, which every request here goes through.
     */
    public VipPresenterJava(VipActivityJava view, CompositeSubscription mComposeSubscription) {
        super(view, mComposeSubscription);
        mModel = new VipModelJava();
    }

    /**
     * Caches the activity's views. loadData and every response callback write to these fields, so
     * this must run first.
     */
    public void initView() {
        mVipRv = mView.getmVipRv();
        mBackgroud = mView.getmBackGround();
        mImgHierarchy = mView.getmImgHierarchy();
        mHead = mView.getmHeadPortrait();
        mTvMoney = mView.getmTvMoney();
        mName = mView.getmTvName();
        mTime = mView.getmTvTime();
        mRv_equity1 = mView.getmRv_Equity1();
        mRv_equity2 = mView.getmRv_Equity2();
        m7DaysVip = mView.getM7DaysVip();
        mButton = mView.getmButton();
        mTvAward = mView.getmTvAward();
        mVIPRights = mView.getmVIPRights();
        mVipMenu = mView.getmVipMenu();
        mTvGrade = mView.getmTvGrade();
        mBuElseVip = mView.getmBuElseVip();
        // Horizontal, so the packages scroll side by side.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mView);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mVipRv.setLayoutManager(linearLayoutManager);
    }

    /**
     * Starts both requests and wires the pay button. The responses arrive later, so a tap before
     * the package load returns hits the null check below and does nothing.
     */
    public void loadData() {
        getVpLiaison();
        getElseVip();
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When getIssetpay is "0", the user is sent through the no-password dialog instead
                // of paying; a non-empty result from that dialog opens MoneyPassWordActivity.
                if (UserInfoObject.INSTANCE.getIssetpay().equals("0")) {
                    EditSystemDialogFragmentHelper.showNoPassWordDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                        @Override
                        public void onDataResult(String str) {
                            if (str.length() > 0) {
                                IntentUtils.gotoActivity(mView, MoneyPassWordActivity.class);
                            }
                        }
                    }, true);

                } else {
                    // Both are null until the package request has returned at least one package,
                    // so early taps are ignored.
                    if (amount == null || userMemberInfo == null) {
                        return;
                    }
                    // Converts to hundredths with rounding, not truncation: "19.99" gives
                    // 1998.9999999999998, which "%.0f" prints as "1999".
                    String priceInHundredths = String.format("%.0f", Double.parseDouble(amount) * 100);
                    // Non-members go straight to payment. Members first see the VIP dialog and pay
                    // only if it returns "1"; any other result does nothing.
                    if (userMemberInfo.getIsMember().equals("0")) {
                        // Both branches send the same extras. goodId, goodName and the rewards are
                        // read from the fields when the intent is built, so they follow the latest
                        // package tap, while the price is fixed when the button is clicked.
                        Intent intent = new Intent(mView, NewSelectPayActivity.class);
                        intent.putExtra("money", priceInHundredths);
                        intent.putExtra("goodstype", "1");
                        intent.putExtra("goodId", goodId);
                        intent.putExtra("goodsNumber", "1");
                        intent.putExtra("shopName", StringUtils.getString(R.string.blue_text_15));
                        intent.putExtra("goodName", goodName);
                        intent.putExtra("rewardWt", rewardWt);
                        intent.putExtra("rewardMt", rewardMt);
                        intent.putExtra("Type", "1");
                        mView.startActivity(intent);
                    } else {
                        NewsDialogFragmentHelper.showVipDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                            @Override
                            public void onDataResult(String str) {
                                if (str.equals("1")) {
                                    Intent intent = new Intent(mView, NewSelectPayActivity.class);
                                    intent.putExtra("money", priceInHundredths);
                                    intent.putExtra("goodstype", "1");
                                    intent.putExtra("goodId", goodId);
                                    intent.putExtra("goodsNumber", "1");
                                    intent.putExtra("shopName", StringUtils.getString(R.string.blue_text_15));
                                    intent.putExtra("goodName", goodName);
                                    intent.putExtra("rewardWt", rewardWt);
                                    intent.putExtra("rewardMt", rewardMt);
                                    intent.putExtra("Type", "1");
                                    mView.startActivity(intent);
                                }
                            }
                        }, false);
                    }
                }
            }
        });


    }

    /**
     * Requests the ad entries with argument "13" and uses only the first entry. A non-null adValue
     * shows mBuElseVip, and a tap passes that value to WebViewActivity. An empty list or null
     * value hides it, and a failure leaves its visibility unchanged.
     */
    private void getElseVip() {
        AbstractSubscriberListener<String> listSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> result) {
                List<VipSeleVipBean> entities = JsonHelper.getEntityFromJson(result.getData(), VipSeleVipBean.class);
                String adValue = entities.isEmpty() ? null : entities.get(0).getAdValue();
                if (adValue != null) {
                    mBuElseVip.setVisibility(View.VISIBLE);
                    mBuElseVip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebViewActivity.startActivity(mView, "", adValue, "0");
                        }
                    });
                } else {
                    mBuElseVip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
            }
        };

        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("sys/pbads.do", listSubscriberListener, mView);
        Subscription subscription = mModel.ShopPbggcBanner("13", subscriber);
        addToCompose(subscription);
    }


    /**
     * Loads the packages and membership state, then rebuilds the list, selection, button text,
     * reward text, header style and trial icon from the response. It runs again after a trial is
     * claimed, which replaces the adapter and resets the selection to the first package.
     */
    public void getVpLiaison() {
        // Replaced before the request, so a reload fills a new list instead of appending to the
        // old one.
        shownGoodInfos = new ArrayList<>();

        AbstractSubscriberListener<String> listSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> result) {
                super.onSuccess(requestType, result);
                VipUpgradeBean vipUpgradeBean = JsonHelper.fromJson(result.getData(), VipUpgradeBean.class);
                memberGoodInfos = vipUpgradeBean.getMemberGoodInfos();
                userMemberInfo = vipUpgradeBean.getUserMemberInfo();
                // Puts the first package at the front, marked as selected, then appends the rest
                // in server order. For example, packages A, B, C show as A (selected), B, C. This
                // also removes A from memberGoodInfos.
                if (memberGoodInfos.size() > 0) {
                    goodId = memberGoodInfos.get(0).getGoodId();
                    goodName = memberGoodInfos.get(0).getGoodName();
                    VipUpgradeBean.MemberGoodInfos goodInfo = memberGoodInfos.get(0);
                    goodInfo.setSelect(true);
                    goodInfo.setAmount(goodInfo.getAmount());
                    goodInfo.setGoodId(goodInfo.getGoodId());
                    goodInfo.setGoodName(goodInfo.getGoodName());
                    goodInfo.setLabel(goodInfo.getLabel());
                    goodInfo.setOriginalAmount(goodInfo.getOriginalAmount());
                    shownGoodInfos.add(goodInfo);
                    memberGoodInfos.remove(0);
                    shownGoodInfos.addAll(memberGoodInfos);
                }
                // With no packages, nothing below runs: the adapter, button text and trial icon
                // keep their previous state, and amount stays null on a first load.
                if (shownGoodInfos.size() > 0) {
                    VipUpgradeAdapter vipUpgradeAdapter = new VipUpgradeAdapter(mView, shownGoodInfos);
                    mVipRv.setAdapter(vipUpgradeAdapter);
                    // The first package's values are the default selection the pay button uses
                    // until an item is tapped.
                    amount = shownGoodInfos.get(0).getAmount();
                    // isMember "0" gets the Immediately_opened label and any other value gets
                    // vt_renew; both are filled with the amount.
                    if (userMemberInfo.getIsMember().equals("0")) {
                        mButton.setText(String.format(mView.getString(R.string.Immediately_opened), amount));
                    } else {
                        mButton.setText(String.format(mView.getString(R.string.vt_renew), amount));
                    }
                    rewardWt = shownGoodInfos.get(0).getRewardWt();
                    rewardMt = shownGoodInfos.get(0).getRewardMt();
                    mTvAward.setText(String.format(mView.getString(R.string.open_reward), rewardWt, rewardMt));
                    getUserMemberInfo(userMemberInfo);
                    // The trial icon gets a tap action only when the response carries claim info
                    // with a day count; otherwise it is hidden.
                    VipUpgradeBean.ReceiveMemberInfo receiveMemberInfo = vipUpgradeBean.getReceiveMemberInfo();
                    if (receiveMemberInfo != null) {
                        if (receiveMemberInfo.getDays() != null) {
                            setOnClick(receiveMemberInfo);
                        } else {
                            m7DaysVip.setVisibility(View.GONE);

                        }
                    } else {
                        m7DaysVip.setVisibility(View.GONE);
                    }

                    // i indexes shownGoodInfos, the list the adapter was built from. Each tap
                    // overwrites the selection fields the pay button reads.
                    vipUpgradeAdapter.setOnItemClick(new TaskCenterAdapter.OnItemClick() {
                        @Override
                        public void onItemClick(int i) {
                            // The same index drives the adapter highlight and the package read
                            // below, so the highlighted item and the pay fields match.
                            vipUpgradeAdapter.select(i);
                            VipUpgradeBean.MemberGoodInfos goodInfo = shownGoodInfos.get(i);
                            amount = goodInfo.getAmount();
                            goodName = goodInfo.getGoodName();
                            goodId = goodInfo.getGoodId();
                            if (userMemberInfo.getIsMember().equals("0")) {
                                mButton.setText(String.format(mView.getString(R.string.Immediately_opened), amount));
                            } else {
                                mButton.setText(String.format(mView.getString(R.string.vt_renew), amount));
                            }
                            rewardWt = goodInfo.getRewardWt();
                            rewardMt = goodInfo.getRewardMt();
                            mTvAward.setText(String.format(mView.getString(R.string.open_reward), rewardWt, rewardMt));
                        }
                    });
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                super.onFailure(requestType, e);
                ToastUtil.showToast(mView, e.getMessage());
            }
        };

        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("trade/pbqum.do", listSubscriberListener, mView);
        Subscription subscription = mModel.payType(subscriber);
        addToCompose(subscription);

    }

    /**
     * Sets the trial icon's tap action from the claim info of the load that called it, and each
     * reload replaces it. getIsReceiveMember "0" sends the claim request, "1" only shows a dialog,
     * and any other value does nothing.
     */
    private void setOnClick(VipUpgradeBean.ReceiveMemberInfo receiveMemberInfo) {
        m7DaysVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (receiveMemberInfo.getIsReceiveMember().equals("0")) {
                    AbstractSubscriberListener<String> listSubscriberListener = new AbstractSubscriberListener<String>() {
                        @Override
                        public void onSuccess(String requestType, HttpResultjava<String> result) {
                            NewsDialogFragmentHelper.showDaysFreeMembership(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                                        @Override
                                        public void onDataResult(String str) {
                                        }
                                    }
                                    , true, "恭喜您获得7日体验会员");
                            // Reloads so the header, button text and claim info show the state
                            // after claiming.
                            getVpLiaison();
                        }

                        @Override
                        public void onFailure(String requestType, Throwable e) {
                            // A failed claim shows the same text as the "1" branch, whatever the
                            // error was.
                            NewsDialogFragmentHelper.showDaysFreeMembership(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                                        @Override
                                        public void onDataResult(String str) {
                                        }
                                    }
                                    , true, "您已领取，不可重复领取");
                        }
                    };

                    ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("trade/pbrmb.do", listSubscriberListener, mView);
                    Subscription subscription = mModel.pbrmbdo(subscriber);
                    addToCompose(subscription);
                } else if (receiveMemberInfo.getIsReceiveMember().equals("1")) {
                    NewsDialogFragmentHelper.showDaysFreeMembership(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                                @Override
                                public void onDataResult(String str) {
                                }
                            }
                            , true, "您已领取，不可重复领取");
                }
            }
        });

    }

    /**
     * Styles the header for the membership state. Only isMember "1" swaps in the advanced
     * background and level icon, while the text branch below treats every value other than "0" as
     * a member. Nothing here resets the background to the common look.
     */
    private void getUserMemberInfo(VipUpgradeBean.UserMemberInfo userMemberInfo) {
        if (userMemberInfo != null) {
            if (userMemberInfo.getIsMember().equals("1")) {
                mBackgroud.setBackgroundDrawable(mView.getResources().getDrawable(R.drawable.vip_img_bg_advanced));
                mImgHierarchy.setBackgroundDrawable(mView.getResources().getDrawable(R.drawable.icon_vip_common_advanced));
            }
        }



        // The avatar and the trial icon image both come from the member info, with the given
        // drawables as the fallbacks.
        GlideImageUrl.UrlGetImageCircleCrop(mView, R.drawable.home_defaut_icon, R.drawable.home_defaut_icon, userMemberInfo.getHeadImage(), mHead);
        GlideImageUrl.UrlGetImageCircleCrop(mView, R.mipmap.icon_vip_days_reward, R.mipmap.icon_vip_days_reward, userMemberInfo.getImage(), m7DaysVip);

        if (userMemberInfo != null) {
            mName.setText(com.torvator.user.utils.StringUtils.getSafeMobile(userMemberInfo.getMobile()));
            // Members get the advanced texts, the second benefit panel and the color_8B6C52 text
            // colour. "0" gets the common texts, the first panel and color_586278.
            if (!userMemberInfo.getIsMember().equals("0")) {
                mTime.setText("高级用户" + "  " + userMemberInfo.getValidTime() + "到期");
                mVIPRights.setText("高级会员尊享权益");
                mVipMenu.setText("高级会员续费套餐");
                mRv_equity1.setVisibility(View.GONE);
                mRv_equity2.setVisibility(View.VISIBLE);
                mTvMoney.setTextColor(mView.getResources().getColor(R.color.color_8B6C52));
                mName.setTextColor(mView.getResources().getColor(R.color.color_8B6C52));
                mTime.setTextColor(mView.getResources().getColor(R.color.color_8B6C52));
                mTvGrade.setTextColor(mView.getResources().getColor(R.color.color_8B6C52));

            } else {
                mTime.setText(R.string.Vip_common);
                mVIPRights.setText("会员权益");
                mVipMenu.setText("高级会员升级套餐");
                mRv_equity1.setVisibility(View.VISIBLE);
                mRv_equity2.setVisibility(View.GONE);
                mTvMoney.setTextColor(mView.getResources().getColor(R.color.color_586278));
                mName.setTextColor(mView.getResources().getColor(R.color.color_586278));
                mTime.setTextColor(mView.getResources().getColor(R.color.color_586278));
                mTvGrade.setTextColor(mView.getResources().getColor(R.color.color_586278));

            }
        }

    }


}
