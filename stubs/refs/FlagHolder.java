// Stand-in for the Kotlin runtime's captured-variable box (Ref.BooleanRef) under another name.
package refs;

public final class FlagHolder {
    public boolean flag;
}
