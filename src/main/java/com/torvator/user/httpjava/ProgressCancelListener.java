/*
 * Callback through which a progress dialog tells its owner that the user cancelled it.
 */
package com.torvator.user.httpjava;

public interface ProgressCancelListener {
    void onCancelProgress();
}
