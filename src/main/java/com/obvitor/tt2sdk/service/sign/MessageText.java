package com.obvitor.tt2sdk.service.sign;

/**
 * Message text and language.
 */
public abstract class MessageText {

    /**
     * Create a message text object.
     *
     * @param language the language code
     * @param text the message
     * @return text message
     */
    public static MessageText create(String language, String text) {
        // Throws NullPointerException if language or text is null. The format of neither is
        // checked.
        return new AutoValue_MessageText(language, text);
    }

    /**
     * Language code.
     *
     * @return language code
     */
    public abstract String getLanguage();

    /**
     * Message in this language.
     *
     * @return message
     */
    public abstract String getText();
}
