// Stand-in for the Kotlin runtime's default random source under another name; hands on to
// kotlin-stdlib's Random.Default.
package random;

import kotlin.random.Random;

public final class RandomSource {
    public static final RandomSource DEFAULT = new RandomSource();

    private RandomSource() {
    }

    public int nextInt() {
        return Random.Default.nextInt();
    }
}
