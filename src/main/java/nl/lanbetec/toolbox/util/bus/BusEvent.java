package nl.lanbetec.toolbox.util.bus;

/**
 * EventBus primary
 */
abstract public class BusEvent {
}
