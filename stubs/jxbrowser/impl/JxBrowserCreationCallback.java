// Stand-in for the creation callback of the jxbrowser.impl wrapper (an embedded native browser no registry serves).
package jxbrowser.impl;

public interface JxBrowserCreationCallback {

	void browserCreated(JxBrowser browser);

	void browserCreationFailed(Throwable throwable);
}
