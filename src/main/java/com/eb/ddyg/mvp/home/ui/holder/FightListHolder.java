/*
 * Binds one group entry: the group user's avatar and name, how many more people are needed, a join
 * tap that reports the group id, and a live countdown. Each bind cancels the holder's previous
 * timer and starts a new one, either from the bean's countdown seconds or, if this holder has
 * already timed that group, from its saved deadline. Timers are also recorded by position so that
 * onDestroy, which onRelease calls, can cancel them. The maps are per holder, so saved deadlines
 * only help when the same holder rebinds the same group.
 */
package com.eb.ddyg.mvp.home.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.GoodsInfoBean;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.eb.ddyg.widget.RoundImageView;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.HashMap;

import timber.log.Timber;

public class FightListHolder extends BaseHolder<GoodsInfoBean.AssOrderBean.ListBean> {

    /**
     * timerMap maps position to its timer and timerKeyList lists those positions once each.
     * secondsMap maps group id to the elapsed-realtime deadline of its countdown.
     */
    HashMap<String, CountDownTimer> timerMap = new HashMap<>();
    ArrayList<String> timerKeyList = new ArrayList<>();
    HashMap<String, Long> secondsMap = new HashMap<>();

    @BindView(R.id.iv_avator)
    RoundImageView ivAvator;
    @BindView(R.id.layout_go_group)
    LinearLayout layoutGoGroup;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_leave_book)
    TextView tvLeaveBook;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    private final Context mContext;
    private final ImageLoader imageLoader;
    /**
     * The timer started by the latest bind; it is cancelled on the next bind, so two timers never
     * write to the same countdown view.
     */
    private CountDownTimer countDownTimer;

    public FightListHolder(View itemView, Context mContet) {
        super(itemView);
        mContext = mContet;
        imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
    }

    @Override
    public void setData(@NonNull GoodsInfoBean.AssOrderBean.ListBean data, int position) {
        imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .imageView(ivAvator)
                .url(data.getUser().getPortrait())
                .errorPic(R.mipmap.ic_launcher)
                .build());
        tvName.setText(data.getUser().getUsername());
        SpannableString spannableString = new SpannableString("还差" + data.getNeed_person_append() + "人成团");
        // The span runs from after the two leading characters to before the three trailing ones,
        // so only the number is coloured. With 3, the text is six characters long and indexes 2 to
        // 3 cover "3".
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFD4747")), 2, spannableString.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLeaveBook.setText(spannableString);

        layoutGoGroup.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The listener must be set through setFightListener before a tap, because it is
                // called without a null check.
                mFightListener.onClick(data.getId());
            }
        });
        String id=data.getId();

        if (!timerKeyList.contains(String.valueOf(position))) {
            timerKeyList.add(String.valueOf(position));
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Resume from the remaining time saved for this group, otherwise start from the server countdown
        if (secondsMap.get(id) == null) {
            // countdown_append is treated as whole seconds in a string and converted to
            // milliseconds, with a one-second tick: "3600" runs one hour. A non-numeric string
            // throws NumberFormatException.
            countDownTimer = new CountDownTimer(Long.valueOf(data.getCountdown_append() ) * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    tvCountDown.setText("还剩:" + getTimeStr(l));
                    Timber.e(""+l);
                    // Storing the deadline per group id lets a later bind of the same group
                    // resume from the time actually left.
                    secondsMap.put(id, SystemClock.elapsedRealtime() + l);
                }

                @Override
                public void onFinish() {

                }
            }.start();
        } else {
            // Continues from the time left until the saved deadline instead of restarting the full
            // server countdown.
            countDownTimer = new CountDownTimer(secondsMap.get(id) - SystemClock.elapsedRealtime(), 1000) {
                @Override
                public void onTick(long l) {
                    tvCountDown.setText("还剩:" + getTimeStr(l));
                    secondsMap.put(id, SystemClock.elapsedRealtime() + l);
                    Timber.e(""+l);
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }
        // Rebinding a position overwrites its entry, so only the latest timer per position is kept
        // for onDestroy.
        timerMap.put(String.valueOf(position), countDownTimer);
    }

    /**
     * Splits milliseconds into days, hours, minutes and whole seconds, padding the last three to
     * two digits and adding the day part only when it is non-zero. For example, 3,725,000 gives
     * "01:02:05" and 90,061,000 gives "1天 01:01:01".
     */
    private String getTimeStr(long l) {
        long day = l / (1000 * 60 * 60 * 24);
        long hour = (l - (day * (60 * 60 * 24) * 1000)) / (1000 * 60 * 60);
        long min = (l - (day * (60 * 60 * 24) * 1000) - (hour * (60 * 60) * 1000)) / (1000 * 60);
        long second = (l - (day * (60 * 60 * 24) * 1000) - (hour * (60 * 60) * 1000) - (min * 60 * 1000)) / (1000);
        String shour = String.valueOf(hour);
        if (shour.length() == 1) {
            shour = "0" + shour;
        }
        String smin = String.valueOf(min);
        if (smin.length() == 1) {
            smin = "0" + smin;
        }
        String ssecond = String.valueOf(second);
        if (ssecond.length() == 1) {
            ssecond = "0" + ssecond;
        }
        String time;
        if (day == 0) {
            time = shour + ":" + smin + ":" + ssecond;
        } else {
            time = day + "天" + " " + shour + ":" + smin + ":" + ssecond;
        }
        return time;

    }
    /**
     * Cancels the timer recorded for every position; cancelling a timer that already finished or
     * was cancelled does nothing.
     */
    public void onDestroy() {
        for (int i = 0; i < timerKeyList.size(); i++) {
            if (timerKeyList.get(i) != null && timerMap.get(timerKeyList.get(i)) != null) {
                CountDownTimer timer = timerMap.get(timerKeyList.get(i));
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    }


    public void setFightListener(FightListener fightListener) {
        mFightListener = fightListener;
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        onDestroy();
    }

    private FightListener mFightListener;

    public interface FightListener {
        void onClick(String id);
    }
}
