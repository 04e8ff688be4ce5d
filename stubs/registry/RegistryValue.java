// Stand-in for Tink's MonitoringClient, the value the monitoring registry holds.
package registry;

public class RegistryValue {
}
