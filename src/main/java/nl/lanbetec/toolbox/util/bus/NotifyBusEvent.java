/*
 * Bus event carrying one string subject, which receivers compare with is() to tell events apart.
 */
package nl.lanbetec.toolbox.util.bus;

/**
 * Simple vague message carrier.
 */
public class NotifyBusEvent extends BusEvent {

    private final String subject;

    public NotifyBusEvent(String subject) {

        this.subject = subject;
    }

    public String getSubject() {

        return subject;
    }

    public boolean is(String subject) {

        return this.subject.equals(subject);
    }
}
