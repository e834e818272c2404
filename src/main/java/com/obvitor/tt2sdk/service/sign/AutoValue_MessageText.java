/*
 * Pairs a language code with its message text as an immutable value. Both must be non-null, and
 * equality, hashing and text use both.
 */
package com.obvitor.tt2sdk.service.sign;

final class AutoValue_MessageText extends MessageText {

  private final String language;
  private final String text;

  AutoValue_MessageText(
      String language,
      String text) {
    // Null in either argument throws NullPointerException naming it, so equals and hashCode can
    // dereference both fields without checks.
    if (language == null) {
      throw new NullPointerException("Null language");
    }
    this.language = language;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MessageText) {
      MessageText that = (MessageText) o;
      return (this.language.equals(that.getLanguage()))
           && (this.text.equals(that.getText()));
    }
    return false;
  }

  @Override
  public String getLanguage() {
    return language;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Language goes in before text, so swapping the two strings usually changes the hash.
    h$ ^= language.hashCode();
    h$ *= 1000003;
    h$ ^= text.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "MessageText{"
         + "language=" + language + ", "
         + "text=" + text
        + "}";
  }

}
