/*
 * Callback that receives the string row tapped in SelectPopWindow.
 */
package com.torvator.user.view.popwindow;

public interface OnPopSelectItemListener {
    void  onItemClick(String title);

}
