// Pass-through to kotlin.jvm.internal.Lambda: the base class of the code's function objects.
package app.internal;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
