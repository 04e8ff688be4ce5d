// Stand-in for the Kotlin runtime's two-argument function type under another name.
package functions;

public interface Function2 extends kotlin.jvm.functions.Function2 {
}
