package unnamed;

/**
 * Base of the lambdas passed as functions; arity is the number of parameters they take.
 */
public abstract class KotlinLambda {
    public final int arity;

    public KotlinLambda(int arity) {
        this.arity = arity;
    }
}
