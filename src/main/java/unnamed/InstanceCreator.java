package unnamed;

import com.quamelio.meetgitlsnow.remote.MyRetrofitFactory;

/**
 * Creator of App's one binding: a new MyRetrofitFactory each time it is called.
 */
public final class InstanceCreator extends KotlinLambda implements KotlinFunction1<KodeinContainer, MyRetrofitFactory> {
    /** The lambda that declared the binding. */
    public final KotlinLambda owner;

    public InstanceCreator(KotlinLambda owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object kodein) {
        return new MyRetrofitFactory();
    }
}
