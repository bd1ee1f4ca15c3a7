/*
 * Works like ActivityModule, but for AppCompatActivity. Run on a Builder, it binds the stored
 * activity under AppCompatActivity.class with a null tag.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Binds the component of a KodeinAppCompatActivity as AppCompatActivity.
 */
public final class AppCompatActivityModule extends Lambda<Unit> implements Function1<KodeinContainer.Builder, Unit> {
    public final AppCompatActivity activity;

    public AppCompatActivityModule(AppCompatActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(KodeinContainer.Builder builder) {
        // A second binding of this key throws unless the builder allows silent overrides.
        builder.bindInstance(AppCompatActivity.class, activity);
        return Unit.INSTANCE;
    }
}
