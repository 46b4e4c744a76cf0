// Stand-in for DUtil's DownloadManger (name spelt as the app imports it). The app only keeps a field of this
// type and stops a download by URL; with no download started here, destroy has nothing to stop.
package com.othershe.dutil.download;

public class DownloadManger {
    /** Stops and forgets the download of this URL, if one is running. */
    public void destroy(String url) {
    }
}
