// Stand-in for Tink's MutableMonitoringRegistry: the global instance keeps the registered client in
// reference; fallback is the do-nothing client used while none is registered.
package registry;

import java.util.concurrent.atomic.AtomicReference;

public final class GlobalRegistry {
    public static final GlobalRegistry holder = new GlobalRegistry();
    public static final RegistryValue fallback = new RegistryValue();

    public final AtomicReference<RegistryValue> reference = new AtomicReference<>();
}
