/*
 * Subscribes to an Rx stream of HttpResultjava responses and relays each outcome to a
 * SubscriberListener, tagged with the request type string. With the four-argument constructor and
 * the flag set, it also drives a cancelable loading dialog through ProgressDialogHandler. That
 * dialog is shown in onStart when the network is up and dismissed on the first onNext or onError;
 * cancelling it calls onCancel and unsubscribes. Errors are sorted by type, reported through
 * CrashReport and passed to onFailure. An HTTP 406 also logs the user out and clears a saved
 * value.
 */
package com.torvator.user.httpjava;

import android.content.Context;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.WZLog;
import com.torvator.user.R;
import com.torvator.user.common.MyApplication;
import com.torvator.user.common.SPUtils;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.utils.NetworkUtilsjava;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<HttpResultjava<T>>  implements ProgressCancelListener {

    private SubscriberListener mSubscriberOnNextListener;
    private ProgressDialogHandler mProgressDialogHandler;
    /**
     * Set to true only after an unclassified error; from then on, non-success responses show their
     * message as a toast.
     */
    private boolean mIsShowAlert = false;
    private boolean mIsShowLoadingDlg = false;
    private Context mContext;
    private String mReqType = null;

    public ProgressSubscriber(String reqType , SubscriberListener mSubscriberOnNextListener, Context context) {
        this.mContext = context;
        this.mReqType = reqType;
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
    }

    public ProgressSubscriber(String reqType , SubscriberListener mSubscriberOnNextListener, Context context, boolean isShowLoadingDlg) {
        this.mContext = context;
        this.mReqType = reqType;
        this.mIsShowLoadingDlg = isShowLoadingDlg;
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        if (mIsShowLoadingDlg) {
            // Passing this as the cancel listener makes a dialog cancel call onCancelProgress.
            mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
        }
    }

    @Override
    public void onStart() {
        if(!NetworkUtilsjava.isNetConnected(MyApplication.mContext)){
            if(isUnsubscribed()){
                unsubscribe();
            }
        }else {
            // This shows the dialog only if the handler exists, which means the loading flag was
            // true.
            showProgressDialog();
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

        dismissProgressDialog();

        if (e instanceof EOFException) {
            callNetworkError(mReqType , e);
            WZLog.e("服务器驾崩啦！后台接口返回数据格式错误");
            CrashReport.postCatchedException(new Exception("后台接口返回数据格式错误：" + mReqType));
        } else if (e instanceof  SocketTimeoutException) {
            callNetworkError(mReqType , e);
            CrashReport.postCatchedException(new Exception("后台超时：" + mReqType));
        } else if (e instanceof ConnectException) {
            callNetworkError(mReqType , e);
            CrashReport.postCatchedException(new Exception("后台超时：" + mReqType));
        } else if (e instanceof UnknownHostException) {
            ToastUtil.showToast(MyApplication.mContext, "地址错误!");
            callNetworkError(mReqType , e);
            CrashReport.postCatchedException(new Exception("后台地址错误：" + mReqType));
        } else if (e instanceof HttpException) {
            HttpException fail = (HttpException)e;
            int status = fail.code();
            // 406 is handled as an expired login. The listener gets an exception whose message is
            // "406", the user is logged out, and KEY_INTENT_COTENT is blanked before the toast.
            if(status == 406){
                mSubscriberOnNextListener.onFailure( mReqType, new Exception("406"));
                UserInfoObject.INSTANCE.logout();
                SPUtils.INSTANCE.saveValue("KEY_INTENT_COTENT", "");
                ToastUtil.showToast(MyApplication.mContext, MyApplication.mContext.getString(R.string.UpgradeDialog_token_over));
            }else if(status == 500){
                mSubscriberOnNextListener.onFailure(mReqType, new Exception("系统修复，请稍后。"));
                WZLog.e("服务器驾崩啦！服务器接口错误");
                CrashReport.postCatchedException(new Exception("服务器驾崩啦，后台接口错误：" + mReqType));
            }else {
                callNetworkError(mReqType , e);
                WZLog.e("网络中断，请检查服务器及您的网络是否正常");
                CrashReport.postCatchedException(new Exception("网络问题：" + mReqType));
            }
        }  else {
            // Unrecognised errors are posted to CrashReport as they are, not wrapped with the
            // request type.
            CrashReport.postCatchedException(e);
            callNetworkError(mReqType , e);
            setShowAlert(true);
        }
    }

    //网络错误回调
    private void callNetworkError(String reqType, Throwable e) {
        // Forwards the error only when a listener was supplied.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onFailure(reqType, e);
        }
    }

    @Override
    public void onNext(HttpResultjava<T> baseResponse) {

        dismissProgressDialog();
        if (baseResponse != null) {
            // Both success and failure responses go to onSuccess, so listeners must check the
            // result themselves. Failures add a toast only when mIsShowAlert is set.
            if (baseResponse.isSuccess()) {
                if (mSubscriberOnNextListener != null) {
                    mSubscriberOnNextListener.onSuccess(mReqType, baseResponse);
                }
            }
            else {
                if (mIsShowAlert)
                    ToastUtil.showToast(MyApplication.mContext, baseResponse.getMessage());
                if (mSubscriberOnNextListener != null) {
                    mSubscriberOnNextListener.onSuccess(mReqType, baseResponse);
                }
            }
        }
        else {
            // A null response reaches no listener callback; it is only reported and shown as a
            // toast.
            CrashReport.postCatchedException(new Exception("后台接口报错：" + mReqType));
            ToastUtil.showToast(MyApplication.mContext, "系统修复中,请稍后...");
            WZLog.e("服务器错误");
        }
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Nulling the handler makes dismissal one-shot, so onError, onNext and
            // onCancelProgress can each call this without sending a second message; any later
            // showProgressDialog does nothing.
            mProgressDialogHandler = null;
        }
    }


    @Override
    public void onCancelProgress() {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onCancel(mReqType);
        }
        dismissProgressDialog();

        // Unsubscribing stops any further onNext or onError for the cancelled request.
        if(!isUnsubscribed()){
            unsubscribe();
        }
    }

    public void setShowAlert(boolean showAlert) {
        mIsShowAlert = showAlert;
    }
}
