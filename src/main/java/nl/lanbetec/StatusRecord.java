package nl.lanbetec;

/**
 * A feedback entry: the item it is about, that item's id and the feedback text, as kept in the feedback table.
 */
public class StatusRecord extends SerializableBase {
    private Long id;
    private String item;
    private Long itemId;
    private String feedback;

    /**
     * Leaves every field null until the setters are called.
     */
    public StatusRecord() {
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    /**
     * The kind of item the feedback is about
     */
    public String getItem() {
        return item;
    }

    /**
     * @return The id of the item, or null
     */
    public Long getItemId() {
        return itemId;
    }

    /**
     * @return The rowid of the stored entry, or null before it is stored
     */
    public Long getId() {
        return id;
    }

    /**
     * Any argument may be null.
     */
    public StatusRecord(Long id, String item, Long itemId, String feedback) {
        super();
        this.id = id;
        this.item = item;
        this.itemId = itemId;
        this.feedback = feedback;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}
