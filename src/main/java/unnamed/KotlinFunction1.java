package unnamed;

/**
 * A function of one parameter. P and R name the parameter and result types for readers;
 * invoke itself takes and returns Object.
 */
public interface KotlinFunction1<P, R> {
    Object invoke(Object p);
}
