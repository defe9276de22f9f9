// Pass-through to kotlin.jvm.internal.FunctionReferenceImpl: the base class of the code's function references.
package jvm;

public abstract class FunctionReferenceImpl extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
