/*
 * Base for paged comment lists: subclasses send the request for currentPage in loadNextPage and
 * report back through onLoadSucceeded or onLoadFailed. Pull-to-refresh and the first display
 * restart at page 1, the "Load more" footer asks for the next page, and each row's contact and
 * delete buttons carry their item to the overridable hooks. Subclasses subscribe in
 * subscribeStatusChanges, which runs before the first load.
 */
package com.garvono.manager.window;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.*;
import android.widget.*;

import com.garvono.manager.R;
import com.garvono.manager.common.Utils;
import com.zhy.m.permission.MPermissions;

import java.util.List;

/** A paged list with buttons per row; currentPage is the next page to load. */
public abstract class BaseListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    protected int currentPage = 1;
    private SwipeRefreshLayout refreshLayout;
    private ArrayAdapter<Object> adapter;
    private Button loadMore;

    /**
     * Must request page currentPage; the counter is not advanced here, only by a successful load.
     */
    protected abstract void loadNextPage();

    /**
     * Called once per view, just before the first load, so its subscriptions exist when the first
     * reply arrives.
     */
    protected abstract void subscribeStatusChanges();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        ListView listView = view.findViewById(R.id.list);
        loadMore = new Button(getActivity());
        loadMore.setText("Load more");
        loadMore.setOnClickListener(this);
        // The footer is not selectable, so tapping it runs only its own click listener and not
        // onItemClick.
        listView.addFooterView(loadMore, null, false);
        adapter = new ArrayAdapter<Object>(getActivity(), R.layout.item_bad_comment, R.id.text) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                // Rows are recycled, so the tags are set on every bind; otherwise a reused row
                // would pass its earlier item to the button handlers.
                for (int button : new int[]{R.id.contact, R.id.delete}) {
                    row.findViewById(button).setTag(getItem(position));
                    row.findViewById(button).setOnClickListener(BaseListFragment.this);
                }
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                BaseListFragment.this.onItemClick(parent.getItemAtPosition(position));
            }
        });
        subscribeStatusChanges();
        onRefresh();
    }

    /** A row's button or "load more". */
    @Override
    public void onClick(View view) {
        // The footer button has no id, so it falls through to loadNextPage.
        if (view.getId() == R.id.contact) {
            onItemContact(view.getTag());
        } else if (view.getId() == R.id.delete) {
            onItemDelete(view.getTag());
        } else {
            loadNextPage();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onLoadSucceeded clear the list instead of appending to it.
        currentPage = 1;
        loadNextPage();
    }

    protected void onLoadSucceeded(int pageCount, List<?> list) {
        refreshLayout.setRefreshing(false);
        // E.g. with pageCount 3, page 1 clears and fills the list, currentPage becomes 2 and Load
        // more shows; after page 3 it becomes 4 and Load more hides. A pageCount of 0 hides it
        // after the first load.
        if (currentPage == 1) {
            adapter.clear();
        }
        adapter.addAll(list);
        currentPage++;
        loadMore.setVisibility(currentPage <= pageCount ? View.VISIBLE : View.GONE);
    }

    /**
     * currentPage is left unchanged, so the next load asks for the same page again.
     */
    protected void onLoadFailed(String msg) {
        refreshLayout.setRefreshing(false);
        Utils.showToast(getActivity(), msg);
    }

    public void onItemClick(Object itemData) {
    }

    public void onItemContact(Object itemData) {
    }

    public void onItemDelete(Object itemData) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands permission results to MPermissions together with this fragment.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
