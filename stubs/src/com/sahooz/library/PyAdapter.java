// Stand-in for the country-picker's PyAdapter: sorts the entries by pinyin and puts a letter row before each
// group, so a side bar letter can be mapped to its list position.
package com.sahooz.library;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int TYPE_LETTER = 0;
    public static final int TYPE_OTHER = 1;

    private final List<PyEntity> items = new ArrayList<>();

    public static class LetterEntity implements PyEntity {
        public final String letter;

        public LetterEntity(String letter) {
            this.letter = letter;
        }

        @Override
        public String getPinyin() {
            return letter;
        }
    }

    public PyAdapter(List<? extends PyEntity> entities) {
        update(entities);
    }

    private static String letterOf(PyEntity entity) {
        String pinyin = entity.getPinyin();
        char first = pinyin == null || pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /** Rebuilds the rows from the entries: letters A-Z in order, then "#" for the rest. */
    public void update(List<? extends PyEntity> entities) {
        List<PyEntity> sorted = new ArrayList<>(entities);
        Collections.sort(sorted, (a, b) -> {
            String la = letterOf(a);
            String lb = letterOf(b);
            if (!la.equals(lb)) {
                return la.equals("#") ? 1 : lb.equals("#") ? -1 : la.compareTo(lb);
            }
            return a.getPinyin().compareToIgnoreCase(b.getPinyin());
        });
        items.clear();
        String last = null;
        for (PyEntity entity : sorted) {
            String letter = letterOf(entity);
            if (!letter.equals(last)) {
                items.add(new LetterEntity(letter));
                last = letter;
            }
            items.add(entity);
        }
        notifyDataSetChanged();
    }

    /** The row of the letter's header, or -1 when no entry starts with it. */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < items.size(); i++) {
            PyEntity item = items.get(i);
            if (item instanceof LetterEntity && ((LetterEntity) item).letter.equalsIgnoreCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof LetterEntity ? TYPE_LETTER : TYPE_OTHER;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_LETTER ? onCreateLetterHolder(parent, viewType) : onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        PyEntity item = items.get(position);
        if (item instanceof LetterEntity) {
            onBindLetterHolder(holder, (LetterEntity) item, position);
        } else {
            onBindHolder(holder, item, position);
        }
    }

    public abstract VH onCreateLetterHolder(ViewGroup parent, int viewType);

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindHolder(VH holder, PyEntity entity, int position);

    public abstract void onBindLetterHolder(VH holder, LetterEntity entity, int position);
}
