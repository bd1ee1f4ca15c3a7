/*
 * A one-argument Kotlin function (super(1) sets its arity). Run on a Builder, it binds the stored
 * activity under Activity.class with no tag.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Binds the component of a KodeinActivity as Activity.
 */
public final class ActivityModule extends Lambda<Unit> implements Function1<KodeinContainer.Builder, Unit> {
    public final Activity activity;

    public ActivityModule(Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(KodeinContainer.Builder builder) {
        // Throws if that key is already bound and the builder allows no silent override.
        builder.bindInstance(Activity.class, activity);
        return Unit.INSTANCE;
    }
}
