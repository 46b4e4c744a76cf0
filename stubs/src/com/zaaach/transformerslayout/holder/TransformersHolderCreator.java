// Stand-in for TransformersLayout's TransformersHolderCreator<T>: the cell layout and the Holder that binds it.
package com.zaaach.transformerslayout.holder;

import android.view.View;

public interface TransformersHolderCreator<T> {
    Holder<T> createHolder(View itemView);

    int getLayoutId();
}
