// Stand-in for TransformersLayout's OnTransformersItemClickListener: a tap on the cell at a position.
package com.zaaach.transformerslayout.listener;

public interface OnTransformersItemClickListener {
    void onItemClick(int position);
}
