/*
 * Pairs an integer code with an optional tag object; the one-argument constructor leaves tag null.
 */
package app.util2;

public class TaggedValue {
    public int code;
    public Object tag;

    public TaggedValue(int code) {
        this.code = code;
    }
    public Object getTag() {
        return tag;
    }

    public int getCode() {
        return code;
    }

    public TaggedValue(int code, Object tag) {
        this.code = code;
        this.tag = tag;
    }
}
