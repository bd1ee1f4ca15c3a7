package unnamed;

import java.util.Random;

/**
 * Source of random numbers; DEFAULT is shared by the whole app.
 */
public final class RandomSource {
    public static final RandomSource DEFAULT = new RandomSource(new Random());
    public final Random random;

    public RandomSource(Random random) {
        this.random = random;
    }

    /**
     * Returns a number from 0 up to, but not including, bound.
     */
    public int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
