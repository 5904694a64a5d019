/*
 * Shows a row of image URLs followed by one extra trailing cell for adding another image. Each URL
 * is loaded through the image loader taken from the app component. Callers append URLs with
 * setListData or setAllData, and both redraw the whole list. Taps reach an OnItemOnClickListener
 * as either an item click or a delete click, each carrying the adapter position. releaseAllHolder
 * walks a RecyclerView's attached children and clears the image loads of this adapter's holders.
 */
package com.eb.ddyg.mvp.mine.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eb.ddyg.R;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AddOneImgAdapter extends RecyclerView.Adapter<AddOneImgAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Holds only real image URLs. Positions 0 to size-1 map to entries, and position size is the
     * add cell.
     */
    private List<String> mData = new ArrayList<>();


    private OnItemOnClickListener mOnItemOnClickListener;
    private ImageLoader mImageLoader;
    private AppComponent mAppComponent;

    /**
     * The app component and its image loader are looked up once here and reused for every bind and
     * release.
     */
    public AddOneImgAdapter(Context context) {
        mContext = context;
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        mImageLoader = mAppComponent.imageLoader();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_img, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        Timber.e("AddOneImgAdapter>>position==" + position);
        Timber.e("AddOneImgAdapter>>mData.size()==" + mData.size());


        // the extra last item is the "add image" button
        if (position == mData.size()) {
            // The add cell shows the upload drawable and hides the delete icon, because there is
            // nothing to remove.
            holder.mImg.setImageResource(R.drawable.cwhhr_sqcwhhr_shangchuan);
            holder.mDelete.setVisibility(View.GONE);
        } else {
            String picUrl = mData.get(position);
            mImageLoader.loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(picUrl)
                    .imageView(holder.mImg)
                    .build());

            // Delete is made visible again here because a recycled holder may last have been the
            // add cell, with the icon hidden.
            holder.mDelete.setVisibility(View.VISIBLE);
        }


        // Both listeners capture the bound position. The add cell reports position == mData.size()
        // through OnItemOnClick, so the receiver can tell it apart from an image. For example,
        // with 2 URLs, tapping the third cell calls OnItemOnClick(2).
        holder.mImg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mOnItemOnClickListener.OnItemOnClick(position);
            }
        });

        holder.mDelete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mOnItemOnClickListener.OnDeleteClick(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Adds one for the add cell: an empty list still shows 1 cell, and 3 URLs show 4.
        return mData.size() + 1;
    }

    /**
     * Returns the backing list itself, so edits made by the caller appear after the next notify.
     */
    public List<String> getmData() {
        return mData;
    }

    /**
     * Appends one URL, duplicates included, and redraws every cell.
     */
    public void setListData(String imgUrl) {
        mData.add(imgUrl);
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so passing the same list twice doubles its entries.
     */
    public void setAllData(List<String> imgUrls) {
        mData.addAll(imgUrls);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImg;
        private ImageView mDelete;

        public ViewHolder(View itemView) {
            super(itemView);


            mImg = itemView.findViewById(R.id.iv_img);
            mDelete = itemView.findViewById(R.id.iv_delete);

        }

        /**
         * Cancels or clears the image request on this holder's picture view, using the application
         * from the app component.
         */
        protected void onRelease() {
            //释放资源
            mImageLoader.clear(mAppComponent.application(), ImageConfigImpl.builder()
                    .imageViews(mImg)
                    .build());
        }
    }


    /**
     * Both callbacks receive the adapter position. OnDeleteClick can only come from real images,
     * because the add cell hides its delete view.
     */
    public interface OnItemOnClickListener {
        void OnItemOnClick(int position);

        void OnDeleteClick(int position);
    }

    public void setOnItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        mOnItemOnClickListener = onItemOnClickListener;
    }

    /**
     * A null RecyclerView is ignored. Children are visited from last to first, and holders of
     * other types are skipped. Only attached children are reached, not holders sitting in the
     * recycle pool.
     */
    public static void releaseAllHolder(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            final View view = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder != null && viewHolder instanceof ViewHolder) {
                ((ViewHolder) viewHolder).onRelease();
            }
        }
    }

}
