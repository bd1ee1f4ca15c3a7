package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Implemented by KodeinAppCompatActivity, which gets its own container.
 */
public interface KodeinAppCompatActivityAware extends KodeinInitializer.Component {
    /**
     * Narrows the provider to AppCompatActivity components.
     */
    @Override
    ContextProvider<AppCompatActivity> getContextProvider();
}
