/*
 * Works like ActivityModule, but for FragmentActivity. Applied to a Builder, it binds the held
 * activity under FragmentActivity.class with a null tag and returns Unit.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Binds the component of a KodeinFragmentActivity as FragmentActivity.
 */
public final class FragmentActivityModule extends Lambda<Unit> implements Function1<KodeinContainer.Builder, Unit> {
    public final FragmentActivity activity;

    public FragmentActivityModule(FragmentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(KodeinContainer.Builder builder) {
        builder.bindInstance(FragmentActivity.class, activity);
        return Unit.INSTANCE;
    }
}
