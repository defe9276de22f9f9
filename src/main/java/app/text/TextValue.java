/*
 * Abstract string value that subclasses read via getText and replace via setText.
 */
package app.text;

public abstract class TextValue {
    public abstract void setText(String text);
    public abstract String getText();
}
