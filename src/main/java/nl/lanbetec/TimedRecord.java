package nl.lanbetec;

/**
 * Adds nothing to AbstractMeasurement and passes every value through.
 */
public class TimedRecord extends AbstractMeasurement {

    public TimedRecord(long idValue, Long timestamp, long someValue1, long someValue2, DiagnosticMessage diagnosticMessage) {
        super(idValue, timestamp, someValue1, someValue2, diagnosticMessage);
    }
}
