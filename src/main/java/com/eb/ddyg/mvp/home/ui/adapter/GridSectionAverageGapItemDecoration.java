/*
 * Computes per-item offsets for a GridLayoutManager list so the cells in each run of items
 * narrower than a row get equal widths and even gaps. Each call converts the dp settings to pixels
 * with the display density, splits the horizontal space by column, then scans neighbouring items
 * to find the section's first and last rows. Full-width items, and any layout manager that is not
 * a grid, get no offset.
 */
package com.eb.ddyg.mvp.home.ui.adapter;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * GridLayoutManager 的分组等宽间距：占满一行的条目（头部、分组标题）把列表分成若干组，
 * 组内格子之间留 gapHorizontal / gapVertical，组的左右边留 sectionEdgeHPadding，
 * 组的第一行上方和最后一行下方留 sectionEdgeVPadding，每个格子的宽度相同。单位都是 dp。
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private final float gapHorizontalDp;
    private final float gapVerticalDp;
    private final float sectionEdgeHPaddingDp;
    private final float sectionEdgeVPaddingDp;

    public GridSectionAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp,
                                               float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        this.gapHorizontalDp = gapHorizontalDp;
        this.gapVerticalDp = gapVerticalDp;
        this.sectionEdgeHPaddingDp = sectionEdgeHPaddingDp;
        this.sectionEdgeVPaddingDp = sectionEdgeVPaddingDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        // NO_POSITION marks a view with no adapter position, such as one being removed, and such a
        // view is left without offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        int spanCount = layoutManager.getSpanCount();
        int spanSize = lookup.getSpanSize(position);
        // 占满一行的条目不加间距
        if (spanSize >= spanCount) {
            return;
        }
        float density = parent.getResources().getDisplayMetrics().density;
        float gapH = gapHorizontalDp * density;
        float gapV = gapVerticalDp * density;
        float edgeH = sectionEdgeHPaddingDp * density;
        float edgeV = sectionEdgeVPaddingDp * density;

        // 横向：每列分到的左右间距之和相同，列宽因此相等
        int columns = spanCount / spanSize;
        int column = lookup.getSpanIndex(position, spanCount) / spanSize;
        // Each column's left and right offsets add up to the same amount. Example: edgeH 10, gapH
        // 8 and 3 columns give each = 12, so the columns get 10/2, 6/6 and 2/10, and every inner
        // gap is 2 + 6 = 8.
        float each = (2 * edgeH + (columns - 1) * gapH) / columns;
        float left = edgeH + column * (gapH - each);
        outRect.left = Math.round(left);
        outRect.right = Math.round(each - left);

        // 纵向：找出本组的第一个和最后一个格子
        int itemCount = parent.getAdapter().getItemCount();
        int sectionStart = position;
        // Walks back until position 0 or a full-width item. The cost grows with section length,
        // and it is paid for each item.
        while (sectionStart > 0 && lookup.getSpanSize(sectionStart - 1) < spanCount) {
            sectionStart--;
        }
        int sectionEnd = position;
        while (sectionEnd < itemCount - 1 && lookup.getSpanSize(sectionEnd + 1) < spanCount) {
            sectionEnd++;
        }
        int row = lookup.getSpanGroupIndex(position, spanCount);
        // The first row of the section gets the outer edge and later rows get gapV as the space
        // above them. Only the last row gets a bottom offset, because each inner row's gap already
        // comes from the row below.
        outRect.top = Math.round(row == lookup.getSpanGroupIndex(sectionStart, spanCount) ? edgeV : gapV);
        outRect.bottom = Math.round(row == lookup.getSpanGroupIndex(sectionEnd, spanCount) ? edgeV : 0);
    }
}
