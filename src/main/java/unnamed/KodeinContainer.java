package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A set of bindings, keyed by bound type and tag; asked for a type, it runs that type's binding.
 */
public final class KodeinContainer {
    public static final Companion Companion = new Companion();
    /**
     * Keyed by Arrays.asList(type, tag); list equality lets a newly made list find the same key.
     */
    public final Map<Object, ProviderBinding<?>> bindings;

    public KodeinContainer(Builder builder) {
        // Copied, then wrapped, so later changes to the builder do not reach this container.
        bindings = Collections.unmodifiableMap(new HashMap<>(builder.bindings));
    }

    /**
     * Returns what the binding for type and tag provides; throws when there is none.
     */
    public <T> T instance(Class<T> type, Object tag) {
        // A null tag is part of the key, so a binding made with a tag is not found without that
        // tag.
        ProviderBinding<?> binding = bindings.get(Arrays.asList(type, tag));
        if (binding == null) {
            throw new IllegalStateException("No binding for " + type.getName() + " with tag " + tag);
        }
        // The creator runs on every lookup and is given this container; cast throws
        // ClassCastException on a mismatch.
        return type.cast(binding.creator.invoke(this));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds a container from the bindings that init declares.
         */
        public KodeinContainer invoke(boolean allowSilentOverride, Function1<Builder, Unit> init) {
            Builder builder = new Builder(allowSilentOverride);
            // init runs once, before the container copies the builder's bindings.
            init.invoke(builder);
            return new KodeinContainer(builder);
        }
    }

    /**
     * Collects bindings. Binding a key that is already bound needs overrides set to true, unless
     * silent overrides are allowed.
     */
    public static final class Builder {
        public final Map<Object, ProviderBinding<?>> bindings = new HashMap<>();
        public boolean allowSilentOverride;

        public Builder(boolean allowSilentOverride) {
            this.allowSilentOverride = allowSilentOverride;
        }

        public Binder bind(BoundType type, Object tag, Boolean overrides) {
            Object key = Arrays.asList(type.type, tag);
            // A repeated key throws unless silent overrides are allowed or overrides is TRUE; null
            // counts as false.
            if (bindings.containsKey(key) && !allowSilentOverride && !Boolean.TRUE.equals(overrides)) {
                throw new IllegalStateException("Binding " + key + " would override an existing one");
            }
            // Only checks; nothing is stored until Binder.with.
            return new Binder(type.type, key);
        }

        /**
         * Binds type to one instance, which every lookup returns.
         */
        public <T> void bindInstance(Class<T> type, T instance) {
            // The lambda returns the same instance every time.
            bind(new BoundType(type), null, null).with(new ProviderBinding<T>(new ProvidedType(type), kodein -> instance));
        }

        /**
         * Copies the bindings of a parent container.
         */
        public void extend(KodeinContainer parent) {
            // Parent bindings skip the override check and replace any binding with the same key
            // already here.
            bindings.putAll(parent.bindings);
        }

        /**
         * Adds a module's bindings, which may override silently if the module allows it.
         */
        public void importModule(Module module) {
            // Saved and restored so that a module's allowance ends when that module does.
            boolean outer = allowSilentOverride;
            allowSilentOverride = outer || module.allowSilentOverride;
            module.init.invoke(this);
            allowSilentOverride = outer;
        }

        /**
         * One key waiting for its binding.
         */
        public final class Binder {
            public final Class<?> type;
            public final Object key;

            public Binder(Class<?> type, Object key) {
                this.type = type;
                this.key = key;
            }

            public void with(ProviderBinding<?> binding) {
                // The provided type must be the bound type or a subtype of it.
                if (!type.isAssignableFrom(binding.type.type)) {
                    throw new IllegalArgumentException(binding.type.type.getName() + " is not a " + type.getName());
                }
                // put replaces any earlier binding; bind has already made the override check.
                bindings.put(key, binding);
            }
        }
    }

    /**
     * Bindings that a builder imports. A mask with bit 1 set leaves allowSilentOverride at its
     * default, false.
     */
    public static final class Module {
        public final boolean allowSilentOverride;
        public final Function1<Builder, Unit> init;

        public Module(boolean allowSilentOverride, Function1<Builder, Unit> init, int mask) {
            // Example: mask 1 with true gives false; mask 0 keeps the argument.
            this.allowSilentOverride = (mask & 1) == 0 && allowSilentOverride;
            this.init = init;
        }
    }
}
