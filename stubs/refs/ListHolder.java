// Stand-in for the Kotlin runtime's captured-variable box (Ref.ObjectRef) under another name.
package refs;

public final class ListHolder {
    public Object values;
}
