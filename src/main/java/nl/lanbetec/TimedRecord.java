/*
 * Concrete AbstractMeasurement that passes every constructor argument to its superclass unchanged.
 */
package nl.lanbetec;

public class TimedRecord extends AbstractMeasurement {

    public TimedRecord(long id, Long idValue, long timestamp, long timezone, DiagnosticMessage diagnosticMessage) {
        super(id, idValue, timestamp, timezone, diagnosticMessage);
    }
}
