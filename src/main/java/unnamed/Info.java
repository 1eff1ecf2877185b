package unnamed;

/**
 * Holds a numeric code together with a title and a text string.
 */
public final class Info {
    public int code;
    public String text;
    public String title;
}
