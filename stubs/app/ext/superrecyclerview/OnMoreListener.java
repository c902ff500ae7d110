/*
 * Stand-in for the SuperRecyclerView list library, whose served release is built on the pre-androidx
 * support library and so cannot be used here. Written from this app's calls alone: only the members
 * it calls, handing the work on to androidx.
 */
package ext.superrecyclerview;

/** Told when the list's last visible row comes near its end. */
public interface OnMoreListener {
    void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}
