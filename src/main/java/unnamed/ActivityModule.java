package unnamed;

import android.app.Activity;

/**
 * Binds the component of a KodeinActivity as Activity.
 */
public final class ActivityModule extends KotlinLambda implements KotlinFunction1<KodeinContainer.Builder, KotlinUnit> {
    public final Activity activity;

    public ActivityModule(Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object builder) {
        ((KodeinContainer.Builder) builder).bindInstance(Activity.class, activity);
        return KotlinUnit.INSTANCE;
    }
}
