package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Implemented by KodeinFragmentActivity, which gets its own container.
 */
public interface KodeinFragmentActivityAware extends KodeinInitializer.Component {
    /**
     * Narrows the provider to FragmentActivity components.
     */
    @Override
    ContextProvider<FragmentActivity> getContextProvider();
}
