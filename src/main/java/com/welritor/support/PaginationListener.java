package com.welritor.support;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls loadMoreItems when the list is scrolled to its last item, unless isLoading() or
 * isLastPage() is true or the list holds less than a page (such as the few rows of a loading
 * skeleton, shown while the first page is on its way). Written in Java so Kotlin callers can
 * both override the accessors as functions and use them as the properties isLoading / isLastPage.
 */
public abstract class PaginationListener extends RecyclerView.OnScrollListener {
    /**
     * A list shorter than this never triggers loadMoreItems.
     */
    private static final int PAGE_SIZE = 10;
    private final LinearLayoutManager layoutManager;
    private boolean isLoading = false;
    private boolean isLastPage = false;

    public PaginationListener(@NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // This is one past the last visible position. For example, with first visible 5 and 6
        // children on screen it gives 11, which is the end of an 11-item list.
        int lastVisible = layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition();
        // The check runs on every scroll event, so loadMoreItems should set loading to true, or it
        // fires again at each event while the list sits at its end.
        if (!isLoading() && !isLastPage() && lastVisible >= layoutManager.getItemCount()
                && layoutManager.getItemCount() >= PAGE_SIZE) {
            loadMoreItems();
        }
    }

    protected abstract void loadMoreItems();

    /**
     * onScrolled reads the accessors, not the fields, so an override takes effect.
     */
    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }
}
