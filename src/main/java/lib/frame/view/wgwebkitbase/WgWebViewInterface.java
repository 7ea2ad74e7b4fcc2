/*
 * Callbacks given to the view and chrome clients for page progress, title, errors and links.
 */
package lib.frame.view.wgwebkitbase;

public interface WgWebViewInterface {

    void onProgressChanged(int newProgress);

    void receiveTitle(String title);

    void onError(final String description);

    void onPageStart();

    void onPageFinish();

    boolean onUrlLink(String url);

}
