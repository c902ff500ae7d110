package com.daltaria.kpoprocks.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaria.kpoprocks.R;
import com.daltaria.kpoprocks.entities.Song;

import java.util.List;

/**
 * Lists songs by title. The list it is given is the one it shows and changes.
 */
public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.ViewHolder> {

    private final List<Object> items;

    public HomeListAdapter(List<Object> items) {
        this.items = items;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.song_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((Song) items.get(position)).Title());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void remove(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Makes the shown rows equal songs, in its order: rows not in it go, then each song is inserted
     * or moved to its place, so the rows animate.
     */
    public void animateTo(List<Song> songs) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!songs.contains(items.get(i))) {
                remove(i);
            }
        }
        for (int i = 0; i < songs.size(); i++) {
            Song song = songs.get(i);
            int from = items.indexOf(song);
            if (from < 0) {
                items.add(i, song);
                notifyItemInserted(i);
            } else if (from != i) {
                items.add(i, items.remove(from));
                notifyItemMoved(from, i);
            }
        }
    }
}
