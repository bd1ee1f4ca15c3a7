package unnamed;

import android.app.Service;

/**
 * Binds the component of a KodeinService as Service.
 */
public final class ServiceModule extends KotlinLambda implements KotlinFunction1<KodeinContainer.Builder, KotlinUnit> {
    public final Service service;

    public ServiceModule(Service service) {
        super(1);
        this.service = service;
    }

    @Override
    public Object invoke(Object builder) {
        ((KodeinContainer.Builder) builder).bindInstance(Service.class, service);
        return KotlinUnit.INSTANCE;
    }
}
