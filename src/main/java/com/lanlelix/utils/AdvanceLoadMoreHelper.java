package com.lanlelix.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlelix.ui.common.callbacks.OnLoadMoreListener;

/**
 * Asks for the next page when a list is scrolled down to its last item. The screen's own flags
 * decide whether a request follows.
 */
public class AdvanceLoadMoreHelper {

    public AdvanceLoadMoreHelper(RecyclerView recyclerView, final OnLoadMoreListener onLoadMoreListener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (dy <= 0 || !(view.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }
}
