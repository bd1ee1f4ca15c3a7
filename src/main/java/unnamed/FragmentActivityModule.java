package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Binds the component of a KodeinFragmentActivity as FragmentActivity.
 */
public final class FragmentActivityModule extends KotlinLambda implements KotlinFunction1<KodeinContainer.Builder, KotlinUnit> {
    public final FragmentActivity activity;

    public FragmentActivityModule(FragmentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object builder) {
        ((KodeinContainer.Builder) builder).bindInstance(FragmentActivity.class, activity);
        return KotlinUnit.INSTANCE;
    }
}
