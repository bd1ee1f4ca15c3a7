package unnamed;

import android.os.Build;

import java.util.concurrent.Executor;

/** The Android platform the client runs on. */
public final class RuntimePlatform {
    /**
     * Decided once, when the class loads, from the device's SDK level.
     */
    public static final RuntimePlatform PLATFORM = new RuntimePlatform(Build.VERSION.SDK_INT >= 24);
    /** Optional and CompletableFuture exist (API 24+), so their factories are added. */
    public final boolean extendedDefaults;

    private RuntimePlatform(boolean extendedDefaults) {
        this.extendedDefaults = extendedDefaults;
    }

    /** Posts callbacks to the main thread. */
    public Executor defaultCallbackExecutor() {
        // Every caller gets the same shared main-thread executor.
        return TaskExecutors.MAIN_THREAD;
    }
}
