/*
 * Shows picked images as a grid of cells followed by one extra "add picture" cell. Positions below
 * the list size load the image at that media path and show a delete icon. The last position shows
 * the add drawable with the delete icon hidden. Taps on the image and the delete icon go to an
 * OnListenerItem set by the caller, which changes the list and refreshes the adapter.
 */
package com.eb.ddyg.mvp.order.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eb.ddyg.R;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ImageAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * The caller's list is stored as is, so changes the caller makes to it show up on the next
     * refresh.
     */
    private List<LocalMedia> mImgData;
    /**
     * Must be set through setOnListenerItem before the user taps a cell, because both click
     * handlers call it without checking.
     */
    private OnListenerItem mOnListener;
    private final ImageLoader imageLoader;

    public ImageAddAdapter(Context context, List<LocalMedia> mImgData) {
        this.mContext = context;
        this.mImgData = mImgData;
        mInflater = LayoutInflater.from(mContext);
        // Image loader taken from the app component reachable from the given context.
        imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = mInflater.inflate(R.layout.list_img, viewGroup, false);
        return new ImageAddAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {

        if (viewHolder instanceof ImageAddAdapterViewHolder) {

            // the last slot is the "add picture" button
            if (i == mImgData.size()) {
                ((ImageAddAdapterViewHolder) viewHolder).imageView.setImageResource(R.drawable.btn_addpic);
                ((ImageAddAdapterViewHolder) viewHolder).ivDelete.setVisibility(View.GONE);


            } else {
                // Loads from the media's local path and shows the default image if loading fails.
                imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                        .url(mImgData.get(i).getPath())
                        .imageView(((ImageAddAdapterViewHolder) viewHolder).imageView)
                        .errorPic(R.drawable.img_defaultimg)
                        .build());
                ((ImageAddAdapterViewHolder) viewHolder).ivDelete.setVisibility(View.VISIBLE);
            }
            ((ImageAddAdapterViewHolder) viewHolder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bound position; for the add slot it equals mImgData.size(), which
                    // tells the listener an add was tapped rather than an image.
                    mOnListener.onItem(i);
                }
            });

            ((ImageAddAdapterViewHolder) viewHolder).ivDelete.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The delete icon is hidden on the add slot, so onDelete receives only image
                    // positions.
                    mOnListener.onDelete(i);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // One more than the image count for the add slot, so an empty list still shows one cell.
        return mImgData.size()+1;
    }


    public class ImageAddAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView ivDelete;

        public ImageAddAdapterViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            ivDelete = itemView.findViewById(R.id.iv_delete);

        }
    }

    /**
     * 条目点击事件
     */
    public interface OnListenerItem {
        /**
         * Receives the tapped position, including the add slot's position.
         */
        void onItem(int position);

        /**
         * Receives the position of the image whose delete icon was tapped.
         */
        void onDelete(int position);
    }

    public void setOnListenerItem(OnListenerItem onListenerItem) {
        mOnListener = onListenerItem;
    }
}
