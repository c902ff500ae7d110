/*
 * Stand-in for the SuperRecyclerView list library, whose served release is built on the pre-androidx
 * support library and so cannot be used here. Written from this app's calls alone: only the members
 * it calls, handing the work on to androidx.
 */
package ext.superrecyclerview.swipe;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/** The default item animations, but setSkipNext(true) lets the next removal go without one. */
public class SparseItemRemoveAnimator extends DefaultItemAnimator {

    private boolean mSkipNext;

    public void setSkipNext(boolean skipNext) {
        mSkipNext = skipNext;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        if (mSkipNext) {
            mSkipNext = false;
            dispatchRemoveFinished(holder);
            return false;
        }
        return super.animateRemove(holder);
    }
}
