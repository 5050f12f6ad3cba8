/*
 * RecyclerView decoration that adds spacing below each item and, in grid mode, on both sides. It
 * can leave the header at adapter position 0 without spacing.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    //分隔线大小
    private int dividerHeight;
    private boolean hasHead;
    private boolean isGrid;


    /**
     * @param dividerHeight 分割线高度
     * @param isGrid        是否是grid格式
     * @param hasHead       是否具有头部view,
     */
    public DividerItemDecoration(int dividerHeight, boolean isGrid, boolean hasHead) {
        this.dividerHeight = dividerHeight;
        this.hasHead = hasHead;
        this.isGrid = isGrid;
    }

    /**
     * isGrid stays false here, so only bottom spacing is applied.
     */
    public DividerItemDecoration(int dividerHeight, boolean hasHead) {
        this.dividerHeight = dividerHeight;
        this.hasHead = hasHead;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This can be RecyclerView.NO_POSITION for a view being removed, which falls into the
        // spacing branch.
        int position = parent.getChildAdapterPosition(view);
        if (hasHead && 0 == position) {
            // 添加了header的情况下，头部view不添加间隔
        } else {
            if (isGrid) {
                // grid 格式的间隔
                outRect.left = dividerHeight - dividerHeight / 2;
                outRect.right = dividerHeight - dividerHeight / 2;
            }
            outRect.bottom = dividerHeight;
        }
    }
}
