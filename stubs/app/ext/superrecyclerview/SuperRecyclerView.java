/*
 * Stand-in for the SuperRecyclerView list library, whose served release is built on the pre-androidx
 * support library and so cannot be used here. Written from this app's calls alone: only the members
 * it calls, handing the work on to androidx.
 */
package ext.superrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ext.superrecyclerview.swipe.SwipeDismissRecyclerViewTouchListener;

/**
 * A RecyclerView inside a SwipeRefreshLayout, with a progress indicator shown until the list has an
 * adapter or hideProgress is called.
 */
public class SuperRecyclerView extends FrameLayout {

    private final RecyclerView mRecycler;
    private final SwipeRefreshLayout mRefreshLayout;
    private final ProgressBar mProgress;

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecycler = new RecyclerView(context);
        mRefreshLayout = new SwipeRefreshLayout(context);
        mRefreshLayout.addView(mRecycler);
        addView(mRefreshLayout);
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecycler.setAdapter(adapter);
        hideProgress();
    }

    public void hideProgress() {
        mProgress.setVisibility(GONE);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshingColorResources(int... colorResIds) {
        mRefreshLayout.setColorSchemeResources(colorResIds);
    }

    /** Asks listener for more once the last visible row is max rows or fewer from the end. */
    public void setupMoreListener(final OnMoreListener listener, final int max) {
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int total = manager.getItemCount();
                int last = manager.findLastVisibleItemPosition();
                if (total > 0 && total - 1 - last <= max) {
                    listener.onMoreAsked(total, max, last);
                }
            }
        });
    }

    /** Lets rows be swiped away sideways, as callbacks allow and are told. */
    public void setupSwipeToDismiss(SwipeDismissRecyclerViewTouchListener.DismissCallbacks callbacks) {
        new SwipeDismissRecyclerViewTouchListener(mRecycler, callbacks);
    }
}
