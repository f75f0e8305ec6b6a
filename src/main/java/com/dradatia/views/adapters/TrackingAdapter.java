/*
 * Shows a parcel's tracking history as row_tracking rows, one per ParcelsStatus, with the status
 * text, a line naming the place and reason, and the status date. notifyList appends a page and
 * announces only the inserted range, while clearList empties the list and redraws it.
 */
package com.dradatia.views.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;
import com.dradatia.models.laravel.ParcelsStatus;

import java.util.ArrayList;
import java.util.List;

public class TrackingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<ParcelsStatus> parcelsStatuses = new ArrayList<>();
    int previousPosition = 0;

    public TrackingAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tracking, parent, false);
        return new MenuItemViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        MenuItemViewHolder itemHolder = (MenuItemViewHolder)holder;

        itemHolder.txtStatus.setText(parcelsStatuses.get(position).getStatus());
        // Joins the wilaya name and the commune name with a form feed character, then adds a
        // newline and the reason. Concatenating a null field yields the text "null", and
        // replaceAll strips every occurrence of it, so a missing reason leaves the place names
        // followed by an empty line.
        itemHolder.txtReason.setText((parcelsStatuses.get(position).getWilaya_name() +"\f"+ parcelsStatuses.get(position).getCommune_name() +"\n"+ parcelsStatuses.get(position).getReason()).replaceAll("null",""));
        // The status date is shown exactly as received.
        itemHolder.txtDateStatus.setText(parcelsStatuses.get(position).getDate_status());

        previousPosition = position;
    }

    public void notifyList(List<ParcelsStatus> parcelsStatuses) {
        // Appending at the old size keeps earlier rows bound. With 3 statuses shown and 2 more
        // added, positions 3 and 4 are announced as inserted.
        int positionStart = this.parcelsStatuses.size();
        this.parcelsStatuses.addAll(parcelsStatuses);
        notifyItemRangeInserted(positionStart, parcelsStatuses.size());
    }

    public void clearList(){
        parcelsStatuses.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return parcelsStatuses != null ? parcelsStatuses.size() : 0;
    }

    /* ViewHolder for row */

    protected static class MenuItemViewHolder extends RecyclerView.ViewHolder{

        TextView txtStatus;
        TextView txtReason;
        TextView txtDateStatus;

        public MenuItemViewHolder (View view){
            super(view);

            txtStatus = view.findViewById(R.id.txt_status);
            txtReason = view.findViewById(R.id.txt_reason);
            txtDateStatus = view.findViewById(R.id.txt_date_status);
        }
    }
}
