/*
 * Checks how the containers are wired under Robolectric: App builds one container whose
 * MyRetrofitFactory binding gives a new object per lookup, and an activity or service that
 * subclasses the Kodein base classes gets its own container from create until destroy, binding
 * itself and still resolving App's binding.
 */
package com.quamelio.meetgitlsnow;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.appcompat.app.AppCompatActivity;

import com.github.salomonbrys.kodein.android.KodeinAppCompatActivity;
import com.github.salomonbrys.kodein.android.KodeinService;
import com.quamelio.meetgitlsnow.remote.MyRetrofitFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import kotlin.Unit;

import unnamed.KodeinContainer;

/**
 * App's container and the containers of the Kodein base classes' subclasses.
 */
@RunWith(RobolectricTestRunner.class)
public final class InjectionTest {
    /**
     * Adds a binding of its own, so the test can tell this activity's container apart from App's.
     */
    public static final class ChatScreen extends KodeinAppCompatActivity {
        @Override
        public KodeinContainer.Module getKodeinModule() {
            return new KodeinContainer.Module(false, builder -> {
                builder.bindInstance(String.class, "chat");
                return Unit.INSTANCE;
            }, 0);
        }
    }

    /**
     * A service must implement onBind; returning null means clients cannot bind to it, which these
     * tests never do.
     */
    public static final class SyncService extends KodeinService {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Test
    public void appBuildsOneContainerWhoseBindingMakesANewFactoryEachTime() {
        App app = (App) RuntimeEnvironment.getApplication();
        KodeinContainer kodein = app.getKodein();
        // A second call returns the same container: it is built only once.
        assertSame(kodein, app.getKodein());
        MyRetrofitFactory factory = kodein.instance(MyRetrofitFactory.class, null);
        assertNotNull(factory);
        // Two lookups give two objects, so the binding makes a new factory each time.
        assertNotSame(factory, kodein.instance(MyRetrofitFactory.class, null));
    }

    @Test
    public void activityHasItsOwnContainerUntilDestroyed() {
        // Only create runs: the container must already be in the registry after it.
        ActivityController<ChatScreen> controller = Robolectric.buildActivity(ChatScreen.class).create();
        ChatScreen activity = controller.get();
        KodeinContainer kodein = activity.getKodeinRegistry().kodein;
        // The activity itself is bound under AppCompatActivity.
        assertSame(activity, kodein.instance(AppCompatActivity.class, null));
        assertSame("chat", kodein.instance(String.class, null));
        // MyRetrofitFactory is bound in App's container, yet it is found through the activity's
        // container.
        assertNotNull(kodein.instance(MyRetrofitFactory.class, null));
        controller.destroy();
        // After destroy the registry is emptied, so nothing keeps hold of the container.
        assertNull(activity.getKodeinRegistry().kodein);
    }

    @Test
    public void serviceHasItsOwnContainerUntilDestroyed() {
        ServiceController<SyncService> controller = Robolectric.buildService(SyncService.class).create();
        SyncService service = controller.get();
        // The service's container comes from create alone, as with the activity.
        KodeinContainer kodein = service.getKodeinRegistry().kodein;
        assertSame(service, kodein.instance(Service.class, null));
        assertNotNull(kodein.instance(MyRetrofitFactory.class, null));
        controller.destroy();
        // Destroying the service empties its registry too.
        assertNull(service.getKodeinRegistry().kodein);
    }
}
