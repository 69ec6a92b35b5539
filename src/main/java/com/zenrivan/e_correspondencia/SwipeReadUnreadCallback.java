package com.zenrivan.e_correspondencia;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe on a mailbox row: left marks it read, right unread (the list decides in onSwiped).
 * Rows are not moved.
 */
public class SwipeReadUnreadCallback extends ItemTouchHelper.SimpleCallback {

    public Context context;

    public SwipeReadUnreadCallback(Context context) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.context = context;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
