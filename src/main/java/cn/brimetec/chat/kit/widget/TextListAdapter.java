/*
 * Keeps its own copy of the items plus a set of checked items. setItems refreshes the whole list.
 * onBindViewHolder labels each row with the label function and, in checkable mode, ticks the row
 * when its item is in the set. Row clicks go to the listener with that row's item.
 */
package cn.brimetec.chat.kit.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

/**
 * The kit's plain list: one text row per item (android.R.layout.simple_list_item_1), or with
 * checkable rows (simple_list_item_multiple_choice) the items in checked() show ticked.
 */
public class TextListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    private final List<T> items = new ArrayList<>();
    /**
     * Membership uses the items' equals and hashCode. This class only reads the set, so changes
     * made through checked() show only once the rows are bound again, for example after
     * notifyDataSetChanged.
     */
    private final Set<T> checked = new HashSet<>();
    private final Function<T, CharSequence> label;
    private final boolean checkable;
    private OnItemClickListener<T> clickListener;

    public TextListAdapter(Function<T, CharSequence> label, boolean checkable) {
        this.label = label;
        this.checkable = checkable;
    }

    /**
     * Copies into its own list, so later changes to newItems do not reach the adapter; the checked
     * set is left as it is.
     */
    public void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        // Returns the live list, not a copy; editing it without a notify call leaves the rows
        // stale.
        return items;
    }

    public Set<T> checked() {
        return checked;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both platform layouts have a TextView as their root, and the multiple-choice one is a
        // CheckedTextView, which the Checkable cast in onBindViewHolder relies on.
        int layout = checkable ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        TextView textView = (TextView) holder.itemView;
        textView.setText(label.apply(item));
        if (checkable) ((Checkable) textView).setChecked(checked.contains(item));
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks; the item itself is captured at bind time.
        textView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onItemClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
