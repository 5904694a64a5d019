/*
 * Binds the home page's sectioned goods list, where header rows separate three kinds of goods
 * cards. The quick-adapter base sends header items to convertHead with the section layout and
 * other items to convert, where the item type decides which HomeBean goods bean is read. All three
 * types share goods_list_layout and differ only in the text and price format written. Header taps
 * and card taps both go to the one MyOnItemClickListener, which must be set before the user taps
 * anything.
 */
package com.eb.ddyg.mvp.home.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eb.ddyg.R;
import com.eb.ddyg.bean.home.HomeBean;
import com.eb.ddyg.bean.home.SectionMultipleItem;
import com.eb.ddyg.widget.MoneyTextView;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class HomeMultipleAdapter extends BaseSectionMultiItemQuickAdapter<SectionMultipleItem, BaseViewHolder> {


    private final Context context;
    private MyOnItemClickListener mMyOnItemClickListener;
    /**
     * Taken once from the AppComponent, so the context must be one ArmsUtils can reach an
     * AppComponent from; the loader is reused for every card image.
     */
    private final ImageLoader imageLoader;

    public HomeMultipleAdapter(int sectionHeadResId, List data, Context context) {
        super(sectionHeadResId, data);
        addItemType(1, R.layout.goods_list_layout);
        addItemType(2, R.layout.goods_list_layout);
        addItemType(3, R.layout.goods_list_layout);
        this.context = context;
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        imageLoader = appComponent.imageLoader();
    }

    /**
     * Header text comes from item.header and the visibility of the tv_more link comes from
     * isMore().
     */
    @Override
    protected void convertHead(BaseViewHolder helper, final SectionMultipleItem item) {
        helper.setVisible(R.id.tv_more, item.isMore());
        helper.setText(R.id.tv_type, item.header);

        TextView textView = helper.getView(R.id.tv_type);
        String header = item.header;
        // The left icon is set only when the header equals one of three fixed strings; any other
        // header leaves whatever drawable the recycled TextView already holds.
        if (header.equals("抢购商品")) {
            textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.sy_qianggoushangpin),null, null, null);
        }else if (header.equals("拼团商品")) {
            textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.sy_pintuanshangpin),null, null, null);
        }else if (header.equals("推荐商品")) {
            textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.sy_tuijianchangpin),null, null, null);
        }
        // The click passes the header text, so the listener tells sections apart by that string
        // alone.
        helper.getView(R.id.tv_more).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                mMyOnItemClickListener.onClickMore(item.header);
            }
        });


    }

    /**
     * Finds the image and price views once, fills them according to the item type, then wires a
     * card click. A failed image load shows img_defaultimg. An item type outside 1 to 3 matches no
     * case, so only the click listener is set for it.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, final SectionMultipleItem item) {
        ImageView ivGoodImg = helper.getView(R.id.iv_goods_img);
        MoneyTextView mtyMoney = helper.getView(R.id.mtv_money);
        switch (item.getItemType()) {
            case 1:
                // getGoods() must hold the bean that matches the item type (1 rush, 2 assemble, 3
                // recommend), or this cast throws ClassCastException.
                HomeBean.ListBean.RushGoodsBean rushGoodsBean = (HomeBean.ListBean.RushGoodsBean) item.getGoods();
                helper.setText(R.id.tv_goods_name, rushGoodsBean.getGoods_name());
                imageLoader.loadImage(context, ImageConfigImpl
                        .builder()
                        .url(rushGoodsBean.getImage())
                        .imageView(ivGoodImg)
                        .errorPic(R.drawable.img_defaultimg)
                        .build());
                // Type 1 shows a point value: getPoint on the left and a fixed unit label on the
                // right, with text size 3 and tag size 6.
                mtyMoney.setRightText("积分");
                mtyMoney.setLeftText(rushGoodsBean.getPoint());
                mtyMoney.setmTextSize(3);
                mtyMoney.setmTagSize(6);
                helper.setText(R.id.tv_goods_pepole, rushGoodsBean.getSales_num()+"人参与");

                break;
            case 2:
                HomeBean.ListBean.AssembleGoodsBean assembleGoodsBean = (HomeBean.ListBean.AssembleGoodsBean) item.getGoods();
                helper.setText(R.id.tv_goods_name, assembleGoodsBean.getGoods_name());
                imageLoader.loadImage(context, ImageConfigImpl
                        .builder()
                        .url(assembleGoodsBean.getImage())
                        .imageView(ivGoodImg)
                        .errorPic(R.drawable.img_defaultimg)
                        .build());
                // Types 2 and 3 put the price on the right and a currency sign on the left with
                // sizes 6 and 4, the mirror of the type 1 arrangement.
                mtyMoney.setRightText(assembleGoodsBean.getAssemble_price());
                mtyMoney.setLeftText("￥");
                mtyMoney.setmTextSize(6);
                mtyMoney.setmTagSize(4);
                helper.setText(R.id.tv_goods_pepole, assembleGoodsBean.getSales_num()+"人已拼");
                break;
            case 3:
                HomeBean.ListBean.RecommendGoodsBean recommendGoodsBean = (HomeBean.ListBean.RecommendGoodsBean) item.getGoods();
                // Recommended goods expose the title through getName and the sales count through
                // getSales, not the getGoods_name and getSales_num the other two beans use.
                helper.setText(R.id.tv_goods_name, recommendGoodsBean.getName());
                imageLoader.loadImage(context, ImageConfigImpl
                        .builder()
                        .url(recommendGoodsBean.getImage())
                        .imageView(ivGoodImg)
                        .errorPic(R.drawable.img_defaultimg)
                        .build());
                mtyMoney.setRightText(recommendGoodsBean.getSales_price());
                mtyMoney.setLeftText("￥");
                mtyMoney.setmTextSize(6);
                mtyMoney.setmTagSize(4);
                helper.setText(R.id.tv_goods_pepole, recommendGoodsBean.getSales()+"人购买");
                break;
        }

        // Each bind sets a new listener on the recycled item view, so a click always reports the
        // item currently bound. The goods are passed as Object, and the receiver must cast them by
        // type the same way the switch above does.
        helper.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mMyOnItemClickListener.onClickItemBean(item.getItemType(), item.getGoods());

            }
        });

    }

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        mMyOnItemClickListener = myOnItemClickListener;
    }

    /**
     * onClickItemBean receives the item type, 1 to 3, with its matching goods bean; onClickMore
     * receives the section header string.
     */
    public interface MyOnItemClickListener {
        void onClickItemBean(int type, Object goods);//item 点击事件
        void onClickMore(String header);//更多事件
    }


}
