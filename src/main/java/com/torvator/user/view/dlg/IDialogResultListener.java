/*
 * Callback through which a dialog hands back the value the user picked.
 */
package com.torvator.user.view.dlg;

public interface IDialogResultListener<T> {
    void onDataResult(T result);
}
