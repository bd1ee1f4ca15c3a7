package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Binds the component of a KodeinAppCompatActivity as AppCompatActivity.
 */
public final class AppCompatActivityModule extends KotlinLambda implements KotlinFunction1<KodeinContainer.Builder, KotlinUnit> {
    public final AppCompatActivity activity;

    public AppCompatActivityModule(AppCompatActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object builder) {
        ((KodeinContainer.Builder) builder).bindInstance(AppCompatActivity.class, activity);
        return KotlinUnit.INSTANCE;
    }
}
