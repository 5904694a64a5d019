/*
 * Each bound row shows one group-buying entry and a countdown built from two pieces of shared
 * state: startTimes, holding when each entry was first bound, and boundHolders, the holders
 * currently bound. A main-thread Runnable started in the constructor redraws the countdown of
 * every bound holder once a second and reschedules itself until onDestroy removes it. Recycling
 * takes a holder out of the refresh set, and binding puts it back with its new entry.
 */
package com.eb.ddyg.widget.aouto;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.GroupBookingEntity;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.eb.ddyg.widget.RoundImageView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商品详情里自动滚动的拼团列表。多于两条时循环显示（条目数取 Integer.MAX_VALUE，按位置取模）。
 * 每行显示头像、昵称、还差几人成团和剩余时间（current_time 为秒，每秒刷新），点“去拼团”回调拼团 id。
 */
public class AutoRollAdapter extends RecyclerView.Adapter<AutoRollAdapter.ViewHolder> {

    private final Context mContext;
    private final List<GroupBookingEntity> mData;
    private final ImageLoader imageLoader;
    private FightBugListener mFightBugListener;

    // 每个拼团第一次显示的时刻，用来算出已经过去的秒数
    private final Map<GroupBookingEntity, Long> startTimes = new HashMap<>();
    private final Set<ViewHolder> boundHolders = new HashSet<>();
    /**
     * Bound to the main looper, so the tick updates views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            for (ViewHolder holder : boundHolders) {
                showCountDown(holder);
            }
            // Each pass schedules the next one, so the loop runs until onDestroy removes the
            // callback.
            handler.postDelayed(this, 1000);
        }
    };

    public AutoRollAdapter(Context context, List<GroupBookingEntity> data) {
        mContext = context;
        mData = data;
        imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
        // Ticking starts at construction; with no bound holders, a pass draws nothing.
        handler.postDelayed(tick, 1000);
    }

    public void setFightBugListener(FightBugListener fightBugListener) {
        mFightBugListener = fightBugListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_booking_vh, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The modulo maps the large looping positions back to real entries; with 3 entries,
        // position 7 shows entry 1.
        final GroupBookingEntity entity = mData.get(position % mData.size());
        // Stored so the tick knows which entry's time to draw.
        holder.entity = entity;
        if (!startTimes.containsKey(entity)) {
            startTimes.put(entity, SystemClock.elapsedRealtime());
        }
        imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .imageView(holder.ivAvator)
                .url(entity.user_img)
                .errorPic(R.mipmap.ic_launcher)
                .build());
        holder.tvName.setText(entity.nickname);
        // The span runs from index 2 to length − 3 and so covers just the number: for 3 the text
        // is "还差3人成团", length 6, span 2..3.
        SpannableString spannableString = new SpannableString("还差" + entity.collage_people + "人成团");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFD4747")), 2,
                spannableString.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvLeaveBook.setText(spannableString);
        // A new listener on each bind reports the entry now shown; mFightBugListener must be set
        // before the first tap.
        holder.layoutGoGroup.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mFightBugListener.onClick(entity.id);
            }
        });
        // Drawn at once so a new row does not wait up to a second for the tick.
        showCountDown(holder);
        // A set, so binding a holder again does not add it twice to the refresh pass.
        boundHolders.add(holder);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        boundHolders.remove(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // With one or two entries the list is finite and does not loop.
        return mData.size() > 2 ? Integer.MAX_VALUE : mData.size();
    }

    private void showCountDown(ViewHolder holder) {
        // elapsedRealtime is not affected by changes to the wall clock; for example, current_time
        // 90 bound 30.4 s ago gives passed 30, left 60, "00:01:00".
        long passed = (SystemClock.elapsedRealtime() - startTimes.get(holder.entity)) / 1000;
        long left = Long.valueOf(holder.entity.current_time) - passed;
        // Clamped so expired rows show 00:00:00 instead of negative parts.
        if (left < 0) {
            left = 0;
        }
        holder.tvCountDown.setText("还剩:" + getTimeStr(left));
    }

    /**
     * 秒数格式化为 HH:mm:ss，满一天时前面加“N天 ”
     */
    private String getTimeStr(long seconds) {
        // For example, 90061 s gives day 1, hour 1, min 1, second 1, and so "1天 01:01:01".
        long day = seconds / (60 * 60 * 24);
        long hour = seconds % (60 * 60 * 24) / (60 * 60);
        long min = seconds % (60 * 60) / 60;
        long second = seconds % 60;
        String time = String.format("%02d:%02d:%02d", hour, min, second);
        return day == 0 ? time : day + "天" + " " + time;
    }

    /**
     * 停止每秒刷新
     */
    public void onDestroy() {
        // Without this the pending tick keeps running and holds the adapter and its holders.
        handler.removeCallbacks(tick);
        boundHolders.clear();
    }

    public interface FightBugListener {
        /**
         * Receives the entry's id.
         */
        void onClick(String assOrderId);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView ivAvator;
        View layoutGoGroup;
        TextView tvName;
        TextView tvLeaveBook;
        TextView tvCountDown;
        /**
         * Replaced on each bind and read by showCountDown.
         */
        GroupBookingEntity entity;

        ViewHolder(View itemView) {
            super(itemView);
            ivAvator = itemView.findViewById(R.id.iv_avator);
            layoutGoGroup = itemView.findViewById(R.id.layout_go_group);
            tvName = itemView.findViewById(R.id.tv_name);
            tvLeaveBook = itemView.findViewById(R.id.tv_leave_book);
            tvCountDown = itemView.findViewById(R.id.tv_count_down);
        }
    }
}
