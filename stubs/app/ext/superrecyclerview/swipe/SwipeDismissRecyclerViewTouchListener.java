/*
 * Stand-in for the SuperRecyclerView list library, whose served release is built on the pre-androidx
 * support library and so cannot be used here. Written from this app's calls alone: only the members
 * it calls, handing the work on to androidx.
 */
package ext.superrecyclerview.swipe;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Hands sideways swipes of a RecyclerView's rows on to ItemTouchHelper and reports the rows swiped away. */
public class SwipeDismissRecyclerViewTouchListener extends ItemTouchHelper.SimpleCallback {

    public interface DismissCallbacks {
        boolean canDismiss(int position);

        void onDismiss(RecyclerView recyclerView, int[] reverseSortedPositions);
    }

    private final RecyclerView mRecyclerView;
    private final DismissCallbacks mCallbacks;

    public SwipeDismissRecyclerViewTouchListener(RecyclerView recyclerView, DismissCallbacks callbacks) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        mRecyclerView = recyclerView;
        mCallbacks = callbacks;
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        return mCallbacks.canDismiss(holder.getAdapterPosition()) ? super.getSwipeDirs(recyclerView, holder) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        mCallbacks.onDismiss(mRecyclerView, new int[] {holder.getAdapterPosition()});
    }
}
