package cn.brimetec.chat.kit.search;

import android.app.Activity;

import java.util.List;
import java.util.function.Consumer;

/**
 * One kind of thing SearchActivity finds: search() hands its results back (on the main thread),
 * title() labels a result and onClick() opens it.
 */
public abstract class SearchableModule<T> {

    public abstract void search(String keyword, Consumer<List<T>> results);

    public abstract CharSequence title(T item);

    public abstract void onClick(Activity activity, T item);
}
