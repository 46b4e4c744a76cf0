// Stand-in for the Cookie library's OnActionClickListener: called when the bar's action is tapped.
package com.liuguangqiang.cookie;

public interface OnActionClickListener {
    void onClick();
}
