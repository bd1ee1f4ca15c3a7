package unnamed;

import android.app.IntentService;

/**
 * Binds the component of a KodeinIntentService as IntentService.
 */
public final class IntentServiceModule extends KotlinLambda implements KotlinFunction1<KodeinContainer.Builder, KotlinUnit> {
    public final IntentService service;

    public IntentServiceModule(IntentService service) {
        super(1);
        this.service = service;
    }

    @Override
    public Object invoke(Object builder) {
        ((KodeinContainer.Builder) builder).bindInstance(IntentService.class, service);
        return KotlinUnit.INSTANCE;
    }
}
