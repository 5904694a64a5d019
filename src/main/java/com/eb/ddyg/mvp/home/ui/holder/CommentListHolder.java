/*
 * Binds one product comment: the user's avatar and name, the time text, the comment body, a star
 * rating parsed from the score string, and a four-column grid of the comment's images. When images
 * exist, a nested adapter is built for them on each bind, and a tap on any image opens a picture
 * preview of the whole set starting at the tapped picture. Without images, the grid's adapter is
 * cleared.
 */
package com.eb.ddyg.mvp.home.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.CommentListBean;
import com.eb.ddyg.widget.MyRatingBar;
import com.eb.ddyg.widget.RoundImageView;
import com.eb.ddyg.widget.adapter.CommonAdapter;
import com.eb.ddyg.widget.adapter.MultiItemTypeAdapter;
import com.eb.ddyg.widget.adapter.ViewHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CommentListHolder extends BaseHolder<CommentListBean.ListBean.DataBean> {
    @BindView(R.id.iv_img)
    RoundImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ssv)
    MyRatingBar ssv;
    @BindView(R.id.rl_list_comment_img)
    RecyclerView rlListCommentImg;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    private final Context mContext;
    private final ImageLoader imageLoader;

    public CommentListHolder(View itemView, Context mContet) {
        super(itemView);
        mContext = mContet;
        imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
    }

    @Override
    public void setData(@NonNull CommentListBean.ListBean.DataBean data, int position) {
        // The user object must be present, since both the avatar URL and the username are read
        // from it without a check.
        imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .imageView(ivImg)
                .url(data.getUser().getPortrait())
                .errorPic(R.drawable.img_defaultimg)
                .build());
        tvName.setText(data.getUser().getUsername());
        tvTime.setText(data.getCreated_at_format());
        tvComment.setText(data.getContent());
        String score = data.getScore();
        // An empty or null score gives zero stars. Any other value goes through Float.parseFloat,
        // so a score of "4.5" sets 4.5 stars and a non-numeric score throws NumberFormatException.
        if (!TextUtils.isEmpty(score)) {
            ssv.setStarRating(Float.parseFloat(score));
        } else {
            ssv.setStarRating(0f);
        }
        if (data.getImages() != null) {
            // Preview entries are built once per bind in the same order as the image URLs, so the
            // tapped grid position indexes the matching entry; each entry carries only the path.
            List<LocalMedia> medias = new ArrayList<>();
            for (String imgList : data.getImages()) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(imgList);
                medias.add(localMedia);
            }
            CommonAdapter<String> commonAdapter = new CommonAdapter<String>(mContext, R.layout.img_details, data.getImages()) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {
                    ImageView img = holder.getView(R.id.iv_img);
                    imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                            .imageView(img)
                            .url(s)
                            .errorPic(R.drawable.img_defaultimg)
                            .build());
                }
            };
            rlListCommentImg.setLayoutManager(new GridLayoutManager(mContext, 4));
            rlListCommentImg.setAdapter(commonAdapter);
            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The preview is started from whichever activity the app manager reports as
                    // current, not from the holder's context.
                    PictureSelector.create(AppManager.getAppManager().getCurrentActivity())
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, medias);
                }
            });
        } else {
            // Clearing the adapter keeps a recycled row from showing the previous comment's
            // images.
            rlListCommentImg.setAdapter(null);
        }
    }
}
