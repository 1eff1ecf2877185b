/*
 * Pairs an image with an expiry value and its creation time in milliseconds.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class CachedImage {
    public Image image = null;
    public long expiry = 0L;
    public long createdAt = System.currentTimeMillis();
}
