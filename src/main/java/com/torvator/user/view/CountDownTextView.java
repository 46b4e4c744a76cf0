/*
 * A view that shows a 60-second countdown. sendMsg builds an RxJava interval that counts down to 0
 * on the main thread and disables the view while it runs. Each tick writes startStr, the remaining
 * seconds and endStr into the bound text view. At zero it switches to a fixed label and colour and
 * re-enables the view. onDestroy disposes the running subscription when the host goes away.
 */
package com.torvator.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvator.user.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * @Description: 倒计时按钮/
 **/
public class CountDownTextView extends LinearLayout {
    public String TAG = "CountDownTextView";
    /**
     * Countdown length in seconds; the stream emits MAX_COUNT_TIME + 1 values.
     */
    private static final long MAX_COUNT_TIME = 60;
    private Context mContext;
    private Observable<Long> mObservableCountTime;
    private Consumer<Long> mConsumerCountTime;
    private Disposable mDisposable;
    @BindView(R.id.tv_code)
    TextView tvCode;

    public CountDownTextView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public void init() {
        View view = View.inflate(mContext, R.layout.count_down_layout_text, this);
        // tvCode is bound here and must be in place before sendMsg writes to it.
        ButterKnife.bind(view, this);
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Each call builds a new stream and replaces mDisposable with the new subscription.
     */
    public void sendMsg(String startStr, String endStr) {
        //起始时间
        mObservableCountTime = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(MAX_COUNT_TIME + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Tick n becomes 60 - n. take(61) lets ticks 0 through 60 pass, so the
                        // values are 60, 59, … 1 and then 0, about a second apart, after which the
                        // stream completes.
                        return MAX_COUNT_TIME - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Disables the view when the subscription starts; it stays disabled until
                        // the value 0 arrives.
                        CountDownTextView.this.setEnabled(false);
                    }
                });
        mConsumerCountTime = new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // observeOn puts this consumer on the main thread, so it may touch tvCode.
                Log.d(TAG, "Observable thread is : " + Thread.currentThread().getName());
                // 0 is the last value: re-enable the view and show the login_text_16 label in
                // color_E70000.
                if (aLong == 0) {
                    //结束时间
                    CountDownTextView.this.setEnabled(true);
                    tvCode.setText(mContext.getResources().getString(R.string.login_text_16));
                    tvCode.setTextColor(mContext.getResources().getColor(R.color.color_E70000));
                } else {
                    // For example, startStr "(", endStr "s)" and value 45 show "(45s)".
                    tvCode.setText(startStr + aLong + endStr);
                    tvCode.setTextColor(mContext.getResources().getColor(R.color.color_B9BECB));
                }
            }
        };
        mDisposable = mObservableCountTime.subscribe(mConsumerCountTime);
    }

    /**
     * Disposing before the value 0 arrives leaves the view disabled and the last count on screen.
     */
    public void onDestroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
