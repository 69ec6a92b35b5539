package com.elroro.listeners;

/** A row of a list was tapped. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
