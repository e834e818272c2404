/*
 * Carries a group id and a message string in final fields; isForGroup lets a receiver test the id
 * with a plain equality check instead of reading getGroupId.
 */
package nl.lanbetec.toolbox.util.bus;

/**
 * A chat message that arrived for a group.
 */
public class GroupMessageBusEvent extends BusEvent {

    private final long groupId;
    private final String message;

    public GroupMessageBusEvent(long groupId, String message) {
        this.groupId = groupId;
        this.message = message;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getMessage() {
        return message;
    }

    public boolean isForGroup(long groupId) {
        return this.groupId == groupId;
    }
}
